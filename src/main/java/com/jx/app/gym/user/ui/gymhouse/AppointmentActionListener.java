/*
 * Handles the title bar buttons of GymHouseCalendarDetailActivity. Next opens
 * ConfirmAppointmentActivity with the owner's calendar under the "calendar" extra, read at click
 * time. Back goes through the owner's normal back handling.
 */
package com.jx.app.gym.user.ui.gymhouse;

import android.content.Intent;

import com.jx.app.gym.ui.widgets.TitleBarClickListener;
import com.jx.app.gym.user.ui.myself.calendar.vip.ConfirmAppointmentActivity;

class AppointmentActionListener extends TitleBarClickListener {

    final GymHouseCalendarDetailActivity owner;

    AppointmentActionListener(GymHouseCalendarDetailActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onNextClicked() {
        Intent intent = new Intent(owner, ConfirmAppointmentActivity.class);
        intent.putExtra("calendar", owner.calendar);
        owner.startActivity(intent);
    }

    @Override
    public void onBackClicked() {
        owner.onBackPressed();
    }
}
