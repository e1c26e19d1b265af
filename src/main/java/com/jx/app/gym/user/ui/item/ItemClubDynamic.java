/*
 * Row view for one calendar entry in a club feed. updata fills times, title, booking count,
 * location, description and video preview from a Calendar, then starts two lookups, one for the
 * coach's user details and one for the linked service, each given this row as its callback's
 * argument. Taps on the sign-up button open the booking confirmation screen. Taps on the row,
 * preview, play icon, title or description open the calendar detail screen, both with the bound
 * Calendar as the "calendar" extra.
 */
package com.jx.app.gym.user.ui.item;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jx.app.gym.request.ServiceDetailLoader;
import com.jx.app.gym.request.UserDetailLoader;
import com.jx.app.gym.user.R;
import com.jx.app.gym.user.ui.gymhouse.ClubCoach;
import com.jx.app.gym.user.ui.gymhouse.GymHouseCalendarDetailActivity;
import com.jx.app.gym.user.ui.myself.calendar.vip.ConfirmAppointmentActivity;
import com.jx.app.gym.utils.DateUtils;
import com.jx.common.util.StringUtil;
import com.jx.gym.co.account.GetUserDetailRequest;
import com.jx.gym.co.service.GetServiceDetailRequest;
import com.jx.gym.entity.account.User;
import com.jx.gym.entity.calendar.Calendar;
import com.jx.gym.entity.service.Service;
import com.jx.gym.entity.vid.Video;
import com.makeramen.roundedimageview.RoundedImageView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

/**
 * 场馆动态
 */
public class ItemClubDynamic extends LinearLayout implements View.OnClickListener {

    private TextView tx_course_start_time, tx_course_end_time, tx_course_statue;
    private TextView tx_course_name;
    private RelativeLayout re_course_status, re_onlive;
    private RoundedImageView img_video_preview;
    private DisplayImageOptions options;
    /**
     * Fades each image URI in only the first time this listener sees it.
     */
    private ImageLoadingListener animateFirstListener = new FadeInDisplayListener();
    private Calendar mCalendar;
    private ImageView img_play_video;
    RoundedImageView img_coach; // 教练头像
    TextView tx_coach_name; // 教练名字
    Service mService;
    User manager;
    private String videoUrl;
    private String videoPreviewUrl;
    private List<Video> mVideoList = new ArrayList<Video>();
    private TextView tx_course_address;
    private TextView tx_course_description, btn_sign_up, tx_sign_up_count;
    private Context mContext;
    private TextView tx_coach_hint;

    private ClubCoach clubCoach;

