/*
 * Lists services page by page in an XListView, loading them through a ServiceListLoader made from
 * the caller's GetServiceListRequest and drawing each one as an ItemCourse.
 */
package com.jx.app.gym.user.adapter;

import android.content.Context;

import com.jx.app.gym.adapter.base.BaseXListAdapter;
import com.jx.app.gym.request.ServiceListLoader;
import com.jx.app.gym.thirdwidget.xlistview.XListView;
import com.jx.app.gym.user.ui.item.ItemCourse;
import com.jx.gym.co.service.GetServiceListRequest;
import com.jx.gym.co.service.GetServiceListResponse;
import com.jx.gym.entity.service.Service;

/**
 * 
 * @ClassName: CourseListAdapter 
 * @Description:课程列表
 *
 */
public class CourseListAdapter extends BaseXListAdapter<GetServiceListRequest, GetServiceListResponse, Service,ItemCourse,ServiceListLoader>{
	public CourseListAdapter(Context context, XListView listView,GetServiceListRequest req) {
		super(context, listView);
		// The loader is created once per adapter from the given request and handed to the base
		// class through setRequestTask.
		ServiceListLoader task = new ServiceListLoader(context, req);
        setRequestTask(task);
	}
	@Override
	public ItemCourse createItem(Context context, Service service, int page,
			boolean hasData) {
		return new ItemCourse(context);
	}
	@Override
	public void bindItem(ItemCourse item, Service service, int page, boolean hasData) {
		// Unlike most rows in this package, the course row also gets hasData and the page number,
		// in that argument order.
		item.update(service,hasData,page);
	}
}
