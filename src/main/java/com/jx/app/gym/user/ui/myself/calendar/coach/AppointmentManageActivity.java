/*
 * Hosts a two-tab pager of appointments, ongoing and history, for either a coach or a member,
 * chosen by the int extra appointment_type. onCreate picks the title and pager adapter by that
 * type. It then wires the two tab buttons to move the pager and a page listener to restyle the tab
 * labels and underline handles. Tab taps and swipes both end in onPageSelected, which keeps the
 * highlight in step with the visible page.
 */
package com.jx.app.gym.user.ui.myself.calendar.coach;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.jx.app.gym.ui.widgets.AppTitleBar;
import com.jx.app.gym.user.R;
import com.jx.app.gym.user.ui.base.MyBaseFragmentActivity;
import com.jx.app.gym.user.ui.myself.calendar.vip.MyAppointmentFragmentAdapter;

public class AppointmentManageActivity extends MyBaseFragmentActivity implements View.OnClickListener {

	private ViewPager view_pager;

	private CoachAppointmentManageFragmentAdapter mCoachAppointmentManageFragmentAdapter;

	private MyAppointmentFragmentAdapter mMyAppointmentFragmentAdapter;
	
	private AppTitleBar app_title_bar;

	private View btn_onging_appointment;
	
	private View btn_history_appointment;
	
	public static final int TYPE_COACH = 0;
	
	public static final int TYPE_VIP = 1;
	
	/**
	 * Defaults to TYPE_VIP, the same value used when the intent carries no type.
	 */
	private int AppointType = 1;
	
	public static final String APPOINTMENT_TYPE = "appointment_type";
	
	View ongoing_appointment_navi_handle;
	
	View history_appointment_navi_handle;
	
	TextView tx_history_appointment;
	
	TextView tx_onging_appointment;
	
	public static final int ONGING_TAB = 0;
	
	public static final int HISTORY_TAB = 1;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_coach_appointment_manage);
		
		app_title_bar = (AppTitleBar) findViewById(R.id.app_title_bar);
		
		// A missing extra falls back to TYPE_VIP, so a caller that passes nothing gets the member
		// view.
		AppointType = getIntent().getIntExtra(APPOINTMENT_TYPE, TYPE_VIP);
		
		view_pager = (ViewPager) findViewById(R.id.view_pager);
		
		Log.d("fragment", "#############AppointType#########"+AppointType);
		
		// A value other than TYPE_COACH or TYPE_VIP matches neither case, which leaves the pager
		// without an adapter and the title unset.
		switch (AppointType) {
		case TYPE_COACH:
			app_title_bar.setTitleText(R.string.str_appointment_manage);
			mCoachAppointmentManageFragmentAdapter = new CoachAppointmentManageFragmentAdapter(getSupportFragmentManager());
			view_pager.setAdapter(mCoachAppointmentManageFragmentAdapter);
			break;
		 
		case TYPE_VIP:
			Log.d("fragment", "#############TYPE_VIP#########");
			
			app_title_bar.setTitleText(R.string.str_my_appointment);
			mMyAppointmentFragmentAdapter = new MyAppointmentFragmentAdapter(getSupportFragmentManager());
			view_pager.setAdapter(mMyAppointmentFragmentAdapter);
			break;
			
		default:
			break;
		}
		
		// With only two tabs, a limit of 2 keeps both pages alive, so switching tabs does not
		// recreate the fragments.
		view_pager.setOffscreenPageLimit(2);
		
		btn_onging_appointment = findViewById(R.id.btn_onging_appointment);
		btn_history_appointment = findViewById(R.id.btn_history_appointment);
		
		tx_history_appointment = (TextView) findViewById(R.id.tx_history_appointment);
		tx_onging_appointment = (TextView) findViewById(R.id.tx_onging_appointment);
		
		ongoing_appointment_navi_handle = findViewById(R.id.ongoing_appointment_navi_handle);
		history_appointment_navi_handle = findViewById(R.id.history_appointment_navi_handle);
		
		btn_onging_appointment.setOnClickListener(this);
		btn_history_appointment.setOnClickListener(this);
		
		// ViewPager does not call onPageSelected for the first page shown, so the starting tab
		// styling comes from the layout.
		view_pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrollStateChanged(int arg0) {
				
			}
			
			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {
				
			}
			
			@Override
			public void onPageSelected(int currentItem) {
				// Page index 0 is the ongoing tab and 1 is history. The selected tab gets the
				// orange text and a visible handle, and the other gets gray text and a hidden
				// handle.
				switch (currentItem) {
				case ONGING_TAB:
					tx_onging_appointment.setTextColor(getResources().getColor(R.color.light_orang3));
					tx_history_appointment.setTextColor(getResources().getColor(R.color.light_gray6));
					ongoing_appointment_navi_handle.setVisibility(View.VISIBLE);
					history_appointment_navi_handle.setVisibility(View.INVISIBLE);	
					break;
				case HISTORY_TAB:
					tx_onging_appointment.setTextColor(getResources().getColor(R.color.light_gray6));
					tx_history_appointment.setTextColor(getResources().getColor(R.color.light_orang3));
					ongoing_appointment_navi_handle.setVisibility(View.INVISIBLE);
					history_appointment_navi_handle.setVisibility(View.VISIBLE);
					break;
				default:
					break;
				}
			}
		});
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_onging_appointment:
			// setCurrentItem triggers onPageSelected only when the page actually changes, so
			// tapping the tab already shown does nothing.
			view_pager.setCurrentItem(ONGING_TAB);
			break;
		case R.id.btn_history_appointment:
			view_pager.setCurrentItem(HISTORY_TAB);
			break;
		default:
			break;
		}
	}

}
