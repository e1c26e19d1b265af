/*
 * Callback that JPushReceiver hands to MomentDetailLoader when a moment notification is tapped.
 * When the loaded response carries a moment, it opens CommentListActivity with that moment and the
 * appIsAlive flag. A failed load, or a response without a moment, opens nothing.
 */
package com.jx.app.gym.user.NotificationUtils;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.jx.app.gym.callback.BaseRequestTask.DataObserver;
import com.jx.app.gym.user.ui.momentdetails.CommentListActivity;
import com.jx.app.gym.utils.PrefsUtils;
import com.jx.gym.co.moment.GetMomentDetailResponse;

class MomentDetailObserver implements DataObserver{
	final JPushReceiver receiver;
	final Context context;
	final boolean appIsAlive;
	
	MomentDetailObserver(JPushReceiver receiver, Context context, boolean appIsAlive){
		this.receiver = receiver;
		this.context = context;
		this.appIsAlive = appIsAlive;
	}
	@Override
	public void onLoadFinishObserver(Object data) {

		showMomentDetail((GetMomentDetailResponse)data);
	}
	@Override
	public void onLoadFailObserver(String msg, String code) {
		
	}
	
	public void showMomentDetail(GetMomentDetailResponse result) {
		Log.d("temp", "%%%%%%%%%%%%getData(result.getMoment())%%%%%%%" + "getData(result.getMoment(%%%%%%%%%%%%%%%"+result.getMoment());
    if(result.getMoment() != null){
        Intent intent = new Intent(context,CommentListActivity.class);
        intent.putExtra("moment", result.getMoment());
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(JPushReceiver.EXTRA_APP_IS_ALIVE, appIsAlive);
        
        // Only moments typed "MOMENT" leave FROM_FAST_QA unset; any other type, including null,
        // marks the screen as opened for a fast Q&A item.
        if("MOMENT".equals(result.getMoment().getMomentType())){
        	
        }else{
        	intent.putExtra("FROM_FAST_QA", true);
        }
        
        // Records the message as unread through the IS_READ_MESSAGE preference before the comment
        // screen opens.
        PrefsUtils.putBoolean2(context, "IS_READ_MESSAGE", false);
		context.startActivity(intent);
    }
}}
