/*
 * Shows a radar screen that puts the current user's avatar in the scanner, shows the stored
 * address, and fetches a moment list whose items are placed around the scanner. startScan turns
 * the searching state on, builds a request of type "M_BYHLEP" with the stored coordinates when a
 * location exists, and runs it through GetRadarMomentListTask. When the response arrives,
 * searching stops, the list goes to random_user_frame, two rings of slots are generated and show()
 * lays the items out. The title bar's right button reruns the scan, and its back button closes the
 * screen.
 */
package com.jx.app.gym.user.ui.radar;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jx.app.gym.app.AppManager;
import com.jx.app.gym.callback.BaseRequestTask;
import com.jx.app.gym.ui.widgets.AppTitleBar;
import com.jx.app.gym.ui.widgets.TitleBarClickListener;
import com.jx.app.gym.user.R;
import com.jx.app.gym.user.ui.base.MyBaseActivity;
import com.jx.gym.co.moment.GetMomentListRequest;
import com.jx.gym.co.moment.GetMomentListResponse;
import com.jx.gym.entity.account.User;
import com.jx.gym.entity.moment.Moment;

import org.kymjs.kjframe.KJBitmap;
import org.kymjs.kjframe.ui.BindView;

import java.util.List;

public class RadarActivity extends MyBaseActivity {


	@BindView(id=R.id.app_title_bar)
	private AppTitleBar app_title_bar;
	
	@BindView(id=R.id.sacner_avatar)
	private ImageView sacner_avatar;
	
	@BindView(id=R.id.tx_location)
	private TextView tx_location;
	
	@BindView(id=R.id.search_device_view)
	SearchDevicesView search_device_view;
	
	@BindView(id=R.id.random_user_frame)
	RandomImageFrameLayout random_user_frame;
		
	/*
	 * 用户头像或者健身房LOGO的下载器
	 */
	private KJBitmap kjBitmap;
	
	@Override
	public void setRootView() {
		setContentView(R.layout.activity_radar);
	}
	
	@Override
	public void initData() {
		super.initData();
		
		Log.d("temp","####### search_device_view.setEnabled(true)#########");
		// Clears the will-not-draw flag so the search view's own drawing is performed.
		search_device_view.setWillNotDraw(false);
		
		app_title_bar.setTitleText(R.string.str_radar_area);
		app_title_bar.setTitleRightImg(R.drawable.refresh_nor);
		app_title_bar.setOnClickListener(new TitleBarClickListener() {
			
			@Override
			public void onNextClicked() {
				startScan();
			}
			
			@Override
			public void onBackClicked() {
				finish();
			}
		});
		
		kjBitmap = AppManager.getInstance().getKJBitmap();
		// The avatar is loaded only when user detail info exists; otherwise sacner_avatar keeps
		// what the layout gives it.
		if (AppManager.getInstance().getUserDetailInfo() != null) {
			User user = AppManager.getInstance().getUserDetailInfo()
					.getUser();
			kjBitmap.display(sacner_avatar,user.getHeadImgURL(),300,300);
		}
		
		startScan();
		
		
		
		if (AppManager.getInstance().getLocation() != null) {
			tx_location.setText(AppManager.getInstance().getLocation().getAddrStr());
		}
		
	}
	
	@Override
	protected void onResume() {
		
		super.onResume();
	}
	
	@Override
	public void widgetClick(View v) {
		super.widgetClick(v);

		switch (v.getId()) {

		}
	}
	
	/**
	 * Each call starts a new request; if no location is stored, the request goes out without
	 * coordinates.
	 */
	final void startScan(){
		search_device_view.setSearching(true);
		
		GetMomentListRequest getMomentListRequest = new GetMomentListRequest();
		getMomentListRequest.setType("M_BYHLEP");
		if (AppManager.getInstance().getLocation() != null) {
			getMomentListRequest.setUserLat(new Double(AppManager.getInstance().getLocation().getLatitude()));
			getMomentListRequest.setUserLng(new Double(AppManager.getInstance().getLocation().getLongitude()));
		}
		GetRadarMomentListTask getRadarMomentListTask = new GetRadarMomentListTask(
				aty, getMomentListRequest,
				new BaseRequestTask.DataObserver<GetMomentListResponse>() {

					@Override
					public void onLoadFailObserver(String arg0, String arg1) {

					}

					@Override
					public void onLoadFinishObserver(
							GetMomentListResponse getMomentListResponse) {
						// Searching stops only on a finished load; the failure observer leaves the
						// view as it is.
						search_device_view.setSearching(false);
						
						List<Moment> list = getMomentListResponse.getList();
						
						for(Moment moment : list){
							Log.d("temp","#######moment.getDistance()########"+moment.getDistance());
						}
						
						
						// Ring 1 must be set first because index 1 clears earlier slots; the two
						// calls then give eight slots. Ring 1 offsets are 30..89 px and ring 2
						// offsets are 110..199 px, so at most eight moments are placed.
						random_user_frame.setMomentList(list);
						
						random_user_frame.setLoopRange(1, 30, 90);
						random_user_frame.setLoopRange(2, 110, 200);
						
						random_user_frame.show();
						

					}
				});

		getRadarMomentListTask.startRequest();
	}


	
	/**
	 * Wraps the moment-list request, registers the caller's observer for the result, and turns off
	 * the progress dialog so the scan animation is the only feedback.
	 */
	public class GetRadarMomentListTask extends BaseRequestTask<GetMomentListRequest, GetMomentListResponse> {
		
		public GetRadarMomentListTask(Context context, GetMomentListRequest request,BaseRequestTask.DataObserver<GetMomentListResponse> dataObserver) {
			super(context, request);
			this.registerDataObserver(dataObserver);
			super.setShowProgressDialog(false);
		}
	}
}
