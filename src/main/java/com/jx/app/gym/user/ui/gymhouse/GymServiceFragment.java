/*
 * Shows a club's service page: a set of buttons that open club screens, and a block with the
 * club's latest notification. onCreateView starts the notification load, finds the views and makes
 * this fragment the click handler for all of them. GymNotificationCallback later fills the block
 * and calls updateNotificationStyle. The appointment buttons first check that a user is logged in
 * and belongs to the shown club. Coach appointment goes a step further: it asks for the user's
 * trainers and lets TrainerListCallback open the booking screen. The club from setClub is passed
 * as an extra to each screen this class opens.
 */
package com.jx.app.gym.user.ui.gymhouse;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jx.app.gym.app.AppManager;
import com.jx.app.gym.request.NotificationListLoader;
import com.jx.app.gym.request.TrainerListLoader;
import com.jx.app.gym.user.R;
import com.jx.app.gym.user.ui.coach.CoachListActivity;
import com.jx.app.gym.user.ui.course.CourseListActivity;
import com.jx.app.gym.user.ui.gymhouse.instrument.InstrumentListActivity;
import com.jx.app.gym.user.ui.gymhouse.service.AppointToGymHouseActivity;
import com.jx.app.gym.user.ui.gymhouse.service.CymClubCommentActivity;
import com.jx.app.gym.user.ui.gymhouse.service.GymHouseCourseActivity;
import com.jx.app.gym.user.ui.notificationmom.NotificationMomentActivity;
import com.jx.gym.co.account.GetTrainerListRequest;
import com.jx.gym.co.notification.GetNotificationListRequest;
import com.jx.gym.entity.club.Club;
import com.jx.gym.entity.notification.Notification;

import org.kymjs.kjframe.ui.ViewInject;

import java.util.List;

