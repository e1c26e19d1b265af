/*
 * Lists knowledge moments for the service id passed as an Intent extra, under a fixed title.
 * initData registers a receiver for the delete-progress broadcast first. It then builds an M_BYSRV
 * request with moment type KNOWLEDGE and gives it both to a new list adapter and to a loader whose
 * observer gets this activity. When the broadcast arrives, the adapter's stop-video receiver is
 * released and a new adapter is built on the same list view. loadServiceDetail fetches a service
 * record separately and reports to ServiceDetailObserver.
 */
package com.jx.app.gym.user.ui.gymstar;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;

import com.jx.app.gym.request.MomentListLoader;
import com.jx.app.gym.request.ServiceDetailLoader;
import com.jx.app.gym.thirdwidget.xlistview.XListView;
import com.jx.app.gym.ui.widgets.AppTitleBar;
import com.jx.app.gym.user.R;
import com.jx.app.gym.user.adapter.MomentListAdapter;
import com.jx.app.gym.user.ui.base.NoLoginBaseActivity;
import com.jx.gym.co.moment.GetMomentListRequest;
import com.jx.gym.co.service.GetServiceDetailRequest;
import com.jx.gym.entity.service.Service;

import org.kymjs.kjframe.ui.BindView;

public class KnowledgeMomentListActivity extends NoLoginBaseActivity {

	public static final String LOG_TAG = "KnowledgeMomentListActivity";

	@BindView(id = R.id.app_title_bar)
	private AppTitleBar titleBar;
	@BindView(id = R.id.xlist_view)
	private XListView listView;
	
	MomentListAdapter momentListAdapter;
	
	private String serviceName;
	/**
	 * Starts at -1, the same value used as the Intent default when no id is passed.
	 */
	private long serviceId = -1;
	Service service;
	private MomentRefreshReceiver refreshReceiver;
	@Override
	public void initData() {
		super.initData();
		IntentFilter filter = new IntentFilter();
		filter.addAction("ACTION_REFRESH_DELETE_PROGRESS");
		refreshReceiver = new MomentRefreshReceiver();
		registerReceiver(refreshReceiver, filter);

		// This local hides the field; the serviceName field is never assigned here and stays
		// null.
		String serviceName = getIntent().getStringExtra("KEY_WORDS_GYM_KNOWLEDGE_SERVICE_NAME");
		serviceId = getIntent().getLongExtra("KEY_WORDS_GYM_KNOWLEDGE_SERVICE_ID", -1);
		if(android.text.TextUtils.isEmpty(serviceName)){
		}
		
		// The title is fixed and does not depend on the service name extra.
		titleBar.setTitleText("大健事儿");
		titleBar.setOnClickListener(new KnowledgeMomentNavListener(this));
		
		GetMomentListRequest requestPar = new GetMomentListRequest();
		requestPar.setType("M_BYSRV");
		requestPar.setServiceId(new Long(serviceId));
		requestPar.setMomentType("KNOWLEDGE");
		Log.d("temp", "############MOMENT_TYPE_KNOWLEDGE###############"+serviceId);
		// The adapter and the loader share this request object.
		momentListAdapter = new MomentListAdapter(aty, listView, requestPar, 1);
		MomentListLoader loader = new MomentListLoader(this, requestPar, new MomentListObserver(this));
		loader.startRequest();
		
		listView.setOnItemClickListener(new MomentItemClickListener(this));
	}

	@Override
	public void setRootView() {
		setContentView(R.layout.activity_service_moment_list);
	}
	
	/**
	 * The id comes in as a parameter, so it can differ from the serviceId field; each call starts
	 * a new request.
	 */
	public void loadServiceDetail(long serviceId){
		GetServiceDetailRequest serviceRequest = new GetServiceDetailRequest();
		serviceRequest.setServiceId(serviceId);
		ServiceDetailLoader loader = new ServiceDetailLoader(aty, serviceRequest, new ServiceDetailObserver(this));
		loader.startRequest();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The receiver was registered at the start of initData and the adapter is created later
		// there, so both exist once initData has finished.
		unregisterReceiver(refreshReceiver);
		momentListAdapter.unregisterStopVideoReceiver();
	}

	private class MomentRefreshReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			Log.d("temp","########################ACTION_REFRESH_DELETE_PROGRESS########ACTION_REFRESH_DELETE_PROGRESS##########################");
			if(intent.getAction().equals("ACTION_REFRESH_DELETE_PROGRESS") 
					|| intent.getAction().equals("ACTION_DELETE_MY_MOMENT_SUCCESS")){
				
				GetMomentListRequest requestPar = new GetMomentListRequest();
				requestPar.setType("M_BYSRV");
				// Uses the service id read in initData; the request sets no moment type.
				requestPar.setServiceId(new Long(serviceId));
				
				// The replaced adapter's stop-video receiver is released first so it does not stay
				// registered after the swap.
				momentListAdapter.unregisterStopVideoReceiver();
				momentListAdapter = new MomentListAdapter(aty, listView, requestPar, 1);
			}
		}

	}
}
