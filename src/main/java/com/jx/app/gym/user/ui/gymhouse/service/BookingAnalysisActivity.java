/*
 * Shows a stick chart of booking values on an analysis screen. initData first fills dataList from
 * a fixed sequence of entries in loadBookings, then initChart styles the StickChart from the
 * layout and hands it that list. The two calls must stay in that order. Each entry is built from
 * three numbers, and the second is zero in every one.
 */
package com.jx.app.gym.user.ui.gymhouse.service;

import android.graphics.Color;

import cn.limc.androidcharts.entity.IStickEntity;
import cn.limc.androidcharts.entity.ListChartData;
import cn.limc.androidcharts.entity.StickEntity;
import cn.limc.androidcharts.view.StickChart;

import com.jx.app.gym.user.R;
import com.jx.app.gym.user.ui.base.MyBaseActivity;

import java.util.ArrayList;
import java.util.List;

public class BookingAnalysisActivity extends MyBaseActivity
{

	private StickChart	stickChart;

	/**
	 * Holds the entries in reverse order of addition, and stays null until loadBookings runs.
	 */
	List<IStickEntity>	dataList;

	@Override
	public void setRootView()
	{
		setContentView(R.layout.activity_booking_analysis);
	}

	@Override
	public void initData()
	{
		// Base setup runs first, and the data is built before the chart because initChart wraps
		// dataList and would otherwise pass null.
		super.initData();

		this.loadBookings();
		this.initChart();
	}

	private void initChart()
	{
		// The chart view comes from activity_booking_analysis, so setRootView must already have
		// set the layout.
		stickChart = (StickChart) this.findViewById(R.id.stick_chart);
		stickChart.setCrossLinesColor(getResources().getColor(R.color.light_orang3));
		stickChart.setAxisXColor(Color.LTGRAY);
		stickChart.setAxisYColor(Color.LTGRAY);
		stickChart.setLatitudeColor(Color.GRAY);
		stickChart.setLongitudeColor(Color.GRAY);
		stickChart.setBorderColor(Color.LTGRAY);
		stickChart.setLongitudeFontColor(Color.WHITE);
		stickChart.setLatitudeFontColor(Color.WHITE);
		stickChart.setDataQuadrantPaddingTop(6);
		stickChart.setDataQuadrantPaddingBottom(1);
		stickChart.setDataQuadrantPaddingLeft(1);
		stickChart.setDataQuadrantPaddingRight(1);
		// Reserves 50 units for the Y-axis title column and 20 for the X-axis title row.
		stickChart.setAxisYTitleQuadrantWidth(50);
		stickChart.setAxisXTitleQuadrantHeight(20);
		stickChart.setAxisXPosition(1);
		stickChart.setAxisYPosition(8);
		// Sets the display bounds to at most 20 sticks and at least 10, while the list built below
		// holds 77 entries.
		stickChart.setMaxSticksNum(20);
		stickChart.setMinDisplayNumber(10);
		// Uses two latitude and three longitude grid lines, and the display flags below turn on
		// titles for both.
		stickChart.setLatitudeNum(2);
		stickChart.setLongitudeNum(3);
		// The Y range is fixed at 0 to 1000 here rather than derived from the entries.
		stickChart.setMaxValue(1000);
		stickChart.setMinValue(0);
		stickChart.setDisplayLongitudeTitle(true);
		stickChart.setDisplayLatitudeTitle(true);
		stickChart.setDisplayLatitude(true);
		stickChart.setDisplayLongitude(true);
		stickChart.setBackgroundColor(getResources().getColor(R.color.white));
		// A multiple of 1 leaves values unscaled, and the Y labels use grouping, so 1000 prints as
		// 1,000.
		stickChart.setDataMultiple(1);
		stickChart.setAxisYDecimalFormat("#,###");
		// X-axis titles are parsed with the ddHHmm pattern and displayed as dd HH:mm.
		stickChart.setAxisXDateTargetFormat("dd HH:mm");
		stickChart.setAxisXDateSourceFormat("ddHHmm");

		// The data is attached after all styling, so dataList must already be filled at this
		// point.
		stickChart.setStickData(new ListChartData<IStickEntity>(dataList));
	}

