/*
 * Feeds a paged XListView with calendar entries fetched through a GetCalendarListTask built from
 * the caller's request. Each row is an ItemCoachAppointmentManage that createItem makes empty and
 * bindItem fills. Every row receives the same indexMap instance, so any state an item keeps there
 * is seen by all rows of this adapter.
 */
package com.jx.app.gym.user.adapter;

import android.content.Context;

import com.jx.app.gym.adapter.base.BaseXListAdapter;
import com.jx.app.gym.request.GetCalendarListTask;
import com.jx.app.gym.thirdwidget.xlistview.XListView;
import com.jx.app.gym.user.ui.myself.calendar.coach.ItemCoachAppointmentManage;
import com.jx.gym.co.calendar.GetCalendarListRequest;
import com.jx.gym.co.calendar.GetCalendarListResponse;
import com.jx.gym.entity.calendar.Calendar;

import java.util.HashMap;
import java.util.Map;

public class CoachAppointmentListAdapter
        extends
        BaseXListAdapter<GetCalendarListRequest, GetCalendarListResponse, Calendar, ItemCoachAppointmentManage, GetCalendarListTask> {
    /**
     * One map for the whole adapter. It starts empty, this class never writes to it, and bindItem
     * passes it to each row's update.
     */
    private Map<String, Integer> indexMap = new HashMap<String, Integer>();

    public CoachAppointmentListAdapter(Context context, XListView listView,
                                       GetCalendarListRequest req) {
        super(context, listView);
        GetCalendarListTask task = new GetCalendarListTask(context, req);
        setRequestTask(task);
    }

    @Override
    public ItemCoachAppointmentManage createItem(Context context,
                                                 Calendar data, int page, boolean hasData) {
        return new ItemCoachAppointmentManage(context);
    }

    @Override
    public void bindItem(ItemCoachAppointmentManage item, Calendar data, int page,
                         boolean hasData) {
        item.update(data, page, indexMap);
    }
}
