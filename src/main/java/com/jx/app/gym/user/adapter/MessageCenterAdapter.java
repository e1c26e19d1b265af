/*
 * Shows a paged list of MessageCenter records in an XListView. The base adapter pulls pages
 * through a MessageCenterListLoader built from the caller's request, and shows each record as an
 * ItemMyCenterMessage row.
 */
package com.jx.app.gym.user.adapter;

import android.content.Context;

import com.jx.app.gym.adapter.base.BaseXListAdapter;
import com.jx.app.gym.request.MessageCenterListLoader;
import com.jx.app.gym.thirdwidget.xlistview.XListView;
import com.jx.app.gym.user.ui.item.ItemMyCenterMessage;
import com.jx.gym.co.msg.GetMyMessageCenterListRequest;
import com.jx.gym.co.msg.GetMyMessageCenterListResponse;
import com.jx.gym.entity.notification.MessageCenter;

public class MessageCenterAdapter
        extends BaseXListAdapter<GetMyMessageCenterListRequest, GetMyMessageCenterListResponse, MessageCenter, ItemMyCenterMessage, MessageCenterListLoader>
{
    public MessageCenterAdapter(Context context, XListView listView, GetMyMessageCenterListRequest request)
    {
        super(context, listView);
        // The request goes only to the loader; this class keeps no reference of its own to it.
        setRequestTask(new MessageCenterListLoader(context, request));
    }

    @Override
    public ItemMyCenterMessage createItem(Context context, MessageCenter data, int position, boolean scrolling)
    {
        // Builds a blank row from the context alone; data, position and scrolling are not used
        // here.
        return new ItemMyCenterMessage(context);
    }

    @Override
    public void bindItem(ItemMyCenterMessage item, MessageCenter data, int position, boolean scrolling)
    {
        // Record contents reach the row only through the item's updata call.
        item.updata(data);
    }
}
