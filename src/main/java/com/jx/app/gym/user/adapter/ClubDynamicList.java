/*
 * Lists calendar entries as ItemClubDynamic rows. The constructor hands a GetCalendarListTask
 * built from the given request to BaseXListAdapter, and each Calendar is shown in a freshly
 * created row.
 */
package com.jx.app.gym.user.adapter;

import android.content.Context;

import com.jx.app.gym.adapter.base.BaseXListAdapter;
import com.jx.app.gym.request.GetCalendarListTask;
import com.jx.app.gym.thirdwidget.xlistview.XListView;
import com.jx.app.gym.user.ui.item.ItemClubDynamic;
import com.jx.gym.co.calendar.GetCalendarListRequest;
import com.jx.gym.co.calendar.GetCalendarListResponse;
import com.jx.gym.entity.calendar.Calendar;

public class ClubDynamicList extends BaseXListAdapter<GetCalendarListRequest, GetCalendarListResponse, Calendar, ItemClubDynamic,GetCalendarListTask> {
	public ClubDynamicList(Context context, XListView listView,GetCalendarListRequest request) {		
		super(context, listView);
		setRequestTask(new GetCalendarListTask(context, request));
	}
	
	@Override
	public ItemClubDynamic createItem(Context context, Calendar item,int position, boolean isReused) {
		// Row creation ignores the calendar and the position; all data goes in through bindItem.
		return new ItemClubDynamic(context);
	}
	
	@Override
	public void bindItem(ItemClubDynamic itemFrame, Calendar item,int position, boolean isReused) {
		// The whole Calendar is passed to the row, and isReused is not consulted.
		itemFrame.updata(item);
	}
}
