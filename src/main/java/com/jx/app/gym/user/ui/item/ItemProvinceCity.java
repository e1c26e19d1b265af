/*
 * Displays the description text of one SelectionDataRow in a list row built from an inflated
 * layout.
 */
package com.jx.app.gym.user.ui.item;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jx.app.gym.user.R;
import com.jx.gym.entity.staticdata.SelectionDataRow;

/**
 * 城市列表界面(ListView)里的item界面
 * 
 */
public class ItemProvinceCity extends LinearLayout {
	private TextView pro_or_city_text;

	/**
	 * 构造器
	 * 
	 * @param context
	 */
	public ItemProvinceCity(Context context) {
		super(context);

		LayoutInflater.from(getContext()).inflate(R.layout.item_province_city, this);
		pro_or_city_text = (TextView) findViewById(R.id.pro_or_city_text);
	}

	/**
	 * 显示数据
	 * 
	 * @param cityRow
	 */
	public void update(SelectionDataRow cityRow) {
		// A null row leaves the previous text, so a reused row keeps its old label.
		if (cityRow != null) {
			pro_or_city_text.setText(cityRow.getDescription());
		}

	}

}
