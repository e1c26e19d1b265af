/*
 * Handles the source dialog's choice by starting a camera or gallery crop activity for the owning
 * BasePhotoCropActivity, reading and changing that activity's options.
 */
package com.jx.app.gym.utils.picturecut;

import android.content.DialogInterface;
import android.content.Intent;

import com.jx.app.gym.app.AppManager;
import com.jx.app.gym.utils.BitmapUtils;

class PhotoSourceListener implements DialogInterface.OnClickListener {
    final BasePhotoCropActivity activity;
    PhotoSourceListener(BasePhotoCropActivity activity) {
        super();
        this.activity=activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int position) {
        Intent intent;
        switch (position) {
            case 0:
                // The camera intent gets sourceUri as its target, and request code 128 marks its
                // result.
                intent=PhotoCropHelper.createCameraIntent(activity.options.sourceUri);
                activity.startActivityForResult(intent,128);
                break;
            case 1:
                // The gallery choice switches to a 16:9 crop as wide as the screen, with its
                // height taken from BitmapUtils. It clears any old file at sourceUri and starts
                // with request code 127.
                activity.options.aspectX=16;
                activity.options.aspectY=9;
                activity.options.outputX= AppManager.getInstance().getScreenWidth();
                activity.options.outputY= BitmapUtils.getHeightByWidth(activity.options.outputX);
                PhotoCropHelper.deleteUriFile(activity.options.sourceUri);
                intent=PhotoCropHelper.createCropIntent(activity.options);
                activity.startActivityForResult(intent,127);
                break;
            default:
                break;
        }
    }
}
