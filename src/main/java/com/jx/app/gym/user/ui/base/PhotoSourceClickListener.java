/*
 * Handles the choice in the photo-source dialog: item 0 starts the camera, item 1 opens the
 * gallery, and both receive the crop choice given when the dialog was built.
 */
package com.jx.app.gym.user.ui.base;

import android.content.DialogInterface;

class PhotoSourceClickListener implements DialogInterface.OnClickListener {
	  final UploadImageFragmentActivity activity;
	  final boolean cropRequested;
	PhotoSourceClickListener(UploadImageFragmentActivity activity,
				boolean crop) {
			super();
			this.activity=activity;
			this.cropRequested=crop;
		}

		@Override
		public void onClick(DialogInterface dialog, int which) {
			// Indexes follow the item order set in showPickSourceDialog: camera first, gallery
			// second.
			switch (which) {
			case 0:
				activity.takePhoto(cropRequested);
				break;

			case 1:
				activity.openGallery(cropRequested);
				break;

			default:
				break;
			}
		
		}

	}
