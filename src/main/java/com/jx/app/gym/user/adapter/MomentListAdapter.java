/*
 * Adapter for a pull-to-refresh, load-more XListView of moments. The constructors register it on
 * the list as adapter, pull listener and scroll listener, register a stop-video receiver, and
 * start a first-page request. A MomentListLoader fetches pages numbered by pageIndex and reports
 * back to handleResponse or onLoadFailObserver, which grow the list or lower the page number
 * again. Row views are cached per position. After loads, and whenever scrolling stops,
 * releaseOffscreenItems finishes rows near the window last reported by onScroll and evicts rows
 * far from it. Friends or nearby first pages are stored in preferences, and the second constructor
 * shows them before fresh data arrives.
 */
package com.jx.app.gym.user.adapter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.BaseAdapter;

import com.jx.app.gym.callback.BaseRequestTask;
import com.jx.app.gym.request.MomentListLoader;
import com.jx.app.gym.thirdwidget.xlistview.XListView;
import com.jx.app.gym.user.NotificationUtils.NotificationBroadcaster;
import com.jx.app.gym.user.R;
import com.jx.app.gym.user.ui.item.ItemMomentCommentAudioLayout;
import com.jx.app.gym.user.ui.item.ItemMomentInknowledge;
import com.jx.app.gym.user.ui.item.ItemMonment;
import com.jx.app.gym.utils.PrefsUtils;
import com.jx.common.util.JsonUtil;
import com.jx.gym.co.moment.GetMomentListRequest;
import com.jx.gym.co.moment.GetMomentListResponse;
import com.jx.gym.entity.moment.Moment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MomentListAdapter extends BaseAdapter implements OnScrollListener, BaseRequestTask.DataObserver, XListView.IXListViewListener {

    private String listType;
    private Context context;  //list所属的activity
    private MomentListLoader dataLoader;
    private XListView listView;
    /**
     * Holds one view per list position. getView returns these and never reuses convertView, so
     * entries have to be dropped whenever positions change meaning, as on a new first page.
     */
    Map<Long, ItemMonment> itemCache = new HashMap<Long, ItemMonment>();
    protected List<Moment> moments = new ArrayList<>(); // 已加载的moments
    /**
     * The page last requested. It stays at least 1 because failures lower it only above page 1.
     */
    private int pageIndex = 1; // 页码初值
    /**
     * The window fields are written only by onScroll. They are read by releaseOffscreenItems,
     * updatePlayingPosition and the getters.
     */
    private int firstVisibleItem = 0;// 第一项编号
    private int totalItemCount; // list共有多少item
    private int visibleItemCount = 0;
    /**
     * One holder is passed to every row, so the video recorded there is the one stopPlayingVideo
     * stops.
     */
    private PlayingVideoHolder playingVideoHolder = new PlayingVideoHolder();
    private int playingPosition;
    private int itemType = 0;  // MODE_MOMENT 或 MODE_KNOWLEDGE
    String tag = "TAG_NEWADAPTOR";
    int footerState = 0;
    /**
     * Set after a non-empty page is shown. DeferredCleanupTask runs the cleanup only while this is
     * true, then clears it.
     */
    boolean hasLoadedData = false;
    /**
     * Created during field initialisation, before either constructor body registers it.
     */
    private BroadcastReceiver stopVideoReceiver = new StopVideoReceiver(this);

    public static final int MODE_MOMENT = 0;  //Moment列表
    public static final int MODE_KNOWLEDGE = 1;//在知

    @Override
    public void onLoadFinishObserver(Object result) {
        handleResponse((GetMomentListResponse) result);
    }

    public MomentListAdapter(Context context, XListView listView, GetMomentListRequest request, int modeType) {
        this.context = context;
        this.listView = listView;
        this.itemType = modeType;
        // listType stays null here, so pages loaded through this constructor are never written to
        // the preferences cache.
        this.listView.setPullLoadEnable(true);
        this.listView.setPullRefreshEnable(true);
        this.listView.setAdapter(this);
        this.listView.setXListViewListener(this);
        this.listView.setOnScrollListener(this);
        this.listView.setFooterView(4);
        registerStopVideoReceiver();
        MomentListLoader loader = new MomentListLoader(context, request);
        bindDataLoader(loader);
        listView.setHeaderView(0);
        listView.setHeaderViewState(2);
        onRefresh();
    }

    public MomentListAdapter(Context context, XListView listView, String listType,
                             GetMomentListRequest request, BaseRequestTask.LoadStateObserver observer) {
        this.context = context;
        this.listType = listType;
        this.listView = listView;
        this.listView.setPullLoadEnable(true);
        this.listView.setPullRefreshEnable(true);
        this.listView.setAdapter(this);
        this.listView.setXListViewListener(this);
        this.listView.setOnScrollListener(this);
        this.listView.setFooterView(4);
        registerStopVideoReceiver();
        MomentListLoader loader = new MomentListLoader(context, request);
        bindDataLoader(loader);
        String curpath = "";
        // Any listType other than M_FRIENDS, null included, reads the nearby cache.
        if ("M_FRIENDS".equals(listType)) {
            curpath = PrefsUtils.getString2(this.context, "save_moment_list_friends", " ");
        } else {
            curpath = PrefsUtils.getString2(this.context, "save_moment_list_nearby", " ");
        }

        // The default is a single space, so the length check turns away a missing entry as well as
        // any value of 10 characters or fewer.
        if (curpath != null && curpath.length() > 10) {
            // This raises pageIndex to 2 after the loader was bound with page 1. onRefresh below
            // then sets it back to 1, so the first request still asks for page 1.
            pageIndex++;
            GetMomentListResponse result = JsonUtil.fromJson(curpath, GetMomentListResponse.class);
            List<Moment> dataList = result.getList();
            appendMoments(dataList);
            notifyDataSetChanged();
            // Restored rows are finished 300 ms later by a cleanup that, unlike
            // DeferredCleanupTask, does not depend on hasLoadedData.
            new Handler().postDelayed(new ScrollCleanupTask(this), 300);
        }

        listView.setHeaderView(0);
        listView.setHeaderViewState(2);
        // When the fresh first page arrives, handleResponse clears the restored moments and their
        // cached views and replaces them.
        onRefresh();
    }

    public int getFirstVisibleItem() {
        return firstVisibleItem;
    }

    public int getVisibleItemCount() {
        return visibleItemCount;
    }

    public XListView getListView() {
        return listView;
    }

    /** 正在播放视频的列表位置(含头部), 由 updatePlayingPosition 取自第一个可见项 */
    public int getPlayingPosition() {
        return playingPosition;
    }

    public void updatePlayingPosition() {
        // Copies the first visible index last reported by onScroll; the value changes only when
        // this method is called.
        playingPosition = firstVisibleItem;
    }

    public void bindDataLoader(MomentListLoader loader) {
        // Registers this adapter for load callbacks and gives the loader the current page number.
        // The constructors call it before any request is started.
        dataLoader = loader;
        dataLoader.registerDataObserver(this);
        dataLoader.setPageNumber(pageIndex);
    }

    public void setListView(XListView listView) {
        this.listView = listView;
    }

    @Override
    public int getCount() {
        return moments.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Example: position 7 is created once and bound to moments.get(7). It is then reused on
        // every later call until a new first page or releaseOffscreenItems removes key 7.
        Long key = new Long(position);//将每个条目的视图缓存到map中
        if (itemCache.get(key) == null) {
            ItemMonment createItem = createItem(position);
            createItem.update(moments.get(position), position, false);
            createItem.setAdaptor(this);//记录adapter的引用
            createItem.setPlayingVideoMoment(playingVideoHolder);
            itemCache.put(key, createItem);
        }
        return itemCache.get(new Long(position));
    }

    private ItemMonment createItem(int position) {
        ItemMonment item = null;
        // MODE_KNOWLEDGE rows use ItemMomentInknowledge; MODE_MOMENT and any other value get a
        // plain ItemMonment.
        if (itemType == MODE_MOMENT) {
            item = new ItemMonment(context, position);
        } else if (itemType == MODE_KNOWLEDGE) {
            item = new ItemMomentInknowledge(context, position);
        } else {
            item = new ItemMonment(context, position);
        }
        return item;
    }

    @Override
    public void onRefresh() {
        // Going back to page 1 makes handleResponse replace the list instead of appending to it.
        pageIndex = 1;
        dataLoader.setPageNumber(pageIndex);
        dataLoader.startRequest();
        listView.setPullLoadEnable(true);//启用自动加载更多
    }

    @Override
    public void onLoadMore() {
        // Example: with pages 1 and 2 shown, this requests page 3. If that fails, pageIndex goes
        // back to 2, so the next pull asks for page 3 again.
        pageIndex++;
        dataLoader.setPageNumber(pageIndex);
        Log.d("temp","###onLoadMore() startRequest###"+pageIndex);
        dataLoader.startRequest();
    }

    public void handleResponse(GetMomentListResponse result) {
        List<Moment> dataList = result.getList();
        Log.d("temp", "###########dataList size#result.getList(result.getList(" +
                "result.getList(result.getList(result.getList(#########" + dataList.size());
        for (Moment m : dataList) {
            Log.d("temp", "###########dataList size#result.getList(result.getList(" +
                    "result.getList(result.getList(result.getList(#########" + m.getContent() + "^&&^&" + m.getTitle());
        }
        // An empty page leaves the list as it is. It only ends the refresh or load-more state and
        // sets the footer to the finish hint text.
        if (dataList.size() > 0) {
            listView.setFooterView(0);
            if (pageIndex == 1) {
                // Positions start again from 0, so both the data and the per-position view cache
                // are emptied before the new page is added.
                moments.clear();
                itemCache.clear();
                appendMoments(dataList);
                String clibListJson = JsonUtil.toJson(result);
                Log.d("cachedata", "#########momentListJson###########" + clibListJson);
                // Only an adapter built with a listType writes the cache: M_FRIENDS goes to the
                // friends key and any other value to the nearby key.
                if (listType != null) {
                    if ("M_FRIENDS".equals(listType)) {
                        PrefsUtils.putString2(context, "save_moment_list_friends", clibListJson);
                    } else {
                        PrefsUtils.putString2(context, "save_moment_list_nearby", clibListJson);
                    }
                }
                Log.d("cachedata", "#########editor.commit() over###########" + clibListJson);
            } else {
                appendMoments(dataList);
            }
            notifyDataSetChanged();
            // Runs on this thread's looper 300 ms later. By then hasLoadedData, set just below, is
            // already true.
            new Handler().postDelayed(new DeferredCleanupTask(this), 300);
            hasLoadedData = true;
            listView.stopRefresh();
            listView.stopLoadMore();
        } else {
            listView.stopRefresh();
            listView.stopLoadMore();
            listView.setmFooterViewStr(context.getString(R.string.xlistview_footer_hint_finish));
        }
    }

    private void appendMoments(List<Moment> response) {
        moments.addAll(response);
    }

    @Override
    public void onLoadFailObserver(String errorCode, String errorMsg) {
        listView.stopRefresh();
        listView.stopLoadMore();
        if (pageIndex > 1) {
            pageIndex--;
            dataLoader.setPageNumber(pageIndex);
        }
        Log.d("temp", "@@@@@@@@@@@@@@@ErrorMsg@@ErrorMsg@@@@@@@@@@@@@@@" + errorMsg);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // When scrolling stops, a fold broadcast is sent, nearby rows are finished and far rows
        // evicted. The static mScrolling flag is shared by every ItemMomentCommentAudioLayout, so
        // all of them see whether a scroll is under way.
        if (scrollState == OnScrollListener.SCROLL_STATE_IDLE) {
            Log.d("scrolling", "#########SCROLL_STATE_IDLE##############");
            NotificationBroadcaster.getInstance().sendFoldBroadcast();
            releaseOffscreenItems();
            ItemMomentCommentAudioLayout.mScrolling = false;
        } else {
            //SCROLL_STATE_FLING SCROLL_STATE_TOUCH_SCROLL
            Log.d("scrolling", "#########SCROLL_STATE_FLING  SCROLL_STATE_TOUCH_SCROLL##############");
            ItemMomentCommentAudioLayout.mScrolling = true;
        }
    }

    /**
     * 刷新可见项及其前后10项，并从缓存中移除离可见区较远的ItemMonment
     */
    final void releaseOffscreenItems() {
        ItemMonment item = null;
        //可见项
        for (int i = 0; i < visibleItemCount; i++) {
            Long key = new Long(firstVisibleItem + i);
            item = itemCache.get(key);
            if (item != null && !item.isLoadingFinished()) {
                item.stopScrollingAndShowOnTheScreen();
            }
        }
        //第一个可见项前后各10项
        for (int i = 1; i <= 10; i++) {
            Long key = new Long(firstVisibleItem + i);
            item = itemCache.get(key);
            if (item != null && !item.isLoadingFinished()) {
                item.stopScrollingAndShowOnTheScreen();
            }
            key = new Long(firstVisibleItem - i);
            item = itemCache.get(key);
            if (item != null && !item.isLoadingFinished()) {
                item.stopScrollingAndShowOnTheScreen();
            }
        }

        //从缓存中移除更远的项
        int len = (totalItemCount - firstVisibleItem) > firstVisibleItem ?
                totalItemCount - firstVisibleItem - 10 : firstVisibleItem - 10;
        for (int i = 0; i < len; i++) {
            Long key = new Long(firstVisibleItem - 10 - i);

            Long key2 = new Long(firstVisibleItem + 10 + i);
            if (itemCache.get(key) != null) {
                itemCache.remove(key);
            }
            if (itemCache.get(key2) != null) {
                itemCache.remove(key2);
            }
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Only stores the window; the cleanup uses these values later, when scrolling stops or a
        // posted task runs.
        this.firstVisibleItem = firstVisibleItem;
        this.visibleItemCount = visibleItemCount;
        this.totalItemCount = totalItemCount;
    }

    private void registerStopVideoReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("KEYWORDS_REGISTED_RECEIVER_STOP_PLAYING_VIDEO");
        // The receiver is registered on the context given to the constructor; the list's screen
        // unregisters it when it replaces this adapter or is destroyed.
        context.registerReceiver(stopVideoReceiver, filter);
    }

    public void unregisterStopVideoReceiver() {
        // Must follow registerStopVideoReceiver, because Android throws IllegalArgumentException
        // for a receiver that is not registered on this context.
        context.unregisterReceiver(stopVideoReceiver);
    }

    /**
     * 停止正在播放视频的moment
     */
    public void stopPlayingVideo() {
        // Does nothing if no row has recorded a video in the shared holder.
        if (playingVideoHolder.getPlayingVideo() != null) {
            playingVideoHolder.getPlayingVideo().stopPlayVideo();
        }
    }

    /**
     * 持有视频的对象
     */
    public class PlayingVideoHolder {

        /**
         * Null until a row sets it. As an inner class, each holder belongs to one adapter.
         */
        private ItemMonment playingVideo = null;

        public ItemMonment getPlayingVideo() {
            return playingVideo;
        }

        public void setPlayingVideo(ItemMonment playingVideo) {
            this.playingVideo = playingVideo;
        }
    }
}
