/*
 * TabActivity base that adds only the praise dialog. The dialog is built once, shown with its
 * animation, and DISMISS_LOVE_DIALOG is queued on mHandler 300 ms later.
 */
package com.jx.app.gym.base;

import android.app.Dialog;
import android.app.TabActivity;
import android.os.Handler;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.elmelix.jianxiaoxi.R;

public class GYMTabBaseActivity extends TabActivity{
	
	Dialog praiseDialog;

	private Animation love_anim;
	private ImageView praiseImg;

	private final int DISMISS_LOVE_DIALOG = 1;
	protected Handler mHandler = new TabActivityHandler(this);

	protected void showPraiseDialog() {
		if (praiseDialog == null) {
			praiseDialog = new Dialog(this, R.style.waitting_dialog);
			praiseDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			praiseDialog.setContentView(R.layout.window_praise);
			praiseImg = (ImageView) praiseDialog
					.findViewById(R.id.img_praise_big);
			love_anim = AnimationUtils.loadAnimation(this, R.anim.love_anim);
		}
		// Canceled-on-touch-outside is not set here, so it is left to the dialog's style.
		praiseDialog.show();
		praiseImg.startAnimation(love_anim);
		mHandler.sendEmptyMessageDelayed(DISMISS_LOVE_DIALOG, 300);
	}

	/**
	 * Empty hook that subclasses may override.
	 */
	protected void dismissPraiseDialog() {
	}
}
