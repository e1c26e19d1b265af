/*
 * Backs a list of map points of interest, each row showing a PoiInfo's address and name. It is
 * filled through setters, not a constructor. setContext must come before any row is drawn, because
 * getView inflates with that context, and setPoiList supplies the rows. With showFirstSelected on,
 * row 0 shows firstName and firstAddress with its selection icon visible.
 */
package com.jx.app.gym.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.mapapi.search.core.PoiInfo;
import com.jx.app.gym.user.R;

import java.util.List;

/**
 * 位置列表适配器
 *
 */
public class LocationPoiAdapter extends BaseAdapter {
    private Context context;
    private List<PoiInfo> poiList;
    private View headerView;
    private String firstAddress;
    private String firstName;
    private boolean showFirstSelected;


    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public List<PoiInfo> getPoiList() {
        return poiList;
    }

    public void setPoiList(List<PoiInfo> poiList) {
        this.poiList = poiList;
    }

    public String getFirstAddress() {
        return firstAddress;
    }

    public void setFirstAddress(String firstAddress) {
        this.firstAddress = firstAddress;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public boolean isShowFirstSelected() {
        return showFirstSelected;
    }

    public void setShowFirstSelected(boolean showFirstSelected) {
        this.showFirstSelected = showFirstSelected;
    }

    @Override
    public int getCount() {
        // A null list counts as 0 rows, the same as an empty one.
        if (poiList != null && poiList.size() > 0) {
            return poiList.size();
        } else {
            return 0;
        }
    }

    @Override
    public Object getItem(int position) {
        // getItem always returns null and getItemId always 0, so code handling a row has to look
        // up poiList by position itself.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LocationPoiHolder holder;
        // A recycled row already carries its holder in its tag, so the views are looked up only
        // when a row is first inflated.
        if (convertView != null) {
            holder = (LocationPoiHolder) convertView.getTag();
        } else {
            convertView = (View) LayoutInflater.from(context).inflate(R.layout.item_locationpois, null);
            holder = new LocationPoiHolder();
            holder.addressView = (TextView) convertView.findViewById(R.id.locationpois_address);
            holder.nameView = (TextView) convertView.findViewById(R.id.locationpois_name);
            holder.selectView = (ImageView) convertView.findViewById(R.id.img_select);
            holder.itemLayout = (LinearLayout) convertView.findViewById(R.id.ll_item);
            convertView.setTag(holder);
        }

        // 显示第一条数据
        if (showFirstSelected && position == 0) {
            holder.selectView.setVisibility(View.VISIBLE);
            holder.addressView.setText(firstAddress);
            holder.nameView.setText(firstName);
        } else {
            // INVISIBLE hides the icon but keeps its space. It is reset on every call because a
            // recycled view that last showed the selected row would otherwise keep its icon.
            holder.selectView.setVisibility(View.INVISIBLE);
            holder.addressView.setText(poiList.get(position).address);
            holder.nameView.setText(poiList.get(position).name);
        }
        return convertView;
    }

    class LocationPoiHolder {
        TextView addressView;
        TextView nameView;
        ImageView selectView;
        LinearLayout itemLayout;// 单个item
    }
}
