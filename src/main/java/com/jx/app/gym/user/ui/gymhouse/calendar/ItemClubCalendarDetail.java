/*
 * Header view for a club calendar entry. It inflates its layout, fills in the coach, start time,
 * booking count and description from the Calendar, and prepares the first attached video with its
 * preview image. It also starts two background loads whose observers write back into this view's
 * package-visible fields. ServiceDetailObserver fills the related-service card, and
 * MomentListObserver fills mMomentList and puts MomentImageAdapter on the grid. The constructor
 * does not start playback; resumePlay starts it and stopPlayer tears it down, and
 * CommentListAdapter forwards to both.
 */
package com.jx.app.gym.user.ui.gymhouse.calendar;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jx.app.gym.request.MomentListLoader;
import com.jx.app.gym.request.ServiceDetailLoader;
import com.jx.app.gym.user.R;
import com.jx.app.gym.utils.DateUtils;
import com.jx.app.gym.utils.ScreenUtils;
import com.jx.gym.co.moment.GetMomentListRequest;
import com.jx.gym.co.service.GetServiceDetailRequest;
import com.jx.gym.entity.calendar.Calendar;
import com.jx.gym.entity.moment.Moment;
import com.jx.gym.entity.service.Service;
import com.jx.gym.entity.vid.Video;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

import tv.danmaku.ijk.media.player.IjkMediaPlayer;
import tv.danmaku.ijk.media.sample.widget.media.GymMediaController;
import tv.danmaku.ijk.media.sample.widget.media.IjkVideoView;

public class ItemClubCalendarDetail extends LinearLayout {
	private Calendar mCalendar;
	private View fl_play_handle;
	private TextView tx_cal_coach_name;
	private TextView tx_start_time;
	private TextView tx_cal_content;
	TextView tx_service_name;
	TextView tx_sign_up_count;
	ImageView img_service;
	View ll_relate_service;
	View ll_relate_moment;
	View ll_diver_line;
	private TextView tx_appoint_count;
	GridView grid_view;
	MomentImageAdapter mImageAdapter;
	/**
	 * MomentListObserver fills this list with at most six moments. The grid adapter and
	 * MomentItemClickListener read from it.
	 */
	List<Moment> mMomentList = new ArrayList<Moment>();
	private IjkVideoView mVideoView;
	private GymMediaController mMediaController;
	private String mVideoPath;
	/**
	 * ServiceDetailObserver sets this once the service loads, and it stays null until then.
	 * MomentListObserver shows the divider only when it is set.
	 */
	Service mRelateService;

	private String mPreImgPath;

	public ItemClubCalendarDetail(Context context, Calendar calendar) {
		super(context);
		LayoutInflater.from(getContext()).inflate(
				R.layout.item_club_calendar_detail, this);
		mCalendar = calendar;
		fl_play_handle = findViewById(R.id.fl_play_handle);
		tx_cal_coach_name = (TextView) findViewById(R.id.tx_cal_coach_name);
		tx_start_time = (TextView) findViewById(R.id.tx_start_time);
		tx_cal_content = (TextView) findViewById(R.id.tx_cal_content);
		tx_service_name = (TextView) findViewById(R.id.tx_service_name);
		tx_sign_up_count = (TextView) findViewById(R.id.tx_sign_up_count);
		img_service = (ImageView) findViewById(R.id.img_service);
		ll_relate_service = findViewById(R.id.ll_relate_service);
		ll_relate_moment = findViewById(R.id.ll_relate_moment);
		ll_diver_line = findViewById(R.id.ll_diver_line);
		tx_appoint_count = (TextView) findViewById(R.id.tx_appoint_count);
		grid_view = (GridView) findViewById(R.id.grid_view);
		mVideoView = (IjkVideoView) findViewById(R.id.video_view);
		// With a null calendar the view is inflated but stays empty: there is no player, no text
		// and no request.
		if (mCalendar != null) {
			mMediaController = new GymMediaController(getContext(), false);
			// The native player libraries are loaded before the video view is used. stopPlayer
			// ends the profiling session started on the next line.
			IjkMediaPlayer.loadLibrariesOnce(null);
			IjkMediaPlayer.native_profileBegin("libijkplayer.so");
			mVideoView.setMediaController(mMediaController);
			// Only the first video is used, and both its URL and its preview image come from it.
			if (mCalendar.getVideoList() != null
					&& mCalendar.getVideoList().size() > 0) {
				mVideoPath = ((Video) mCalendar.getVideoList().get(0)).getURL();
				mPreImgPath = ((Video) mCalendar.getVideoList().get(0))
						.getPreviewImageURL();
			}
			Log.d("temp", "#####mVideoPath###" + mVideoPath);
			// Without a video URL the play handle is hidden, and resumePlay does nothing.
			if (mVideoPath != null) {
				fl_play_handle.setVisibility(View.VISIBLE);
				mVideoView.setPreviewImagePath(mPreImgPath);
			} else {
				fl_play_handle.setVisibility(View.GONE);
			}
			if (mCalendar.getManagerInfo() != null) {
				tx_cal_coach_name.setText(mCalendar.getManagerInfo().getName());
			}
			// The booking count is shown followed by a fixed caption meaning people signed up.
			tx_appoint_count.setText(mCalendar.getTotalBookingCount()
					.toString() + "  人已报名");
			tx_start_time.setText(DateUtils.formatWithPattern(
					mCalendar.getStartTime(), "yyyy/MM/dd HH:mm"));
			tx_cal_content.setText(mCalendar.getDescription());
			Log.d("temp", "########mCalendar.getRefId()#########"
					+ mCalendar.getRefId());
			// A non-empty refId is parsed with Long.valueOf as the service id. A null or empty
			// refId hides the related-service block, and no request is made for it.
			if (mCalendar.getRefId() != null
					&& !mCalendar.getRefId().equals("")) {
				GetServiceDetailRequest request = new GetServiceDetailRequest();
				request.setServiceId(Long.valueOf(mCalendar.getRefId()));
				ServiceDetailLoader loader = new ServiceDetailLoader(
						getContext(), request, new ServiceDetailObserver(this));
				loader.startRequest();

			} else {
				ll_relate_service.setVisibility(View.GONE);
			}
			// Related moments are requested for every non-null calendar, whether or not it links a
			// service.
			getRelateMoment();
		}

	}

