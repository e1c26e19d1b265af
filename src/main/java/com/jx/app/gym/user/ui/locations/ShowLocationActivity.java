/*
 * Shows a location name and its coordinates as text, both read from the launching intent.
 */
package com.jx.app.gym.user.ui.locations;

import android.widget.TextView;

import com.jx.app.gym.ui.widgets.AppTitleBar;
import com.jx.app.gym.user.R;
import com.jx.app.gym.user.ui.base.NoLoginBaseActivity;

import org.kymjs.kjframe.ui.BindView;

/**
 * 显示场馆位置：名称与经纬度（GymHouseActivity 传 selectedLocationName / selectedlat / selectedLng）
 */
public class ShowLocationActivity extends NoLoginBaseActivity {

	@BindView(id = R.id.app_title_bar)
	private AppTitleBar titleBar;
	@BindView(id = R.id.tx_location_name)
	private TextView nameText;
	@BindView(id = R.id.tx_location_latlng)
	private TextView latLngText;

	@Override
	public void setRootView() {
		setContentView(R.layout.activity_show_location);
	}

	@Override
	public void initData() {
		super.initData();
		titleBar.setTitleText("位置");
		nameText.setText(getIntent().getStringExtra("selectedLocationName"));
		// Missing extras default to 0, so a launch without coordinates shows "0.0, 0.0". The keys
		// differ in case ("selectedlat" and "selectedLng"), so senders must match them exactly.
		double lat = getIntent().getDoubleExtra("selectedlat", 0);
		double lng = getIntent().getDoubleExtra("selectedLng", 0);
		latLngText.setText(lat + ", " + lng);
	}
}
