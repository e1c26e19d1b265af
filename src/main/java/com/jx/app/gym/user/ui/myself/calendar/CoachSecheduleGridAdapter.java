/*
 * A BaseAdapter that shows BeanCoachNewCourseHour slots as ItemBatchAddSechedule rows by position.
 * update keeps a reference to the caller's list, not a copy. It also rebuilds a map from index to
 * slot and then notifies the attached view. getView reuses a recycled row or creates one, then
 * fills it with the slot and its index.
 */
package com.jx.app.gym.user.ui.myself.calendar;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.jx.app.gym.user.ui.item.ItemBatchAddSechedule;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 批量添加课程
 */
public class CoachSecheduleGridAdapter extends BaseAdapter {
    private Context mContext;

    private List<BeanCoachNewCourseHour> beanCoachNewCourseHourList = new ArrayList<>();

    /**
     * Mirrors the list as of the last update, keyed by position. getDataMap hands out this same
     * map, so a caller sees it cleared and refilled on the next update.
     */
    private Map<Integer, BeanCoachNewCourseHour> dataMap = new HashMap<>();

    public CoachSecheduleGridAdapter(Context cxt) {
        this.mContext = cxt;
    }

    public void update(List<BeanCoachNewCourseHour> beanCoachNewCourseHourList) {
        // A null list is ignored, and the previous contents stay on screen.
        if (beanCoachNewCourseHourList != null) {
            this.beanCoachNewCourseHourList = beanCoachNewCourseHourList;
            dataMap.clear();
            for (int i = 0; i < beanCoachNewCourseHourList.size(); i++) {
                dataMap.put(i, beanCoachNewCourseHourList.get(i));
            }
            notifyDataSetChanged();
        }
    }

    public Map<Integer, BeanCoachNewCourseHour> getDataMap() {
        return dataMap;
    }

    @Override
    public int getCount() {
        return beanCoachNewCourseHourList.size();
    }

    @Override
    public Object getItem(int position) {
        return beanCoachNewCourseHourList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A recycled convertView is cast to ItemBatchAddSechedule, so rows passed back here must
        // be ones this adapter created.
        if(convertView==null){
            convertView = new ItemBatchAddSechedule(mContext);
        }else {
            convertView=(ItemBatchAddSechedule)convertView;
        }
        ((ItemBatchAddSechedule) convertView).update(beanCoachNewCourseHourList.get(position), position);
        return convertView;
    }
}
