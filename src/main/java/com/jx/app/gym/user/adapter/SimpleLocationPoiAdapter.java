/*
 * Backs a plain list of map points of interest, one row per PoiInfo showing its address and name.
 * It has no constructor taking data: setContext must be called before rows are drawn, since
 * getView inflates with it, and setPoiList provides the rows. It uses the same row layout as
 * LocationPoiAdapter but never changes the selection icon.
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
 * 简单位置列表适配器
 *
 */
public class SimpleLocationPoiAdapter extends BaseAdapter {
    private Context context;
    private List<PoiInfo> poiList;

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

    @Override
    public int getCount() {
        // Null and empty lists both report 0 rows.
        if (poiList != null && poiList.size() > 0) {
            return poiList.size();
        } else {
            return 0;
        }
    }

    @Override
    public Object getItem(int position) {
        // No item or id is exposed, so code reacting to a row must index poiList itself.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SimpleLocationPoiHolder holder;
        // The holder cached in a recycled row's tag avoids repeated findViewById calls.
        if (convertView != null) {
            holder = (SimpleLocationPoiHolder) convertView.getTag();
        } else {
            convertView = (View) LayoutInflater.from(context).inflate(R.layout.item_locationpois, null);
            holder = new SimpleLocationPoiHolder();
            holder.addressView = (TextView) convertView.findViewById(R.id.locationpois_address);
            holder.nameView = (TextView) convertView.findViewById(R.id.locationpois_name);
            holder.selectView = (ImageView) convertView.findViewById(R.id.img_select);
            holder.itemLayout = (LinearLayout) convertView.findViewById(R.id.ll_item);
            convertView.setTag(holder);
        }


        // Every position, including 0, reads straight from poiList, so its first element is shown.
        holder.addressView.setText(poiList.get(position).address);
        holder.nameView.setText(poiList.get(position).name);
        return convertView;
    }

    class SimpleLocationPoiHolder {
        TextView addressView;
        TextView nameView;
        ImageView selectView;
        LinearLayout itemLayout;// 单个item
    }
}
