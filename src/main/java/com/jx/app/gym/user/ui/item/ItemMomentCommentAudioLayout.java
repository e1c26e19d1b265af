/*
 * Renders a voice comment inside a moment's comment list. initView inflates the layout, and update
 * sizes the voice bubble by duration. A tap stops playback in progress, or otherwise downloads the
 * voice file to a fixed temp path. The download result goes to AudioLoadCallback, and the handler
 * gets this row.
 */
package com.jx.app.gym.user.ui.item;

import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jx.app.gym.request.AudioPlayer;
import com.jx.app.gym.user.R;
import com.jx.app.gym.utils.ScreenUtils;
import com.jx.app.gym.utils.StoragePaths;

import org.kymjs.kjframe.KJHttp;

import java.io.File;

public class ItemMomentCommentAudioLayout extends ItemMomentCommentBaseLayout implements OnClickListener {
	private RelativeLayout voice_play_handle;
	private TextView tx_voice_length;

	private final int MSG_CHANGE_PALY_ICON = 0;
	int iconIndex = 0;
	boolean playing = false;
	/**
	 * Static, so one player is shared by every row, and a tap on any row sees playback started
	 * from another.
	 */
	static AudioPlayer playManage;

	ImageView icon_voice_playing, read_indicator;

	/**
	 * AudioHandler is given this row.
	 */
	Handler mHandler = new AudioHandler(this);

	public ItemMomentCommentAudioLayout(Context context) {
		super(context);
	}
	/**
	 * Static, so one flag is shared by all rows.
	 */
	public static boolean mScrolling = false;
	@Override
	public void initView() {
		LayoutInflater.from(getContext()).inflate(R.layout.item_monment_comment_item_audio, this);
		voice_play_handle = (RelativeLayout) findViewById(R.id.voice_play_handle);
		tx_voice_length = (TextView) findViewById(R.id.tx_voice_length);
		icon_voice_playing = (ImageView) findViewById(R.id.icon_voice_playing);
		voice_play_handle.setOnClickListener(this);

		read_indicator = (ImageView) findViewById(R.id.read_indicator);
	}

	@Override
	public void update() {
		// mComment and its user must already be set before update runs.
		commentUserName.setText( mComment.getUser().getName() +":");
		if (mComment.getIsVoiceYN() != null && mComment.getIsVoiceYN().equals("Y")) {
			voice_play_handle.setVisibility(View.VISIBLE);

			ViewGroup.LayoutParams lp = voice_play_handle.getLayoutParams();
			Log.d("temp", "########lp.width############" + lp.width);
			// The length defaults to 1 s and is clamped to at least 1. The width is 120dp plus 10
			// px per second, so 5 s at density 2 gives 240 + 50 = 290 px.
			int length = 1;
			if (mComment.getVoice() != null && mComment.getVoice().getDuration() != null) {
				length = mComment.getVoice().getDuration().intValue();
			}
			if (length < 1) {
				length = 1;
			}
			lp.width = ScreenUtils.dpToPx(getContext(),120)+ length * 10;
			Log.d("temp", "########lp.width############" + lp.width);
			voice_play_handle.setLayoutParams(lp);
			tx_voice_length.setVisibility(View.VISIBLE);
			tx_voice_length.setText(length + "s");
		} else {
			voice_play_handle.setVisibility(View.GONE);
			tx_voice_length.setVisibility(View.GONE);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.voice_play_handle:
			if (playManage != null && playManage.isPlaying()) {
				playing = false;
				playManage.stop();
			} else {

				KJHttp kjhttp = new KJHttp();
				// Every download writes to the same recordFile.pcm in the temp dir, so each new
				// download replaces the previous file.
				String targkey = StoragePaths.getInstance().getTempDir() + File.separator + "recordFile.pcm";
				String keyStr = mComment.getVoice().getURL();
				kjhttp.download(targkey, keyStr, mHttpCB);

			}
			break;
		}
	}


	/**
	 * Created with the row, so it exists before any click starts a download.
	 */
	org.kymjs.kjframe.http.HttpCallBack mHttpCB = new AudioLoadCallback(this);

	
	

}
