package com.jx.app.gym.user.ui.gymhouse.service;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.jx.app.gym.user.ui.item.ItemToShopAppointmentHead;

import java.util.Date;

/**
 * Header row of the weekly booking grid: cells 0 and 1 switch to the previous/next week, cells 2
 * to 8 show the seven days from weekStart.
 */
public class DayAdapter extends BaseAdapter {

    public interface OnWeekChangeListener {
        /** type: 0 previous week, 1 next week */
        public void onWeekChange(int type);
    }

    private Context context;
    private OnWeekChangeListener listener;
    private Date weekStart;

    public DayAdapter(Context context, OnWeekChangeListener listener, Date weekStart) {
        this.context = context;
        this.listener = listener;
        this.weekStart = weekStart;
    }

    @Override
    public int getCount() {
        // Two week-switch cells plus seven day cells; positions 0 to 8 are all passed to
        // item.update.
        return 9;
    }

    @Override
    public Object getItem(int i) {
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // A recycled view is cast as it is, so every cell of this adapter must be an
        // ItemToShopAppointmentHead.
        ItemToShopAppointmentHead item = view != null ? (ItemToShopAppointmentHead) view : new ItemToShopAppointmentHead(context);
        item.update(i, weekStart, listener);
        return item;
    }
}