	private void loadBookings()
	{
		// Entries go in here in listed order, and the loop at the end copies them out in reverse.
		List<StickEntity> bookings = new ArrayList<StickEntity>();

		bookings.add(new StickEntity(355000, 0, 121100));
		bookings.add(new StickEntity(437000, 0, 121000));
		bookings.add(new StickEntity(460000, 0, 120900));
		bookings.add(new StickEntity(422000, 0, 120800));
		bookings.add(new StickEntity(502000, 0, 111200));
		bookings.add(new StickEntity(509000, 0, 111100));
		bookings.add(new StickEntity(110000, 0, 111000));
		bookings.add(new StickEntity(110000, 0, 110900));
		bookings.add(new StickEntity(310000, 0, 110800));
		bookings.add(new StickEntity(210000, 0, 20110810));
		bookings.add(new StickEntity(211000, 0, 20110809));
		bookings.add(new StickEntity(577000, 0, 20110808));
		bookings.add(new StickEntity(493000, 0, 20110805));
		bookings.add(new StickEntity(433000, 0, 20110804));
		bookings.add(new StickEntity(479000, 0, 20110803));
		bookings.add(new StickEntity(360000, 0, 20110802));
		bookings.add(new StickEntity(437000, 0, 20110801));
		bookings.add(new StickEntity(504000, 0, 20110729));
		bookings.add(new StickEntity(520000, 0, 20110728));
		bookings.add(new StickEntity(494000, 0, 20110727));
		bookings.add(new StickEntity(312000, 0, 20110726));
		bookings.add(new StickEntity(424000, 0, 20110725));
		bookings.add(new StickEntity(557000, 0, 20110722));
		bookings.add(new StickEntity(596000, 0, 20110721));
		bookings.add(new StickEntity(311000, 0, 20110720));
		bookings.add(new StickEntity(312000, 0, 20110719));
		bookings.add(new StickEntity(312000, 0, 20110718));
		bookings.add(new StickEntity(312000, 0, 20110715));
		bookings.add(new StickEntity(410000, 0, 20110714));
		bookings.add(new StickEntity(311000, 0, 20110713));
		bookings.add(new StickEntity(210000, 0, 20110712));
		bookings.add(new StickEntity(410000, 0, 20110711));
		bookings.add(new StickEntity(214000, 0, 20110708));
		bookings.add(new StickEntity(312000, 0, 20110707));
		bookings.add(new StickEntity(212000, 0, 20110706));
		bookings.add(new StickEntity(414000, 0, 20110705));

		bookings.add(new StickEntity(210000, 0, 20110629));
		bookings.add(new StickEntity(116000, 0, 20110628));
		bookings.add(new StickEntity(142000, 0, 20110627));
		bookings.add(new StickEntity(524000, 0, 20110624));
		bookings.add(new StickEntity(246000, 0, 20110623));
		bookings.add(new StickEntity(432000, 0, 20110622));
		bookings.add(new StickEntity(352000, 0, 20110621));
		bookings.add(new StickEntity(243000, 0, 20110620));
		bookings.add(new StickEntity(165000, 0, 20110617));
		bookings.add(new StickEntity(554000, 0, 20110616));
		bookings.add(new StickEntity(552000, 0, 20110615));
		bookings.add(new StickEntity(431000, 0, 20110614));
		bookings.add(new StickEntity(317000, 0, 20110613));
		bookings.add(new StickEntity(512000, 0, 20110610));
		bookings.add(new StickEntity(283000, 0, 20110609));
		bookings.add(new StickEntity(144000, 0, 20110608));
		bookings.add(new StickEntity(273000, 0, 20110607));

		bookings.add(new StickEntity(278000, 0, 20110603));
		bookings.add(new StickEntity(624000, 0, 20110602));
		bookings.add(new StickEntity(7000, 0, 20110601));
		bookings.add(new StickEntity(6000, 0, 20110531));
		bookings.add(new StickEntity(1000, 0, 20110530));
		bookings.add(new StickEntity(4000, 0, 20110527));
		bookings.add(new StickEntity(6000, 0, 20110526));
		bookings.add(new StickEntity(1000, 0, 20110525));
		bookings.add(new StickEntity(4000, 0, 20110524));
		bookings.add(new StickEntity(3000, 0, 20110523));

		bookings.add(new StickEntity(5000, 0, 20110520));
		bookings.add(new StickEntity(8000, 0, 20110519));
		bookings.add(new StickEntity(9000, 0, 20110518));
		bookings.add(new StickEntity(6000, 0, 20110517));
		bookings.add(new StickEntity(3000, 0, 20110516));
		bookings.add(new StickEntity(4000, 0, 20110513));
		bookings.add(new StickEntity(7000, 0, 20110512));
		bookings.add(new StickEntity(6000, 0, 20110511));
		bookings.add(new StickEntity(6000, 0, 20110510));
		bookings.add(new StickEntity(5000, 0, 20110509));

		bookings.add(new StickEntity(2000, 0, 20110506));
		bookings.add(new StickEntity(1000, 0, 20110505));
		bookings.add(new StickEntity(5000, 0, 20110504));
		bookings.add(new StickEntity(2000, 0, 20110503));

		// reverse into chronological order
		dataList = new ArrayList<IStickEntity>();
		// i runs from size down to 1 and copies get(i - 1), so with 77 entries dataList[0] is the
		// last entry added and dataList[76] the first; an empty list would leave dataList empty.
		for (int i = bookings.size(); i > 0; i--)
		{
			dataList.add(bookings.get(i - 1));
		}

	}

}