@SuppressLint("ValidFragment")
public class GymServiceFragment extends Fragment implements
		android.view.View.OnClickListener {

	private RelativeLayout btnAppointCourse, btnAppointCoach,
			btnEquipmentVideo, btnClubCourse, btnClubCoach, btnClubComment;

	private RelativeLayout btnAppointToShop;
	private Club club;
	/**
	 * Package-private fields written by GymNotificationCallback: the block, the notification shown
	 * in it, and its image and text views.
	 */
	RelativeLayout reNotification;
	Notification notification;
	ImageView pointImage, notificationTypeImage;

	TextView notificationTitle, notificationContent, notificationTime;

	public GymServiceFragment() {
		super();
	}

	public Club getClub() {
		return club;
	}

	public void setClub(Club club) {
		this.club = club;

	}

	@Override
	public View onCreateView(final LayoutInflater inflater,
			final ViewGroup container, final Bundle savedInstanceState) {
		final View view = inflater.inflate(R.layout.fragment_gym_service,
				container, false);
		setupViews();
		// Like the click handlers, this does nothing when no club has been set.
		loadNotification();
		btnAppointToShop = (RelativeLayout) view
				.findViewById(R.id.btn_appointment_to_shop);
		reNotification = (RelativeLayout) view
				.findViewById(R.id.re_notification);
		notificationTitle = (TextView) view
				.findViewById(R.id.notification_moment_title);
		notificationContent = (TextView) view
				.findViewById(R.id.notification_moment_content);
		notificationTime = (TextView) view
				.findViewById(R.id.notification_moment_time);
		notificationTypeImage = (ImageView) view
				.findViewById(R.id.notification_type_img);

		// The whole block, its title, its content and its type image all lead to the same
		// notification screen in onClick.
		notificationTypeImage.setOnClickListener(this);
		notificationTitle.setOnClickListener(this);
		notificationContent.setOnClickListener(this);
		reNotification.setOnClickListener(this);

		pointImage = (ImageView) view.findViewById(R.id.img_point);

		btnAppointToShop.setOnClickListener(this);
		btnAppointCourse = (RelativeLayout) view
				.findViewById(R.id.btn_appoint_course);
		btnAppointCourse.setOnClickListener(this);
		btnAppointCoach = (RelativeLayout) view
				.findViewById(R.id.btn_appoint_coach);
		btnAppointCoach.setOnClickListener(this);
		btnEquipmentVideo = (RelativeLayout) view
				.findViewById(R.id.btn_equiment_video);
		btnEquipmentVideo.setOnClickListener(this);
		btnClubCourse = (RelativeLayout) view
				.findViewById(R.id.btn_club_course);
		btnClubCourse.setOnClickListener(this);
		btnClubCoach = (RelativeLayout) view.findViewById(R.id.btn_club_coach);
		btnClubCoach.setOnClickListener(this);
		btnClubComment = (RelativeLayout) view
				.findViewById(R.id.btn_club_comment);
		btnClubComment.setOnClickListener(this);
		return view;
	}

	private void loadNotification() {
		if (club == null) {
			return;
		}
		GetNotificationListRequest request = new GetNotificationListRequest();
		request.setRefId(club.getClubId());
		request.setRefType("REF_CLUB");
		NotificationListLoader loader = new NotificationListLoader(
				getActivity(), request, new GymNotificationCallback(this));
		loader.startRequest();
	}

	private void setupViews() {

	}

	/**
	 * Styles the block by the notification's label. DISCOUNT, EVENT and MSG each pick their own
	 * title color, dot and seal; e.g. EVENT gives light_green4, dot_2 and seal_1. Any other label
	 * leaves the views as they were. The method reads the notification field, so that field must
	 * be set first.
	 */
	final void updateNotificationStyle() {
		String label = notification.getLabel();
		if (label.equals("DISCOUNT")) {
			pointImage.setImageResource(R.drawable.dot_3);
			notificationTitle.setTextColor(getActivity().getResources()
					.getColor(R.color.light_red7));
			notificationTypeImage.setImageResource(R.drawable.seal_3);
		} else if (label.equals("EVENT")) {
			notificationTitle.setTextColor(getActivity().getResources()
					.getColor(R.color.light_green4));
			pointImage.setImageResource(R.drawable.dot_2);
			notificationTypeImage.setImageResource(R.drawable.seal_1);
		} else if (label.equals("MSG")) {
			notificationTitle.setTextColor(getActivity().getResources()
					.getColor(R.color.light_red6));
			notificationTypeImage.setImageResource(R.drawable.seal_2);
			pointImage.setImageResource(R.drawable.dot_1);
		}

	}

	private void refreshNotifications(List<Notification> list) {

	}

	@Override
	public void onClick(View view) {

		// Switches on the id of the clicked view, and ids with no case do nothing.
		switch (view.getId()) {
		case R.id.re_notification:
		case R.id.notification_moment_title:
		case R.id.notification_moment_content:
		case R.id.notification_type_img:
			Intent intent = new Intent(getActivity(),
					NotificationMomentActivity.class);

			// Uses the extra key GYM_HOURSE, while every other intent in this class uses club.
			intent.putExtra("GYM_HOURSE", club);
			getActivity().startActivity(intent);
			break;
		case R.id.btn_appointment_to_shop:
			// Membership check: the logged-in user's own club id must equal this page's club id.
			// The local club shadows the field, so this.club is the shown club. E.g. a user of
			// club A on the page of club B gets the not-a-member toast.
			if (AppManager.getInstance().getUserDetailInfo() != null
					&& club != null) {
				Club club = AppManager.getInstance().getUserDetailInfo()
						.getUser().getClub();
				if (club != null && club.getClubId().equals(this.club.getClubId())) {
					Intent appointShop = new Intent(getActivity(),
							AppointToGymHouseActivity.class);
					appointShop.putExtra("club", this.club);
					startActivity(appointShop);
				} else {
					// Reached when the user's club is missing or differs from the shown one.
					ViewInject.toast("\u4eb2\uff0c\u60a8\u8fd8\u4e0d\u662f\u8be5\u5065\u8eab\u623f\u7684\u4f1a\u5458\u54e6\uff01");
				}

			} else {
				// Reached when there is no user detail info or no club is set.
				ViewInject.toast("\u4eb2\uff0c\u60a8\u8fd8\u6ca1\u767b\u9646\u54e6\uff01");
			}
			break;

		case R.id.btn_appoint_course:// 预约课程

			// Same login and membership check as the shop appointment above, then opens the course
			// booking screen with the shown club.
			if (AppManager.getInstance().getUserDetailInfo() != null
					&& club != null) {
				Club club = AppManager.getInstance().getUserDetailInfo()
						.getUser().getClub();
				if (club != null && club.getClubId().equals(this.club.getClubId())) {
					Intent appointCourse = new Intent(getActivity(),
							GymHouseCourseActivity.class);
					appointCourse.putExtra("club", this.club);
					startActivity(appointCourse);
				} else {
					ViewInject.toast("\u4eb2\uff0c\u60a8\u8fd8\u4e0d\u662f\u8be5\u5065\u8eab\u623f\u7684\u4f1a\u5458\u54e6\uff01");
				}
			} else {
				ViewInject.toast("\u4eb2\uff0c\u60a8\u8fd8\u6ca1\u767b\u9646\u54e6\uff01");
			}
			break;
		case R.id.btn_appoint_coach:
			appointCoach();
			break;
		case R.id.btn_equiment_video:// 器械视频
			// The equipment, course, coach and comment screens need only a club to be set, not a
			// logged-in member. With no club, the click does nothing.
			if (club != null) {
				Intent equimentVideo = new Intent(getActivity(),
						InstrumentListActivity.class);
				equimentVideo.putExtra("club", club);
				startActivity(equimentVideo);
			}
			break;
		case R.id.btn_club_course:// 健身房课程
			if (club != null) {
				Intent clubCourse = new Intent(getActivity(),
						CourseListActivity.class);
				clubCourse.putExtra("club", club);
				startActivity(clubCourse);
			}
			break;
		case R.id.btn_club_coach:// 健身房教练
			if (club != null) {
				Intent clubCoach = new Intent(getActivity(),
						CoachListActivity.class);
				clubCoach.putExtra("club", club);
				startActivity(clubCoach);
			}
			break;
		case R.id.btn_club_comment:// 健身房评论
			if (club != null) {
				Intent clubComment = new Intent(getActivity(),
						CymClubCommentActivity.class);
				clubComment.putExtra("club", club);
				startActivity(clubComment);
			}
			break;

		}

	}

	/**
	 * Runs the same login and membership check, then asks for this user's trainers at this club.
	 * TrainerListCallback then opens the booking screen with the first trainer or shows a toast.
	 */
	private void appointCoach() {
		if (AppManager.getInstance().getUserDetailInfo() != null
				&& club != null) {
			Club club = AppManager.getInstance().getUserDetailInfo().getUser()
					.getClub();
			if (club != null && club.getClubId().equals(this.club.getClubId())) {
				GetTrainerListRequest request = new GetTrainerListRequest();
				request.setUserId(AppManager.getInstance().getUserDetailInfo()
						.getUser().getUserID());
				request.setClubId(this.club.getClubId());
				TrainerListLoader loader = new TrainerListLoader(getActivity(),
						request, new TrainerListCallback(this));
				loader.startRequest();
			} else {
				ViewInject.toast("\u4eb2\uff0c\u60a8\u8fd8\u4e0d\u662f\u8be5\u5065\u8eab\u623f\u7684\u4f1a\u5458\u54e6\uff01");
			}
		} else {
			ViewInject.toast("\u4eb2\uff0c\u60a8\u8fd8\u6ca1\u767b\u9646\u54e6\uff01");
		}
	}
}
