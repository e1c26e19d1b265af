/*
 * Shows the list of system-owned event services, loaded by CompetitionList into the XListView. A
 * progress dialog is shown around each request, and an empty-state view is toggled from the
 * reported total size. initData loads once and then registers a receiver for a refresh action.
 * Each matching broadcast builds a fresh request and list loader. The receiver lives from initData
 * until onDestroy.
 */
package com.jx.app.gym.user.ui.gymknowledge.competition;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;
import android.view.View;

import com.jx.app.gym.adapter.base.BaseXListAdapter;
import com.jx.app.gym.callback.BaseRequestTask;
import com.jx.app.gym.thirdwidget.xlistview.XListView;
import com.jx.app.gym.ui.widgets.AppTitleBar;
import com.jx.app.gym.user.R;
import com.jx.app.gym.user.adapter.CompetitionList;
import com.jx.app.gym.user.ui.base.NoLoginBaseActivity;
import com.jx.gym.co.service.GetServiceListRequest;

import java.util.ArrayList;
import java.util.List;

import org.kymjs.kjframe.ui.BindView;

/**
 * 赛事列表
 * 
 */
public class CompetitionListActivity extends NoLoginBaseActivity implements BaseRequestTask.LoadStateObserver
{
	@BindView( id = R.id.app_title_bar )
	private AppTitleBar app_title_bar;//标题栏

	@BindView( id = R.id.xlist_view )
	private XListView xlist_view;//列表
	
	/**
	 * Empty-state view, shown by mOnTotalSizeChangeListener only when the list reports no items.
	 */
	@BindView(id = R.id.no_data_handle)
	View no_data_handle;
	
	/**
	 * Created in initData; onDestroy unregisters it, so it must exist by the time the activity is
	 * destroyed.
	 */
	private UpdateBroadcastReceiver broadcastReceiver;
	
	
	
	@Override
	public void initData()
	{
		super.initData();
		refreshData();
		app_title_bar.setTitleText("赛事列表");
		// The filter already restricts delivery to this action; the receiver checks the action
		// string again before refreshing.
		IntentFilter intent = new IntentFilter();    
		intent.addAction("ACTION_REFRESH_SIGN_DONE_PROGRESS");
		broadcastReceiver = new UpdateBroadcastReceiver();
		// The receiver is registered here and unregistered in onDestroy.
		this.registerReceiver(broadcastReceiver, intent);     
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		unregisterReceiver(broadcastReceiver);
	}
	
	
	
	/**
	 * Each call builds a new request and a new CompetitionList, so a refresh starts from scratch
	 * rather than reusing earlier list state.
	 */
	private void refreshData()
	{
		GetServiceListRequest request = new GetServiceListRequest(); 
        List<String> ownerIdList = new ArrayList<String>();
        // The owner list holds the single owner "SYSTEM", paired with ownership type OS_SYSTEM and
        // service type SRVTYPE_EVENT to select system events.
        ownerIdList.add("SYSTEM");
		request.setOwnerIdList(ownerIdList);
		request.setOwnerShipType("OS_SYSTEM");
		request.setServiceType("SRVTYPE_EVENT");
		
		// Passing this as the load-state observer makes the list call onPreRequest and
		// onLoadFinish, which show and hide the progress dialog.
		CompetitionList eventList = new CompetitionList(aty,xlist_view,request,this);
		eventList.setOnTotalSizeChangeListener(mOnTotalSizeChangeListener);
		eventList.loadData();
	}
	
	
	@Override
	public void setRootView() {
		setContentView(R.layout.activity_competition_list);
	}

	@Override
	public void onPreRequest() {
		this.showProgressDialog();
	}
	@Override
	public void onLoadFinish() {
		this.disMissProgressDialog();
	}

	private class UpdateBroadcastReceiver extends BroadcastReceiver
	{    
		@Override    
		public void onReceive(Context context, Intent intent)
		{  
			if (intent.getAction().equals("ACTION_REFRESH_SIGN_DONE_PROGRESS"))
			{
				refreshData();
			}
		}    
	}  
	
	   /**
	    * A total of 0 shows the empty-state view and any positive total, for example 3, hides it.
	    */
	   BaseXListAdapter.OnTotalSizeChangeListener mOnTotalSizeChangeListener = new  BaseXListAdapter.OnTotalSizeChangeListener() {
	  		
	  		@Override
	  		public void onTotalSizeChange(int totalSize) {
	  			     			
	  			     			Log.d("totalSize", "#######totalSize#######"+totalSize);
	  			     			if(totalSize > 0){
	  			     				no_data_handle.setVisibility(View.GONE);
	  			     			}else{
	  			     				no_data_handle.setVisibility(View.VISIBLE);
	  			     			}
	  		}
	     };
}
