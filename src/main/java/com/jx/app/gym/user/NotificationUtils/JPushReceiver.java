/*
 * Handles broadcasts from the JPush SDK, logging every one and acting only on notifications that
 * arrive or are tapped. Both cases read a "refId"/"refType" pair from the JSON in the notification
 * extras. An arriving notification sends an in-app refresh broadcast chosen by refType. A tapped
 * one either opens a screen directly or starts a detail request whose observer
 * (MomentDetailObserver, CalendarTimeBookingObserver, CalendarDetailObserver) opens the screen
 * once data loads. getAppState decides whether the app was alive, and that flag travels to most
 * opened screens as EXTRA_APP_IS_ALIVE.
 */
package com.jx.app.gym.user.NotificationUtils;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.jx.app.gym.request.GetCalendarDetailTask;
import com.jx.app.gym.request.GetCalendarTimeBookingDetailTask;
import com.jx.app.gym.request.MomentDetailLoader;
import com.jx.app.gym.user.ui.myself.calendar.coach.SignInQrCodeActivity;
import com.jx.app.gym.user.ui.myself.training.vip.StudentPlanDetailActivity;
import com.jx.app.gym.user.ui.myself.training.vip.StudentRecodeDetailActivity;
import com.jx.gym.co.calendar.GetCalendarDetailRequest;
import com.jx.gym.co.calendar.GetCalendarTimeBookingDetailRequest;
import com.jx.gym.co.moment.GetMomentDetailRequest;

