/*
 * A centred text cell that shows one city's description and keeps its code and name so callers can
 * read them back from the view.
 */
package com.jx.app.gym.user.ui.city;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import com.jx.gym.entity.staticdata.SelectionDataRow;

/**
 * 热门城市表格里的一格, 记住城市代码和名字
 */
public class HotCityGridItem extends TextView {

	private String cityId;
	private String cityName;

	public HotCityGridItem(Context context) {
		super(context);
		setGravity(Gravity.CENTER);
		// Converts 8 dp to pixels for the top and bottom padding.
		int padding = (int) (8 * context.getResources().getDisplayMetrics().density);
		setPadding(0, padding, 0, padding);
	}

	public void update(SelectionDataRow row) {
		cityId = row.getCode();
		cityName = row.getDescription();
		setText(cityName);
	}

	public String getCityId() {
		return cityId;
	}

	public String getCityName() {
		return cityName;
	}
}
