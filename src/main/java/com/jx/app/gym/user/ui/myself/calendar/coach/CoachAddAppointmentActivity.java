/*
 * Shows the add-appointment screen: a titled list with a confirm label on the right, whose rows
 * are ItemCoachAddAppointment views. initData fills dataList with 30 copies of one fixed string,
 * which only sets the row count. The inner adapter reuses recycled rows and calls update on each
 * row without passing that row's data.
 */
package com.jx.app.gym.user.ui.myself.calendar.coach;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.jx.app.gym.ui.widgets.AppTitleBar;
import com.jx.app.gym.user.R;
import com.jx.app.gym.user.ui.base.MyBaseActivity;

import java.util.ArrayList;
import java.util.List;

import org.kymjs.kjframe.ui.BindView;

public class CoachAddAppointmentActivity extends MyBaseActivity {


	@BindView(id = R.id.app_title_bar)
	private AppTitleBar app_title_bar;
	
	

	@BindView(id = R.id.list_view)
	private ListView list_view;

	List<String> dataList = new ArrayList<String>();

	@Override
	public void initData() {
		super.initData();
		
		
		
		app_title_bar.setTitleText(R.string.str_add_appointment);
		
		app_title_bar.setTitleRightText(getString(R.string.str_confirm));
		
		// Adds the same string 30 times, so the list always has 30 rows.
		for (int i = 0; i < 30; i++) {
			dataList.add("3535");
		}

		CoachAddAppointmentAdapter adapter = new CoachAddAppointmentAdapter();
		list_view.setAdapter(adapter);
	}
	
	

	/**
	 * Inner class so it can read dataList and use the activity as the Context for new rows.
	 */
	public class CoachAddAppointmentAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return dataList.size();
		}

		@Override
		public Object getItem(int position) {
			return dataList.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View contentView = null;
			ItemCoachAddAppointment itemTemplate;

			// Recycled views are cast straight back because this adapter only ever creates
			// ItemCoachAddAppointment rows.
			if (convertView == null) {
				itemTemplate = new ItemCoachAddAppointment(CoachAddAppointmentActivity.this);
			}
			else {
				itemTemplate = (ItemCoachAddAppointment) convertView;
			}

			// Runs for new and recycled rows alike, and no position or item is passed in.
			itemTemplate.update();
			contentView = itemTemplate;

			return contentView;
		}
	}

	@Override
	public void setRootView() {
		setContentView(R.layout.activity_coach_add_appointment);
	}

}
