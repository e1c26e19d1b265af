/*
 * Handles requests that bound clients send through a Messenger. A transcode request carries two
 * paths, start and end times in milliseconds and a cut type in the Message's Bundle. A progress
 * request starts a loop that pings the client once a second. The most recent replyTo is kept as
 * the shared target for those pings, and the loop runs until the finished flag turns true.
 */
package com.jx.app.gym.user.services;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.util.Log;
import android.widget.Toast;

import net.mivivex.androidtranscoder.MediaTranscoder;

public class VideoService extends Service {
	private final String logTag="videoservice";
	private boolean finished=false;
	public static final int MSG_NONE=0;
	public static final int MSG_TRANSCODE=100;
	public static final int MSG_STOP=101;
	public static final int MSG_PROGRESS=102;
	public static final int STATUS_STARTED=1;
	public static final int STATUS_PROGRESS=2;
	public static final int STATUS_FINISHED=3;

	/**
	 * Progress ticks are queued on this second handler, so removeMessages must target it and not
	 * the handler behind messenger.
	 */
	VideoHandler progressHandler;
	final Messenger messenger = new Messenger(new VideoHandler());
	
	/**
	 * Overwritten by each incoming message that carries a replyTo.
	 */
	private Messenger replyMessenger;
	
	public VideoService() {
		super();
		progressHandler=new VideoHandler();
	}

	@Override
	public IBinder onBind(Intent intent) {
		return messenger.getBinder();
	}
	
	class VideoHandler extends Handler {
		@Override
		public void handleMessage(Message msg) {
			int what = msg.what;
			if (msg.replyTo != null)
				replyMessenger = msg.replyTo;
			switch (what) {
			case MSG_TRANSCODE:
				Log.d(logTag,"##########msg.getData().getString input_path############"+msg.getData().getString("input_path"));
				Log.d(logTag,"##########msg.getData().getString output_path############"+msg.getData().getString("output_path"));
				Log.d(logTag,"##########msg.getData().int start_ms############"+msg.getData().getInt("start_ms"));
				Log.d(logTag,"##########msg.getData().int end_ms############"+msg.getData().getInt("end_ms"));
				Log.d(logTag,"##########msg.getData().int cut_type############"+msg.getData().getInt("cut_type"));
				int cutType=msg.getData().getInt("cut_type");
				String inputPath = msg.getData().getString("input_path");
				String outputPath = msg.getData().getString("output_path");
				int startMS = msg.getData().getInt("start_ms");
				int endMS = msg.getData().getInt("end_ms");
				// getString returns null for a missing key, so a request lacking either path is
				// ignored; missing ints read as 0.
				if(inputPath!=null && outputPath!=null)
					startTranscode(cutType, inputPath, outputPath, startMS, endMS);
				break;
			case MSG_STOP:
				
				break;
			case MSG_PROGRESS:
				// Each tick sends one MSG_PROGRESS and reposts itself after 1000 ms; once finished
				// is true, a tick cancels the pending ones instead.
				if (!finished) {
					Message prgMsg = Message.obtain();
					prgMsg.what = MSG_PROGRESS;
					try {
						replyMessenger.send(prgMsg);
					} catch (RemoteException e) {
						e.printStackTrace();
					}
					progressHandler.sendEmptyMessageDelayed(MSG_PROGRESS, 1000);
				} else {
					progressHandler.removeMessages(MSG_PROGRESS);
				}
			default:
				break;
			}
		}
		
	}
	
	private MediaTranscoder transcoder;

	@Override
	public void onCreate() {
		super.onCreate();
		try {
		// If getInstance throws, its message shows in a long toast and transcoder stays null.
		transcoder=MediaTranscoder.getInstance();
		} catch (Exception e) {
			Toast.makeText(this, e.getMessage(), Toast.LENGTH_LONG).show();
		}
	}
	@Override
	public void onDestroy() {
		// Nothing sets finished while no transcode runs, so the polling ends with the service.
		finished = true;
		progressHandler.removeMessages(MSG_PROGRESS);
		super.onDestroy();
	}

	private void startTranscode(int cutType,String inputPath, String outputPath, int startMS, int endMS) {

	}
}
