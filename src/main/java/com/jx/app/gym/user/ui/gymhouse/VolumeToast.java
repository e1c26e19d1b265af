/*
 * Shows a volume level in a custom toast near the bottom of the screen. The first showVolume call
 * inflates the layout and builds the single Toast. Later calls reuse it, only setting the new
 * progress and showing it again, so repeated calls share one toast and one view.
 */
package com.jx.app.gym.user.ui.gymhouse;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import com.jx.app.gym.user.R;
import com.jx.app.gym.user.ui.widgets.VolumnView;

public class VolumeToast {
	private Toast toast;
	private Context context;
	private VolumnView volumnView;

	public VolumeToast(Context context) {
		this.context = context;
	}

	public void showVolume(float progress) {

		if (toast == null) {
			toast = new Toast(context);
			View view = LayoutInflater.from(context).inflate(R.layout.vv, null);
			volumnView = (VolumnView) view.findViewById(R.id.volumnView);
			toast.setView(view);
			// Anchored to the bottom, 100 pixels up from the edge.
			toast.setGravity(Gravity.BOTTOM, 0, 100);
			toast.setDuration(Toast.LENGTH_SHORT);
		}

		volumnView.setProgress(progress);
		toast.show();
	}

}
