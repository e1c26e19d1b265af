/*
 * Builds the rows of an appointment grid and hands each row view the full slot list together with
 * the calendar entries. The constructor fills the slot list once from a start date and an hour
 * count, and nothing changes it afterwards. getView recycles the row view it is given and re-binds
 * it by position.
 */
package com.jx.app.gym.user.ui.gymhouse.service;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.jx.app.gym.user.ui.item.ItemToShopAppointment;
import com.jx.gym.entity.calendar.Calendar;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class AppointmentAdapter extends BaseAdapter {

    private Context context;
    private Date startDate;
    private final int itemHeight = 104;
    /**
     * Holds nine entries per hour, in hour order, so getCount is hours × 9. For example, 12 hours
     * gives 108 rows.
     */
    private List<Date> timeSlots = new ArrayList<Date>();
    private long hours = 12;
    private LayoutInflater inflater;
    List<Calendar> calendars = new ArrayList<Calendar>();
    private Date baseDate;
    /**
     * This is scratch space for buildTimeSlots. It is reset with setTime on each hour, so the day
     * shifts from one hour do not carry into the next.
     */
    private java.util.Calendar calendar = java.util.Calendar.getInstance();

    public AppointmentAdapter(Context context, Date startDate, long hours, List<Calendar> calendars) {
        this.context = context;
        this.calendars = calendars;
        inflater = LayoutInflater.from(context);
        this.hours = hours;
        this.startDate = startDate;
        buildTimeSlots();
    }

    /**
     * For each hour i, the time is startDate + i hours. Entries j = 0, 1 and 2 all hold that time,
     * because the day is only advanced after an entry with j > 1 has been added. Entries j = 3 to
     * 8 then hold the same time on days +1 to +6.
     */
    private void buildTimeSlots() {
        for (int i = 0; i < hours; i++) {
            calendar.setTime(startDate);
            calendar.add(java.util.Calendar.HOUR_OF_DAY, i);
            for (int j = 0; j < 9; j++) {
                Date d = calendar.getTime();
                timeSlots.add(d);
                if (j > 1) {
                    calendar.add(java.util.Calendar.DATE, 1);
                }
            }
        }
    }

    @Override
    public int getCount() {
        return timeSlots.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the position itself, not a slot.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ItemToShopAppointment item;
        if (view == null) {
            item = new ItemToShopAppointment(context);
        } else {
            // A recycled view is assumed to be a row created by this method.
            item = (ItemToShopAppointment) view;
        }
        item.update(i, timeSlots, calendars);
        return item;
    }
}
