/*
 * Shows a paged list of Notification records in an XListView. The base adapter requests pages
 * through a NotificationListLoader made from the given request, and each notification appears as
 * an ItemNotificationMoment row.
 */
package com.jx.app.gym.user.adapter;

import android.content.Context;

import com.jx.app.gym.adapter.base.BaseXListAdapter;
import com.jx.app.gym.request.NotificationListLoader;
import com.jx.app.gym.thirdwidget.xlistview.XListView;
import com.jx.app.gym.user.ui.notificationmom.ItemNotificationMoment;
import com.jx.gym.co.notification.GetNotificationListRequest;
import com.jx.gym.co.notification.GetNotificationListResponse;
import com.jx.gym.entity.notification.Notification;

public class NotificationMomentAdapter
        extends BaseXListAdapter<GetNotificationListRequest, GetNotificationListResponse, Notification, ItemNotificationMoment, NotificationListLoader> {
    public NotificationMomentAdapter(Context context, XListView listView, GetNotificationListRequest request) {
        super(context, listView);
        // The caller's request is wrapped once in the loader; this adapter keeps no other copy of
        // it.
        setRequestTask(new NotificationListLoader(context, request));
    }

    @Override
    public ItemNotificationMoment createItem(Context context, Notification data, int position, boolean scrolling) {
        // Creates an empty row from the context; data, position and scrolling play no part in
        // creating it.
        return new ItemNotificationMoment(context);
    }

    @Override
    public void bindItem(ItemNotificationMoment item, Notification data, int position, boolean scrolling) {
        // Everything the row shows comes from this update call with the notification.
        item.update(data);
    }
}
