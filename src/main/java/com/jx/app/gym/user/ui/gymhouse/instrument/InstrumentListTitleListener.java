/*
 * Handles title-bar clicks for InstrumentListActivity: the right-hand action opens the QR capture
 * screen through the activity's showActivity, and back goes to the activity's onBackPressed.
 */
package com.jx.app.gym.user.ui.gymhouse.instrument;

import android.content.Intent;

import com.jx.app.gym.ui.widgets.TitleBarClickListener;
import com.jx.app.gym.user.ui.qrdecoding.zxing.CaptureActivity;

class InstrumentListTitleListener extends TitleBarClickListener{

    final InstrumentListActivity activity;

    InstrumentListTitleListener(InstrumentListActivity activity){
        this.activity = activity;
    }

    @Override
    public void onNextClicked() {
        Intent intent = new Intent(this.activity, CaptureActivity.class);
        this.activity.showActivity(this.activity,intent);
    }

    @Override
    public void onBackClicked() {
        this.activity.onBackPressed();
    }

}
