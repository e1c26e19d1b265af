/*
 * Opens the appointment detail screen for the clicked appointment item, passing its calendar entry
 * and waiting for a result.
 */
package com.jx.app.gym.user.ui.item;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.jx.app.gym.user.ui.myself.calendar.vip.VipMineAppointmentDetailActivity;

class AppointmentClickListener implements View.OnClickListener {
    final ItemMineAppointment appointment;

    AppointmentClickListener(ItemMineAppointment appointment) {
        this.appointment = appointment;
    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent(appointment.getContext(), VipMineAppointmentDetailActivity.class);
        // The context must be an Activity or the cast below fails; the result comes back to that
        // activity under request code 104.
        i.putExtra("calendar", appointment.mCalendar);
        ((Activity) appointment.getContext()).startActivityForResult(i, 104);
    }

}
