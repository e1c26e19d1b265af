/*
 * Lists topic moments for one gym knowledge service whose name and id arrive as Intent extras.
 * initData titles the bar with the service name and builds an M_BYSRV request with moment type
 * TOPIC for that id. It hands this request to a new list adapter and to a loader whose observer
 * gets this activity. A receiver for the delete- and upload-progress broadcasts rebuilds the
 * adapter with a fresh request of the same kind. onDestroy unregisters that receiver and the
 * adapter's stop-video receiver.
 */
package com.jx.app.gym.user.ui.gymstar;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.jx.app.gym.request.MomentListLoader;
import com.jx.app.gym.thirdwidget.xlistview.XListView;
import com.jx.app.gym.ui.widgets.AppTitleBar;
import com.jx.app.gym.user.R;
import com.jx.app.gym.user.adapter.MomentListAdapter;
import com.jx.app.gym.user.ui.base.NoLoginBaseActivity;
import com.jx.gym.co.moment.GetMomentListRequest;
import com.umeng.socialize.utils.Log;

import org.kymjs.kjframe.ui.BindView;

public class KnowledgeFqaActivity extends NoLoginBaseActivity {

	public static final String FROM_FAST_QA_FLAG = "FROM_FAST_QA";

	@BindView(id = R.id.app_title_bar)
	private AppTitleBar titleBar;
	@BindView(id = R.id.xlist_view)
	private XListView listView;
	MomentListAdapter momentListAdapter;

	String serviceName;
	long serviceId;
	private FqaRefreshReceiver refreshReceiver;

	@Override
	public void initData() {
		super.initData();
		serviceName = getIntent().getStringExtra("KEY_WORDS_GYM_KNOWLEDGE_SERVICE_NAME");
		// The default -1 marks a missing id; a missing id or an empty name leads to finish().
		serviceId = getIntent().getLongExtra("KEY_WORDS_GYM_KNOWLEDGE_SERVICE_ID", -1);
		if (android.text.TextUtils.isEmpty(serviceName) || -1 == serviceId) {
			this.finish();
		}
		titleBar.setTitleText(serviceName);
		titleBar.setTitleRightImg(R.drawable.add_new_in_main);
		titleBar.setOnClickListener(new KnowledgeFqaNavListener(this));

		GetMomentListRequest requestPar2 = new GetMomentListRequest();
		requestPar2.setType("M_BYSRV");
		requestPar2.setServiceId(serviceId);
		requestPar2.setMomentType("TOPIC");
		Log.d("temp", "#############mServiceId##############" + serviceId);
		// The adapter and the loader are built on the same request object.
		momentListAdapter = new MomentListAdapter(aty, listView, requestPar2, 1);
		MomentListLoader loader2 = new MomentListLoader(this, requestPar2, new FqaMomentObserver(this));
		loader2.startRequest();

		listView.setOnItemClickListener(new FqaItemClickListener(this));

		IntentFilter filter = new IntentFilter();
		filter.addAction("ACTION_REFRESH_DELETE_PROGRESS");
		filter.addAction("ACTION_REFRESH_UPLOAD_PROGRESS");
		refreshReceiver = new FqaRefreshReceiver();
		registerReceiver(refreshReceiver, filter);
	}

	@Override
	public void setRootView() {
		setContentView(R.layout.activity_service_moment_list);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Both calls rely on initData having run, because the receiver and the adapter are only
		// created there.
		unregisterReceiver(refreshReceiver);
		momentListAdapter.unregisterStopVideoReceiver();
	}

	private class FqaRefreshReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent.getAction().equals("ACTION_REFRESH_DELETE_PROGRESS")
					|| intent.getAction().equals("ACTION_REFRESH_UPLOAD_PROGRESS")) {
				GetMomentListRequest requestPar = new GetMomentListRequest();
				requestPar.setType("M_BYSRV");
				requestPar.setMomentType("TOPIC");
				// Same type, moment type and service as in initData. The old adapter's stop-video
				// receiver is released before the new adapter takes over the list view.
				requestPar.setServiceId(new Long(serviceId));
				
				momentListAdapter.unregisterStopVideoReceiver();
				momentListAdapter = new MomentListAdapter(aty, listView, requestPar, 1);
			}
		}
	}
}
