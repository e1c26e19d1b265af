/*
 * Sends a click on any view it is attached to into GymHouseActivity.onBackPressed, so the view
 * acts like the system back key.
 */
package com.jx.app.gym.user.ui.gymhouse;

import android.view.View;

class BackClickListener implements View.OnClickListener {

    final GymHouseActivity owner;

    BackClickListener(GymHouseActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.onBackPressed();
    }
}
