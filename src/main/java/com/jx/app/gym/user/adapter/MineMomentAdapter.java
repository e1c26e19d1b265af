/*
 * Moment list for one user's page, built on BaseMomentAdapter. loadData attaches a 12-per-page
 * MomentListLoader, and both page callbacks pass through handleResponse before reaching the base
 * class. When the viewed user is the signed-in user, each successful first page is saved as JSON
 * in preferences, and restoreCachedMoments can put it back into the list. While binding rows it
 * records the first position of each year/month, so a row can show a month title.
 */
package com.jx.app.gym.user.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;

import com.jx.app.gym.adapter.base.BaseMomentAdapter;
import com.jx.app.gym.app.AppManager;
import com.jx.app.gym.request.MomentListLoader;
import com.jx.app.gym.thirdwidget.xlistview.XListView;
import com.jx.app.gym.user.ui.item.ItemMineMoment;
import com.jx.app.gym.utils.DateUtils;
import com.jx.app.gym.utils.PrefsUtils;
import com.jx.common.co.ClientPageListResponse;
import com.jx.common.util.JsonUtil;
import com.jx.gym.co.moment.GetMomentListRequest;
import com.jx.gym.co.moment.GetMomentListResponse;
import com.jx.gym.entity.account.User;
import com.jx.gym.entity.moment.Moment;

import java.util.ArrayList;
import java.util.List;

public class MineMomentAdapter extends BaseMomentAdapter {

    private Context context;
    /**
     * Compared by user ID with the signed-in user to decide whether the first-page cache may be
     * read or written.
     */
    private User user; //要查看其朋友圈的用户
    private GetMomentListRequest request;
    /**
     * Months that already have a title, as yyyy/MM strings, matched by index with
     * monthStartPositions. Nothing in this class clears either list, so each month is titled only
     * once for the adapter's life.
     */
    private List<String> monthYears = new ArrayList<>();
    private List<Integer> monthStartPositions = new ArrayList<>();

    public MineMomentAdapter(Context context, XListView listView, int type, GetMomentListRequest
            request, User user) {
        super(context, listView, type);
        this.user = user;
        this.context = context;
        this.request = request;
    }

    /**
     * Each call builds and attaches a new loader with a page size of 12.
     */
    public void loadData() {
        MomentListLoader loader = new MomentListLoader(context, request);
        loader.setPageSize(12);
        attachRequestTask(loader);
    }

    @Override
    public View createView(Context context, List list, int position, int viewType, boolean scroll) {
        return createMomentView(context, list, position, viewType, scroll);
    }

    @Override
    public void bindView(View itemView, List list, int position, int viewType, boolean scroll) {
        bindMomentView((ItemMineMoment) itemView, list, position, viewType, scroll);
    }

    @Override
    public void onPageResponse(ClientPageListResponse result) {
        handleResponse((GetMomentListResponse) result);
    }

    @Override
    public void onLoadFinishObserver(Object result) {
        handleResponse((GetMomentListResponse) result);
    }

    public ItemMineMoment createMomentView(Context context, List<Moment> moments, int position, int viewType, boolean scrolling) {
        return new ItemMineMoment(context);
    }

    public void bindMomentView(ItemMineMoment itemView, List<Moment> moments, int position, int viewType, boolean scrolling) {

        boolean isMonthTitleNeeded = false;
        if (moments.size() > 0) {
            // Uses the first moment of the passed list, formats its creation time as yyyy/MM/dd
            // and keeps the first seven characters, which is the yyyy/MM part.
            String myMonthDate = DateUtils.formatWithPattern(moments.get(0).getCreateTime(),
                    "yyyy/MM/dd").substring(0,7);
            if(!containsMonth(myMonthDate)) {
                Log.d("month","######monthYear######"+myMonthDate);
                monthYears.add(myMonthDate);
                monthStartPositions.add(new Integer(position));
                isMonthTitleNeeded = true;
            }
        }
        // The row gets the full list of month start positions, not only its own.
        itemView.update(moments, isMonthTitleNeeded, position, scrolling, monthStartPositions);
    }

    private boolean containsMonth(String myMonthDate) {
        for (String date : monthYears) {
            if (myMonthDate.equals(date)) {
                return true;
            }
        }
        return false;
    }

    public void handleResponse(GetMomentListResponse result) {
        Log.d("cachedata","#########clibListJson ###########"+pageIndex);
        // Only a successful first page is cached; later pages leave the saved JSON unchanged.
        if (result != null && result.isSuccess() && pageIndex == 1) {
            String clibListJson = JsonUtil.toJson(result);
            if(user != null && AppManager.getInstance().getUserDetailInfo()!= null
                    && user.getUserID().equals(AppManager.getInstance().getUserDetailInfo().getUser().getUserID())) {
                PrefsUtils.putString2(context, "save_my_moment_list", clibListJson);
            }
        }
        // Calls the base class directly, because this.onPageResponse would lead back into
        // handleResponse.
        super.onPageResponse(result);
    }

    /***
     * 恢复缓存的摩客评论
     */
    public void restoreCachedMoments() {
        if(user != null && AppManager.getInstance().getUserDetailInfo() != null
                && user.getUserID().equals(AppManager.getInstance().getUserDetailInfo().getUser().getUserID())) {
            // The default is a single space, so the length check below treats a missing entry, and
            // any value of 10 characters or fewer, as no cache.
            String curpath = PrefsUtils.getString2(context, "save_my_moment_list", " ");
            if (curpath != null && curpath.length() > 10) {
                GetMomentListResponse momentListResponse = JsonUtil.fromJson(curpath, GetMomentListResponse.class);
                List<Moment> moments = momentListResponse.getList();
                appendMoments(moments);
            }
        }
    }


}
