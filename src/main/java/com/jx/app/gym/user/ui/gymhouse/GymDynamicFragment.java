/*
 * Builds the club activity page: a gallery of videos, a gallery of member moments, a notification
 * item and a more button. onCreateView finds the views and attaches the two adapters in
 * setupGalleries. It then starts three requests, for club detail, member moments and
 * notifications, and hands this fragment to each request's callback. The adapters read the
 * fragment's videos and moments lists directly, so code that changes those lists has to notify the
 * adapters before the galleries redraw. The club must be set before the view is created, since all
 * three requests read its id.
 */
package com.jx.app.gym.user.ui.gymhouse;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jx.app.gym.request.GetClubDetailTask;
import com.jx.app.gym.request.GetClubUserMomentListTask;
import com.jx.app.gym.request.NotificationListLoader;
import com.jx.app.gym.user.R;
import com.jx.app.gym.user.ui.item.ItemGymHouseGallery;
import com.jx.app.gym.user.ui.item.ItemGymVipMoment;
import com.jx.app.gym.user.ui.item.ItemNotification;
import com.jx.gym.co.club.GetClubDetailRequest;
import com.jx.gym.co.moment.GetClubUserMomentListRequest;
import com.jx.gym.co.notification.GetNotificationListRequest;
import com.jx.gym.entity.club.Club;
import com.jx.gym.entity.moment.Moment;
import com.jx.gym.entity.vid.Video;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ValidFragment")
public class GymDynamicFragment extends Fragment{
	 /**
	  * These views, adapters and lists are package-private, so other classes in this package can
	  * reach them.
	  */
	 Gallery videoGallery, momentGallery;
	 VideoGalleryAdapter videoAdapter;
	 MomentAdapter momentAdapter;
	 private ItemGymHouseGallery galleryItem;
	 ItemNotification notificationItem;
	 TextView videoAdTitle, moreButton;
	
	 Club club; 
	 Context context;
	 LinearLayout videoSeparator, momentSeparator;
	 List<Video> videos = new ArrayList<Video>();
	 List<Moment> moments = new ArrayList<Moment>();

	public GymDynamicFragment() {
		super();
	}

	public Club getClub() {
		return club;
	}

	public void setClub(Club club) {
		this.club = club;
	}

	public Context getHostContext() {
		return context;
	}

	public void setHostContext(Context context) {
		this.context = context;
	}

	@Override
	public View onCreateView(final LayoutInflater inflater,
			final ViewGroup container, final Bundle savedInstanceState) {
		final View view = inflater.inflate(R.layout.fragment_gym_dynamic,
				container, false);

		videoAdapter = new VideoGalleryAdapter(getActivity());
		videoGallery = (Gallery) view
				.findViewById(R.id.gym_house_video_img_gallery);

		momentAdapter = new MomentAdapter();
		momentGallery = (Gallery) view
				.findViewById(R.id.gym_house_vip_dynamic_gallery);
		notificationItem = (ItemNotification) view
				.findViewById(R.id.item_nofification1);
		videoSeparator = (LinearLayout) view
				.findViewById(R.id.videoSeperatorLayout);
		momentSeparator = (LinearLayout) view
				.findViewById(R.id.momentSeperatorLayout);
		videoAdTitle = (TextView) view
				.findViewById(R.id.tx_ad_video);
		moreButton = (TextView) view
				.findViewById(R.id.btn_more);
		moreButton.setOnClickListener(new OpenNotificationMomentListener(GymDynamicFragment.this));

		// setupGalleries uses the gallery fields found above, so it must run after the lookups.
		setupGalleries();
		loadClubDetail();
		loadMoments();
		loadNotification();
		return view;
	}

	private void loadNotification() {
		GetNotificationListRequest request = new GetNotificationListRequest();
		request.setRefId(club.getClubId());
		request.setRefType("REF_CLUB");
		// Unlike the other two requests, this one takes the host context field rather than
		// getActivity(), so setHostContext must have been called.
		NotificationListLoader loader = new NotificationListLoader(context,
				request, new NotificationListCallback(GymDynamicFragment.this));
		loader.startRequest();
	}

	public void setupGalleries() {
		videoGallery.setSpacing(10);
		videoGallery.setAdapter(videoAdapter);
		momentGallery.setSpacing(10);
		momentGallery.setAdapter(momentAdapter);
	}

	private void loadClubDetail() {
		GetClubDetailRequest request = new GetClubDetailRequest();
		request.setClubId(club.getClubId());
		GetClubDetailTask task = new GetClubDetailTask(getActivity(), request,
				new ClubDetailVideoCallback(GymDynamicFragment.this));
		task.startRequest();
	}

	private void loadMoments() {
		GetClubUserMomentListRequest request = new GetClubUserMomentListRequest();
		request.setClubId(club.getClubId());
		request.setClubUserType("C_MEMBER");
		// Asks for three moments per page, the same cap MomentAdapter applies when counting.
		request.setObjectPerPage(3);
		GetClubUserMomentListTask task = new GetClubUserMomentListTask(
				getActivity(), request, new ClubUserMomentCallback(
						GymDynamicFragment.this));
		task.startRequest();
	}

	/**
	 * The adapter is an inner, non-static class, so getCount and getView read the outer videos
	 * list as it stands at each call.
	 */
	public class VideoGalleryAdapter extends BaseAdapter {
		private Context context;

		public VideoGalleryAdapter(Context context) {
			this.context = context;
		}

		private Resources resources() {
			return null;
		}

		@Override
		public int getCount() {
			return videos.size();
		}

		@Override
		public Object getItem(int position) {
			// Returns the position itself, not the Video at that position.
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ItemGymHouseGallery item = null;
			// Builds a new ItemGymHouseGallery only when there is no recycled view. A recycled
			// view is cast back and refilled with update.
			if (convertView == null) {
				item = new ItemGymHouseGallery(context);

			} else {
				item = (ItemGymHouseGallery) convertView;
			}
			item.update(videos.get(position), position);
				return item;
		}
		}

		public class MomentAdapter extends BaseAdapter {
			@Override	
			public int getCount() {
				// Shows at most three moments: a list of 5 gives 3, and a list of 2 gives 2.
				return moments.size() < 3 ? moments
						.size() : 3;
			}

			@Override
			public Object getItem(int position) {
				// Unlike the video adapter, returns the Moment itself.
				return moments.get(position);
			}

			@Override
			public long getItemId(int position) {
				return position;
			}

			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				ItemGymVipMoment item = null;
				if (convertView == null) {
					item = new ItemGymVipMoment(getActivity());

				} else {
					item = (ItemGymVipMoment) convertView;
				}
				item.update(moments.get(position));
				return item;
			}
	}

}
