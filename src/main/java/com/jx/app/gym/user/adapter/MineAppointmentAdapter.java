/*
 * Shows a paged list of Calendar entries in an XListView. The base adapter fetches pages with a
 * BookedCalendarListLoader made from the given request, and each entry gets an ItemMineAppointment
 * row.
 */
package com.jx.app.gym.user.adapter;

import android.content.Context;

import com.jx.app.gym.adapter.base.BaseXListAdapter;
import com.jx.app.gym.request.BookedCalendarListLoader;
import com.jx.app.gym.thirdwidget.xlistview.XListView;
import com.jx.app.gym.user.ui.item.ItemMineAppointment;
import com.jx.gym.co.calendar.GetMyBookedCalendarListRequest;
import com.jx.gym.co.calendar.GetMyBookedCalendarListResponse;
import com.jx.gym.entity.calendar.Calendar;

public class MineAppointmentAdapter
        extends BaseXListAdapter<GetMyBookedCalendarListRequest, GetMyBookedCalendarListResponse, Calendar, ItemMineAppointment, BookedCalendarListLoader> {

    public MineAppointmentAdapter(Context context, XListView listView, GetMyBookedCalendarListRequest request) {
        super(context, listView);
        // The loader is attached once, in the constructor, and is the adapter's only source of
        // pages.
        setRequestTask(new BookedCalendarListLoader(context, request));
    }

    @Override
    public ItemMineAppointment createItem(Context context, Calendar data, int position, boolean scrolling) {
        // Creates an empty row; the entry and position passed in are ignored until bindItem.
        return new ItemMineAppointment(context);
    }

    @Override
    public void bindItem(ItemMineAppointment item, Calendar data, int position, boolean scrolling) {
        // The whole Calendar entry is handed to the row, which fills itself in update.
        item.update(data);
    }
}