	/**
	 * The path is set again on every call, because stopPlayer releases the player.
	 */
	public void resumePlay() {
		if (mVideoView != null && mVideoPath != null) {
			mVideoView.setVideoPath(mVideoPath);
			mVideoView.start();
		}

	}

	/**
	 * Stops playback, releases the player, ends background playback, and then closes the native
	 * profiling session.
	 */
	public void stopPlayer() {
		if (mVideoView != null) {
			mVideoView.stopPlayback();
			mVideoView.release(true);
			mVideoView.stopBackgroundPlay();

			IjkMediaPlayer.native_profileEnd();
		}
	}

	private void getRelateMoment() {
		GetMomentListRequest request = new GetMomentListRequest();
		request.setCalendarId(mCalendar.getId().toString());
		// Asks for the moments tied to this calendar by its id, with the request type
		// M_BYTOPIC_CAL.
		request.setType("M_BYTOPIC_CAL");
		MomentListLoader loader = new MomentListLoader(getContext(), request,
				new MomentListObserver(this));
		loader.startRequest();
	}

	/**
	 * Grid adapter over mMomentList that shows one rounded 50dp thumbnail per moment. As an inner
	 * class, it reads the outer list directly.
	 */
	class MomentImageAdapter extends BaseAdapter {

		private Context context;

		public MomentImageAdapter(Context context) {
			this.context = context;

		}

		@Override
		public int getCount() {
			return mMomentList.size();
		}

		@Override
		public Object getItem(int i) {
			return mMomentList.get(i);
		}

		@Override
		public long getItemId(int i) {
			return 0;
		}

		@Override
		public View getView(int i, View view, ViewGroup viewgroup) {
			RoundedImageView rim;
			// A new cell gets a fixed size, center-crop, rounded corners and a placeholder. A
			// recycled cell keeps its previous bitmap until the new load finishes.
			if (view == null) {
				rim = new RoundedImageView(context);
				rim.setLayoutParams(new AbsListView.LayoutParams(ScreenUtils.dpToPx(
						getContext(), 50.0F), ScreenUtils.dpToPx(getContext(), 50.0F)));
				rim.setScaleType(RoundedImageView.ScaleType.CENTER_CROP);
				rim.setCornerRadius(3.0f);
				rim.setImageResource(R.drawable.default_loading_bg_small);
			} else {
				rim = (RoundedImageView) view;
			}
			if (i < mMomentList.size()) {
				final Moment moment = mMomentList.get(i);
				String url = null;
				// An image moment uses its first image URL, and any other moment uses its first
				// video's preview. If neither exists, url stays null.
				if ("IMG".equals(moment.getResourceType())) {
					if (moment.getImageURLs() != null
							&& moment.getImageURLs().length > 0) {
						url = moment.getImageURLs()[0];
					}
				} else {

					if (moment.getVideoList() != null
							&& moment.getVideoList().size() > 0) {
						url = ((Video) moment.getVideoList().get(0)).getPreviewImageURL();
					}
				}
				// The load runs in the background at 100x100, and MomentImageLoadListener puts the
				// bitmap into this cell when it is done.
				com.nostra13.universalimageloader.core.ImageLoader.getInstance().loadImage(url,
						new com.nostra13.universalimageloader.core.assist.ImageSize(100, 100), new MomentImageLoadListener(this, rim));

			}

			return rim;
		}

	}

}
