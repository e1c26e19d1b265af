/*
 * Shows services on a home page list. A ServiceListLoader made from the caller's
 * GetServiceListRequest is set as the request task. Each Service gets a new ItemHomePageCourse,
 * and bindItem passes the record to it.
 */
package com.jx.app.gym.user.adapter;

import android.content.Context;

import com.jx.app.gym.adapter.base.BaseXListAdapter;
import com.jx.app.gym.callback.BaseRequestTask;
import com.jx.app.gym.request.ServiceListLoader;
import com.jx.app.gym.thirdwidget.xlistview.XListView;
import com.jx.app.gym.user.ui.item.ItemHomePageCourse;
import com.jx.gym.co.service.GetServiceListRequest;
import com.jx.gym.co.service.GetServiceListResponse;
import com.jx.gym.entity.service.Service;

/**
 * 
 * @ClassName: HomePageCourseListAdapter 
 * @Description:课程列表
 *
 */
public class HomePageCourseListAdapter extends BaseXListAdapter<GetServiceListRequest, GetServiceListResponse, Service,ItemHomePageCourse,ServiceListLoader>{
BaseRequestTask.LoadStateObserver listener;
	public HomePageCourseListAdapter(Context context, XListView listView,GetServiceListRequest req) {
		super(context, listView);
		ServiceListLoader task = new ServiceListLoader(context, req);
        setRequestTask(task);
	}

	@Override
	public ItemHomePageCourse createItem(Context context, Service item, int page, boolean hasData) {
		return new ItemHomePageCourse(context);
	}

	@Override
	public void bindItem(ItemHomePageCourse itemView,Service item, int page, boolean hasData) {
		// CourseListAdapter loads the same Service type, but this row gets only the Service,
		// without page or hasData.
		itemView.update(item);
	}

}
