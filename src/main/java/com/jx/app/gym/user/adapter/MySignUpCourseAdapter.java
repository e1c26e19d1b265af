/*
 * Shows a paged list of ServiceSignUp records in an XListView. The base adapter gets its pages
 * from a SignUpServiceListLoader built from the caller's request, and each record gets an
 * ItemMySignUpCourse row.
 */
package com.jx.app.gym.user.adapter;

import android.content.Context;

import com.jx.app.gym.adapter.base.BaseXListAdapter;
import com.jx.app.gym.request.SignUpServiceListLoader;
import com.jx.app.gym.thirdwidget.xlistview.XListView;
import com.jx.app.gym.user.ui.item.ItemMySignUpCourse;
import com.jx.gym.co.service.GetMySignUpServiceListRequest;
import com.jx.gym.co.service.GetMySignUpServiceListResponse;
import com.jx.gym.entity.service.ServiceSignUp;

public class MySignUpCourseAdapter
        extends BaseXListAdapter<GetMySignUpServiceListRequest, GetMySignUpServiceListResponse, ServiceSignUp, ItemMySignUpCourse, SignUpServiceListLoader> {

    public MySignUpCourseAdapter(Context context, XListView listView, GetMySignUpServiceListRequest request) {
        super(context, listView);
        // Attaching the loader here gives the base adapter its only source of pages.
        setRequestTask(new SignUpServiceListLoader(context, request));
    }

    @Override
    public ItemMySignUpCourse createItem(Context context, ServiceSignUp data, int position, boolean scrolling) {
        // Rows start empty, since only the context is used; the record is applied later in
        // bindItem.
        return new ItemMySignUpCourse(context);
    }

    @Override
    public void bindItem(ItemMySignUpCourse item, ServiceSignUp data, int position, boolean scrolling) {
        // The whole ServiceSignUp record is passed to the row, which fills its own fields in
        // update.
        item.update(data);
    }


}
