/*
 * Shows a paged list of ServiceHistoryItem records in an XListView. The base adapter loads pages
 * with a ServiceHistoryListLoader built from the caller's request, and each record gets an
 * ItemHistoryReview row.
 */
package com.jx.app.gym.user.adapter;

import android.content.Context;

import com.jx.app.gym.adapter.base.BaseXListAdapter;
import com.jx.app.gym.request.ServiceHistoryListLoader;
import com.jx.app.gym.thirdwidget.xlistview.XListView;
import com.jx.app.gym.user.ui.item.ItemHistoryReview;
import com.jx.gym.co.service.GetServiceHistoryListRequest;
import com.jx.gym.co.service.GetServiceHistoryListResponse;
import com.jx.gym.entity.service.ServiceHistoryItem;

public class ServiceHistoryReviewAdapter
        extends BaseXListAdapter<GetServiceHistoryListRequest, GetServiceHistoryListResponse, ServiceHistoryItem, ItemHistoryReview, ServiceHistoryListLoader> {

    public ServiceHistoryReviewAdapter(Context context, XListView listView, GetServiceHistoryListRequest request) {
        super(context, listView);
        // The loader created here is the base adapter's only source of pages for this list.
        setRequestTask(new ServiceHistoryListLoader(context, request));
    }

    @Override
    public ItemHistoryReview createItem(Context context, ServiceHistoryItem data, int position, boolean scrolling) {
        // Creates an empty row from the context; the record and position are not used until
        // bindItem.
        return new ItemHistoryReview(context);
    }

    @Override
    public void bindItem(ItemHistoryReview item, ServiceHistoryItem data, int position, boolean scrolling) {
        // The whole history record goes to the row, which fills its own views in update.
        item.update(data);
    }


}