import java.util.List;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class JPushReceiver extends BroadcastReceiver {
	private static final String TAG = "JPush";

	/**
	 * Results of getAppState; handleNotificationOpened maps FOREGROUND and BACKGROUND to alive and
	 * NOT_RUNNING to not alive.
	 */
	public final static int STATE_FOREGROUND = 1;
	public final static int STATE_BACKGROUND = 2;
	public final static int STATE_NOT_RUNNING = 3;
	/**
	 * Intent extra key under which the appIsAlive flag reaches the screens opened from a tapped
	 * notification.
	 */
	public static final String EXTRA_APP_IS_ALIVE = "app_is_alive";
	public static final String EXTRA_REF_ID = "KEY_REF_ID";
	
	@Override
	public void onReceive(Context context, Intent intent) {
		Bundle bundle = intent.getExtras();

		Log.d(TAG, "[MyReceiver] " + "JPushReceiver " + "接收到推送下来的消息 ");
		Log.d(TAG, "[MyReceiver] onReceive - " + intent.getAction()
				+ ", extras: " + dumpExtras(bundle));

		// Each branch compares an SDK action constant against the intent's action; registration,
		// custom message, rich push and connection changes are only logged.
		if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
			String regId = bundle
					.getString(JPushInterface.EXTRA_REGISTRATION_ID);
			Log.d(TAG, "[MyReceiver] " + "接收Registration Id : " + regId);

		} else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent
				.getAction())) {
			Log.d(TAG, "[MyReceiver] " + "接收到推送下来的自定义消息");

		} else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent
				.getAction())) {
			Log.d(TAG, "[MyReceiver] " + "接收到推送下来的通知");
			handleNotificationReceived(context, bundle);
		} else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent
				.getAction())) {
			Log.d(TAG, "[MyReceiver] " + "用户点击打开了通知");
			handleNotificationOpened(context, bundle);
		} else if (JPushInterface.ACTION_RICHPUSH_CALLBACK.equals(intent
				.getAction())) {
			Log.d(TAG, "[MyReceiver] " + "用户收到到RICH PUSH CALLBACK: "
					+ bundle.getString(JPushInterface.EXTRA_EXTRA));

		} else if (JPushInterface.ACTION_CONNECTION_CHANGE.equals(intent
				.getAction())) {
			boolean connected = intent.getBooleanExtra(
					JPushInterface.EXTRA_CONNECTION_CHANGE, false);
			Log.w(TAG, "[MyReceiver]" + intent.getAction()
					+ " connected state change to " + connected);
		} else {
			Log.d(TAG, "[MyReceiver] Unhandled intent - " + intent.getAction());
		}
	}

	// 打印所有的 intent extra 数据
	private static String dumpExtras(Bundle bundle) {
		// Builds one line per extra. The notification id is read as an int and the connection flag
		// as a boolean so their typed values print; every other key is read as a String.
		StringBuilder sb = new StringBuilder();
		Set<String> keys = bundle.keySet();
		for (String key : keys) {
			if (key.equals(JPushInterface.EXTRA_NOTIFICATION_ID)) {
				sb.append("\nkey:" + key + ", value:"
						+ bundle.getInt(key));
			} else if (key.equals(JPushInterface.EXTRA_CONNECTION_CHANGE)) {
				sb.append("\nkey:" + key + ", value:"
						+ bundle.getBoolean(key));
			} else {
				sb.append("\nkey:" + key + ", value:"
						+ bundle.getString(key));
			}
		}
		return sb.toString();
	}

	private void handleNotificationOpened(Context context, Bundle bundle) {
		String extras = bundle.getString(JPushInterface.EXTRA_EXTRA);
		Log.d(TAG, "extras : "+extras);
		// These empty defaults remain if the extras JSON cannot be parsed or lacks a key. An empty
		// refType matches no branch below, so the tap then only logs.
		String refId="";
		String refType="";
		try {
			JSONObject extrasJson = new JSONObject(extras);
			refId = extrasJson.getString("refId");
			refType=extrasJson.getString("refType");
			Log.d(TAG, "######refId######: " + refId);
			Log.d(TAG, "######refType######: " + refType);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		int state = getAppState(context, context.getPackageName());
		// Starts as true, so only STATE_NOT_RUNNING turns it false.
		boolean appIsAlive = true;
		if (state == STATE_FOREGROUND){
			Log.d(TAG, "###########appp 前台运行############");
			appIsAlive = true;
		}else if (state == STATE_BACKGROUND){
			Log.d(TAG, "###########appp 后台运行############");
			appIsAlive = true;
		}else if (state == STATE_NOT_RUNNING){
			Log.d(TAG, "###########appp 没在运行############");
			appIsAlive = false;
		}
		
		if(refType==null)return;
		// For the branches that parse it, refId must be a decimal long; otherwise Long.parseLong
		// or Long.valueOf throws NumberFormatException. The moment and booking-detail branches
		// load data asynchronously and let their observers open the screen.
		if("REF_MOEMNT".equals(refType)){
		
			GetMomentDetailRequest request = new GetMomentDetailRequest();
			request.setMomentId(Long.parseLong(refId));
			MomentDetailLoader loader = new MomentDetailLoader(context, request, new MomentDetailObserver(this, context, appIsAlive));
			loader.startRequest();
		}else if("REF_CALDENDAR_TIMEBOOKINGDETAIL".equals(refType)){
			GetCalendarTimeBookingDetailRequest request = new GetCalendarTimeBookingDetailRequest();
			request.setBookingId(Long.parseLong(refId));
			GetCalendarTimeBookingDetailTask task = new GetCalendarTimeBookingDetailTask(context, request, new CalendarTimeBookingObserver(this, context, appIsAlive));
			task.startRequest();
			
		}else if("REF_TRAININGPLAN".equals(refType)){
			Intent intent = new Intent(context, StudentPlanDetailActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.putExtra(EXTRA_APP_IS_ALIVE, appIsAlive);
			// plan_type is always 0 for a training-plan notification opened here.
			intent.putExtra("get_student_plan_id",Long.valueOf(refId));
			intent.putExtra("plan_type", 0);
			context.startActivity(intent);
		}else if("REF_CALDENDAR_TIMEBOOKINGLIST".equals(refType)){
			GetCalendarDetailRequest request = new GetCalendarDetailRequest();
			request.setCalendarId(Long.parseLong(refId));
			// This observer is not given appIsAlive, so the approval screen never receives
			// EXTRA_APP_IS_ALIVE.
			GetCalendarDetailTask task = new GetCalendarDetailTask(context, request, new CalendarDetailObserver(this, context));
			task.startRequest();
		}else if("REF_CALDENDAR_TIMEBOOKING_SINGLIST".equals(refType)){
			// Opens the screen directly without EXTRA_APP_IS_ALIVE, as does the training-record
			// branch.
			Intent intent = new Intent(context, SignInQrCodeActivity.class);
			intent.putExtra("calendar_id", Long.valueOf(refId));
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    		context.startActivity(intent);
		}else if("REF_TRAININGRECORD".equals(refType)){
			Intent intent = new Intent(context, StudentRecodeDetailActivity.class);
			intent.putExtra("get_student_plan_id", Long.valueOf(refId));
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(intent);
		}
	}

	/**
	 * Runs when a notification arrives, before any tap, and only broadcasts a refresh action so
	 * open screens can update. Both calendar booking types share ACTION_CALENDAR_STATUS_CHANGE.
	 * Training plan and record notifications send nothing.
	 */
	private void handleNotificationReceived(Context context, Bundle bundle) {
		String extras = bundle.getString(JPushInterface.EXTRA_EXTRA);
		String refId="";
		String refType="";
		Log.d(TAG, "extras : "+extras);
		try {
			JSONObject extrasJson = new JSONObject(extras);
			refId = extrasJson.getString("refId");
			refType=extrasJson.getString("refType");
			Log.d(TAG, "######refId######: " + refId);
			Log.d(TAG, "######refType######: " + refType);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		if(refType==null)return;
		if("REF_MOEMNT".equals(refType)){
			Intent intent = new Intent("ACTION_REFRESH_NOTIFI_PROGRESS");
			context.sendBroadcast(intent);
		}else if("REF_CALDENDAR_TIMEBOOKINGDETAIL".equals(refType)){
			Intent intent = new Intent("ACTION_CALENDAR_STATUS_CHANGE");
			context.sendBroadcast(intent);
		}else if("REF_CALDENDAR_TIMEBOOKINGLIST".equals(refType)){
			Intent intent = new Intent("ACTION_CALENDAR_STATUS_CHANGE");
			context.sendBroadcast(intent);
		}else if("REF_CALDENDAR_TIMEBOOKING_SINGLIST".equals(refType)){
			Intent intent = new Intent("REF_CALDENDAR_TIMEBOOKING_SINGLIST");
			context.sendBroadcast(intent);
		}
		
	}
	
	/**
	 * Reads up to 20 running tasks, most recent first, and classifies the app by where its package
	 * appears as a task's top activity. For example, ours on task 0 gives STATE_FOREGROUND, ours
	 * only on task 2 gives STATE_BACKGROUND, and no match gives STATE_NOT_RUNNING.
	 */
	public int getAppState(Context con, String packageName) {  
	    ActivityManager am = (ActivityManager) con.getSystemService(Context.ACTIVITY_SERVICE);  
	    List<ActivityManager.RunningTaskInfo> list = am.getRunningTasks(20);  
	    // An empty list counts as not running.
	    if (list.isEmpty() || !list.get(0).topActivity.getPackageName().equals(packageName)) {  
	        for (ActivityManager.RunningTaskInfo info : list) {  
	            if (info.topActivity.getPackageName().equals(packageName)) {  
	                return STATE_BACKGROUND;
	            }  
	        }  
	        return STATE_NOT_RUNNING;  
	    } else {  
	        return STATE_FOREGROUND;  
	    }  
	}  

}
