/*
 * Sets a ListView's layout height to the sum of every row's measured height plus the dividers
 * between rows, so all rows show at once.
 */
package com.jx.app.gym.utils;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * 动态调整ListView的高
 */
public class ListViewUtils {

    /*** 动态调整ListView高度 使其能完全显示出来 **/
    public static void setListViewHeightByContent(ListView listview) {

        ListAdapter listAdapter = listview.getAdapter();
        if (listAdapter == null) {
            return;
        }

        int totalHeight = 0;
        for (int i = 0; i < listAdapter.getCount(); i++) {
            View listItem = listAdapter.getView(i, null, listview);
            // measure(0, 0) passes UNSPECIFIED for both axes, so each row reports its natural
            // height. Example: three 100 px rows with 2 px dividers give 300 + 2 * 2 = 304.
            listItem.measure(0, 0);
            totalHeight += listItem.getMeasuredHeight();
        }

        ViewGroup.LayoutParams params = listview.getLayoutParams();
        params.height = totalHeight + (listview.getDividerHeight() * Math.max(0, listAdapter.getCount() - 1));
        listview.setLayoutParams(params);
    }
}