    public ItemClubDynamic(Context context) {
        super(context);
        mContext = context;
        LayoutInflater.from(getContext()).inflate(R.layout.item_club_dynamic, this);
        initView();
        // All three placeholder states use one drawable. Images are cached in memory and on disk,
        // subsampled by powers of two and turned by EXIF orientation. They are decoded as RGB_565,
        // which takes 2 bytes per pixel instead of the 4 of ARGB_8888.
        options = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.default_loading_bg)
                .showImageForEmptyUri(R.drawable.default_loading_bg).showImageOnFail(R.drawable.default_loading_bg)
                .delayBeforeLoading(100).cacheInMemory(true).cacheOnDisk(true).considerExifParams(true).imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();
        // With the row itself as a click target, any tap outside the sign-up button falls to the
        // default branch of onClick.
        setOnClickListener(this);
    }

    private void initView() {
        tx_course_start_time = (TextView) findViewById(R.id.tx_course_start_time);
        tx_course_end_time = (TextView) findViewById(R.id.tx_course_end_time);
        tx_course_statue = (TextView) findViewById(R.id.tx_course_statue);
        tx_course_name = (TextView) findViewById(R.id.tx_course_name);
        re_course_status = (RelativeLayout) findViewById(R.id.re_course_status);
        img_video_preview = (RoundedImageView) findViewById(R.id.img_video_preview);
        img_play_video = (ImageView) findViewById(R.id.img_play_video);
        img_coach = (RoundedImageView) findViewById(R.id.img_coach);
        img_coach.setBorderColor(Color.rgb(0xff, 0xff, 0xff));
        tx_coach_name = (TextView) findViewById(R.id.tx_coach_name);
        tx_course_address = (TextView) findViewById(R.id.tx_course_address);
        img_video_preview.setCornerRadius(5f);
        // The preview, play icon, description and title all register this row, so they too open
        // the calendar detail screen.
        img_video_preview.setOnClickListener(this);
        img_play_video.setOnClickListener(this);
        tx_course_description = (TextView) findViewById(R.id.tx_course_description);
        tx_course_description.setOnClickListener(this);
        tx_course_name.setOnClickListener(this);
        btn_sign_up = (TextView) findViewById(R.id.btn_sign_up);
        btn_sign_up.setOnClickListener(this);
        tx_sign_up_count = (TextView) findViewById(R.id.tx_sign_up_count);
        tx_coach_hint = (TextView) findViewById(R.id.tx_coach_hint);
    }

    /**
     * A null calendar leaves the row unchanged. Otherwise each call rebinds the row and starts new
     * coach and service requests, so calling it on every bind repeats those requests.
     */
    public void updata(Calendar calendar) {
        if (calendar != null) {
            mCalendar = calendar;
            tx_course_start_time.setText(DateUtils.formatWithPattern(mCalendar.getStartTime(), "HH:mm"));
            tx_course_end_time.setText(DateUtils.formatWithPattern(mCalendar.getEndTime(), "HH:mm"));
            tx_course_name.setText(mCalendar.getTitle() != null ? mCalendar.getTitle() : "");
            // Concatenating with an empty string turns the count into text; a bare int passed to
            // setText would be taken as a string resource id.
            tx_sign_up_count.setText("" + mCalendar.getTotalBookingCount());
            // The sign-up button is hidden for closed bookings and shown again for open ones, so a
            // reused row reflects the calendar it is currently bound to.
            if ("BOOKING_CLOSED".equals(mCalendar.getStatus())) {
                btn_sign_up.setVisibility(View.GONE);
            } else {
                btn_sign_up.setVisibility(View.VISIBLE);
            }
            // With a manager id, the coach avatar and hint are shown and the manager's details are
            // requested, with CoachInfoCallback built on this row.
            if (!StringUtil.isEmpty(mCalendar.getManagerId())) {
                Log.d("fragment", "#########mCalendar.getManagerId()########" + mCalendar.getManagerId());
                img_coach.setVisibility(View.VISIBLE);
                tx_coach_hint.setVisibility(View.VISIBLE);
                GetUserDetailRequest getUserDetailRequest = new GetUserDetailRequest();
                getUserDetailRequest.setAccount(mCalendar.getManagerId());
                UserDetailLoader detailLoader = new UserDetailLoader(mContext, getUserDetailRequest,
                        new CoachInfoCallback(this));
                detailLoader.startRequest();
            } else {
                // Without one, the name is cleared and avatar and hint become INVISIBLE, which
                // unlike GONE keeps their space in the layout.
                tx_coach_name.setText("");
                img_coach.setVisibility(View.INVISIBLE);
                tx_coach_hint.setVisibility(View.INVISIBLE);

            }

            // Prefixed with @, so a location of Hall 2 shows as @Hall 2; a null location shows
            // nothing.
            tx_course_address.setText(mCalendar.getLocation() != null ? "@" + mCalendar.getLocation() : "");
            videoUrl = mCalendar.getReplayVideoURL();// 视频URL
            // The preview block appears only when the first video exists and has a preview URL.
            // With no videos it is hidden. When the first video's preview URL is null, neither the
            // block nor the image is changed.
            if (mCalendar.getVideoList() != null && mCalendar.getVideoList().size() > 0
                    && mCalendar.getVideoList().get(0) != null) {
                if ((mCalendar.getVideoList().get(0).getPreviewImageURL()) != null) {
                    videoPreviewUrl = mCalendar.getVideoList().get(0).getPreviewImageURL();
                    re_course_status.setVisibility(View.VISIBLE);
                    ImageLoader.getInstance().displayImage(videoPreviewUrl, img_video_preview, options, animateFirstListener);
                }
            } else {
                re_course_status.setVisibility(View.GONE);
            }

            // The status label shows only when compareDates returns -1 for the end time against
            // the current time; any other result hides it.
            if (DateUtils.compareDates(mCalendar.getEndTime(), java.util.Calendar.getInstance().getTime()) == -1) {
                tx_course_statue.setVisibility(View.VISIBLE);
            } else {
                tx_course_statue.setVisibility(View.GONE);
            }
            tx_course_description.setText(mCalendar.getDescription() != null ? mCalendar.getDescription() : "");
            // A null or empty refId skips the service request. Otherwise refId must be a decimal
            // number, as Long.valueOf throws NumberFormatException on anything else.
            if (mCalendar.getRefId() != null && !mCalendar.getRefId().equals("")) {
                GetServiceDetailRequest serviceDetailRequest = new GetServiceDetailRequest();
                serviceDetailRequest.setServiceId(Long.valueOf(mCalendar.getRefId()));
                ServiceDetailLoader detailLoader = new ServiceDetailLoader(getContext(), serviceDetailRequest,
                        new ServiceDetailCallback2(this));
                detailLoader.startRequest();
            }
        }

    }

    /**
     * The calendar goes out as an Intent extra, which needs Calendar to be Serializable or
     * Parcelable; if updata never got a non-null calendar, the extra is null.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.btn_sign_up:
                Intent intent = new Intent(getContext(), ConfirmAppointmentActivity.class);
                intent.putExtra("calendar", mCalendar);
                getContext().startActivity(intent);
                break;
            default:
                Intent intent2 = new Intent(getContext(), GymHouseCalendarDetailActivity.class);
                intent2.putExtra("calendar", mCalendar);
                getContext().startActivity(intent2);
                break;
        }

    }

    /**
     * Holds every URI already faded in; the list only grows, one entry per distinct URI, and
     * contains scans it linearly.
     */
    private class FadeInDisplayListener extends SimpleImageLoadingListener {

        final List<String> displayedImages = Collections.synchronizedList(new LinkedList<String>());

        @Override
        public void onLoadingComplete(String imageUri, View view, Bitmap loadedBitmap) {
            // A null bitmap is ignored, and a repeat display of the same URI, such as when the row
            // is rebound, appears without the 500 ms fade.
            if (loadedBitmap != null) {
                ImageView imageView = (ImageView) view;
                boolean firstDisplay = !displayedImages.contains(imageUri);
                if (firstDisplay) {
                    FadeInBitmapDisplayer.animate(imageView, 500);
                    displayedImages.add(imageUri);
                }
            }
        }

    }

}
