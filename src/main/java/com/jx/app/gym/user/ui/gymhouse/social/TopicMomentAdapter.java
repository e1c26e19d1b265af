/*
 * Drives an XListView of moments from a paged MomentListLoader. Row 0 is a fixed header, and every
 * later row shows two moments. The constructor binds the adapter to the list as its adapter, pull
 * listener and scroll listener. startLoading requests page 1, pull-to-refresh asks for page 1
 * again, and load-more asks for the next page. Results pass through onMomentsLoaded, which
 * replaces the data on page 1 and appends it otherwise. Built row views are cached by row index
 * and the cache is cleared only when page 1 arrives.
 */
package com.jx.app.gym.user.ui.gymhouse.social;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import com.jx.app.gym.callback.BaseRequestTask;
import com.jx.app.gym.request.MomentListLoader;
import com.jx.app.gym.thirdwidget.xlistview.XListView;
import com.jx.app.gym.user.ui.item.ItemTopicDetail;
import com.jx.app.gym.user.ui.item.ItemTopicMoment;
import com.jx.gym.co.moment.GetMomentListRequest;
import com.jx.gym.co.moment.GetMomentListResponse;
import com.jx.gym.entity.moment.Moment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TopicMomentAdapter extends BaseAdapter implements AbsListView.OnScrollListener, BaseRequestTask.DataObserver, XListView.IXListViewListener {

    private Context context;
    protected List<Moment> moments = new ArrayList<Moment>();
    /**
     * Tracks the page that was last requested, starting at 1.
     */
    private int page = 1;
    private XListView listView;
    private MomentListLoader momentLoader;
    private ItemTopicDetail header;
    private GetMomentListRequest request;

    /**
     * Cached row views are keyed by row position. On a page-1 reload the cache is cleared together
     * with the moments.
     */
    private Map<Long, ItemTopicMoment> rowCache = new HashMap<Long, ItemTopicMoment>();

    public TopicMomentAdapter(Context context, XListView listView, GetMomentListRequest request, ItemTopicDetail header) {
        this.context = context;
        this.listView = listView;
        this.header = header;
        this.request = request;

        this.listView.setPullLoadEnable(true);
        this.listView.setPullRefreshEnable(true);
        this.listView.setAdapter(this);
        this.listView.setXListViewListener(this);
        this.listView.setOnScrollListener(this);
        this.listView.setFooterView(4);
    }

    /**
     * Must be called before onRefresh, because onRefresh uses the loader that bindLoader stores.
     */
    public void startLoading() {
        MomentListLoader loader = new MomentListLoader(context, request);
        loader.registerDataObserver(this);
        bindLoader(loader);
    }

    @Override
    public void onLoadFinishObserver(Object obj) {
        onMomentsLoaded((GetMomentListResponse) obj);
    }

    @Override
    public void onLoadFailObserver(String code, String message) {
        // Undoes the increment from onLoadMore so the next load-more asks for the same page again.
        // Page 1 never drops below 1.
        if (page > 1) {
            page--;
        }
        listView.stopRefresh();
        listView.stopLoadMore();
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

    }

    public void bindLoader(MomentListLoader momentLoader) {
        this.momentLoader = momentLoader;
        this.momentLoader.setPageNumber(page);
        // Every request asks for 12 moments per page.
        this.momentLoader.setPageSize(12);
        this.momentLoader.startRequest();
    }

    @Override
    public int getCount() {
       // One header row plus one row per pair of moments. For example, 0 moments gives 1 row, 4
       // moments give 3 rows, and 5 moments give 4 rows (pairs 0–1, 2–3 and 4).
       return  moments.size() % 2 == 0 ? (moments.size() / 2 + 1) : (moments.size() / 2 + 1 + 1); //第一行为header;
    }

    @Override
    public Object getItem(int i) {
        return moments.get(i);
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // The convertView is ignored. The header and the cached row views are returned as they
        // are.
        if (i == 0) {
            return header;
        }
        Long key = (long)i;
        ItemTopicMoment topic = rowCache.get(key);
        if (topic == null) {
            topic = new ItemTopicMoment(context);
            List<Moment> data = new ArrayList<Moment>();
            // Row i covers moments (i − 1) × 2 and the one after it. For example, row 3 covers
            // moments 4 and 5, and a missing moment is simply left out.
            int index = (i - 1) * 2;
            for (int j = 0; j < 2; j++) {
                if (index >= 0 && (index + j < moments.size())) {
                    data.add(moments.get(index + j));
                }
            }
            topic.update(data, i);
            rowCache.put(key, topic);
        }

        return rowCache.get((long)i);
    }

    @Override
    public void onRefresh() {
        this.page = 1;
        // Re-enables load-more, which an empty page turns off.
        listView.setPullLoadEnable(true);
        this.momentLoader.setPageNumber(page);
        this.momentLoader.startRequest();
    }

    @Override
    public void onLoadMore() {
        // The page is raised before the request. onLoadFailObserver lowers it again if the request
        // fails.
        page++;
        if (momentLoader != null) {
            momentLoader.setPageNumber(page);
            Log.d("temp", "###onLoadMore() startRequest###" + page);
            momentLoader.startRequest();
        }
    }
    public void onMomentsLoaded(GetMomentListResponse result) {
        Log.d("temp", "onLoadFinishObserver mCurrentPage" + page);
        Log.d("temp", "###result.getTotle()####" + result.getTotle());

        List<Moment> dataList = result.getList();

        Log.d("temp", "###########dataList size##########" + dataList.size());
        // An empty page stops both spinners and turns off load-more, leaving the data as it is.
        if(dataList.size() > 0){
            listView.setFooterView(0);
            // Page 1 means a first load or a refresh, so the old moments and cached rows are
            // dropped before the new ones are added.
            if (page == 1) {
                moments.clear();
                rowCache.clear();
                appendMoments(dataList);
            } else {
                appendMoments(dataList);
            }
            notifyDataSetChanged();
            listView.stopRefresh();
            listView.stopLoadMore();
        } else {
            listView.stopRefresh();
            listView.stopLoadMore();
            listView.setPullLoadEnable(false);
        }
    }
    private void appendMoments(List<Moment> data) {
        moments.addAll(data);
    }
}
