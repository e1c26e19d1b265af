/*
 * Fills a course row from a Service with a banner sized to the screen width, the coach's avatar
 * and name, the start time, the quota and sign-ups, and the name, arrangement, summary and price.
 * The constructor inflates the layout, caches the views with their corner radii and builds the
 * image options. update runs for each binding and keeps the Service it was given. Images load
 * through ImageLoader with AnimateFirstDisplayListener, except the coach avatar, which uses the
 * app's shared KJBitmap.
 */
package com.jx.app.gym.user.ui.item;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jx.app.gym.app.AppManager;
import com.jx.app.gym.user.R;
import com.jx.app.gym.user.ui.widgets.AvatarRoundCornerImageView;
import com.jx.app.gym.utils.BitmapUtils;
import com.jx.app.gym.utils.DateUtils;
import com.jx.app.gym.utils.ScreenUtils;
import com.jx.gym.entity.account.User;
import com.jx.gym.entity.service.Service;
import com.makeramen.roundedimageview.RoundedImageView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import org.kymjs.kjframe.KJBitmap;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

/**
 * List row for a course Service. The whole row is clickable through CourseDetailClickListener2.
 */
public class ItemCourse extends LinearLayout {
    /**
     * Coach of the last bound Service, taken from getManager(); null when the Service has none.
     */
    User mCoachUser;
    Service mService;
    private ImageLoadingListener animateFirstListener = new AnimateFirstDisplayListener();
    private KJBitmap mKJBitmap;
    private RoundedImageView course_main_img;
    private AvatarRoundCornerImageView coach_avatar_img;
    private RoundedImageView comment_avatar1;
    private RoundedImageView comment_avatar2;
    private RoundedImageView comment_avatar3;
    private RoundedImageView comment_avatar4;
    private TextView tx_coach_name;
    private TextView tx_class_name;
    private TextView tx_class_time_remark;
    private TextView tx_course_summary;
    private TextView tx_price;
    private TextView tx_class_start_time;
    private TextView tx_limit_count;
    private TextView tx_sign_up_number;
    private LinearLayout ll_total_count;
    private LinearLayout ll_start_time;
    private DisplayImageOptions options;

    public ItemCourse(Context context) {
        super(context);
        LayoutInflater.from(getContext()).inflate(R.layout.item_course, this);
        mKJBitmap = AppManager.getInstance().getKJBitmap();
        course_main_img = (RoundedImageView) findViewById(R.id.course_main_img);
        // The first two corners, the top ones, are rounded by 10, and the bottom corners stay
        // square.
        course_main_img.setCornerRadius(10.0F, 10.0F, 0.0F, 0.0F);
        coach_avatar_img = (AvatarRoundCornerImageView) findViewById(R.id.coach_avatar_img);
        coach_avatar_img.setCornerRadius(10.0F);
        comment_avatar1 = (RoundedImageView) findViewById(R.id.comment_avatar1);
        comment_avatar1.setCornerRadius(5.0F);
        comment_avatar2 = (RoundedImageView) findViewById(R.id.comment_avatar2);
        comment_avatar2.setCornerRadius(5.0F);
        comment_avatar3 = (RoundedImageView) findViewById(R.id.comment_avatar3);
        comment_avatar3.setCornerRadius(5.0F);
        comment_avatar4 = (RoundedImageView) findViewById(R.id.comment_avatar4);
        comment_avatar4.setCornerRadius(5.0F);
        tx_coach_name = (TextView) findViewById(R.id.tx_coach_name);
        tx_class_name = (TextView) findViewById(R.id.tx_class_name);
        tx_class_time_remark = (TextView) findViewById(R.id.tx_class_time_remark);
        tx_course_summary = (TextView) findViewById(R.id.tx_course_summary);
        tx_price = (TextView) findViewById(R.id.tx_price);
        tx_class_start_time = (TextView) findViewById(R.id.tx_class_start_time);
        tx_limit_count = (TextView) findViewById(R.id.tx_limit_count);
        tx_sign_up_number = (TextView) findViewById(R.id.tx_sign_up_number);
        ll_total_count = (LinearLayout) findViewById(R.id.ll_total_count);
        ll_start_time = (LinearLayout) findViewById(R.id.ll_start_time);
        // One placeholder image serves for loading, an empty URI and failure, for every image this
        // row loads through ImageLoader.
        options = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.default_loading_bg).showImageForEmptyUri(R.drawable.default_loading_bg)
                .showImageOnFail(R.drawable.default_loading_bg).delayBeforeLoading(100).cacheInMemory(true).cacheOnDisk(true).considerExifParams(true).imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
                .bitmapConfig(Bitmap.Config.RGB_565).build();
        setOnClickListener(new CourseDetailClickListener2(this));
    }

    public void update(Service mService, boolean isLast, int position) {
        this.mService = mService;
        ViewGroup.LayoutParams layoutParams = course_main_img.getLayoutParams();
        // Subtracting 0 dp leaves the full screen width. The height then follows from that width
        // through BitmapUtils.
        layoutParams.width = AppManager.getInstance().getScreenWidth() - ScreenUtils.dpToPx(getContext(), 0.0F);
        layoutParams.height = BitmapUtils.getHeightByWidth(layoutParams.width);
        course_main_img.setLayoutParams(layoutParams);
        // The four comment avatars load the same four fixed URLs on every update, whatever the
        // Service.
        ImageLoader.getInstance()
                .displayImage("http://cdnq.duitang.com/uploads/item/201504/09/20150409H4531_URvNh.thumb.700_0.png",
                comment_avatar1, options, animateFirstListener);
        ImageLoader.getInstance()
                .displayImage("http://www.qqbody.com/uploads/allimg/201407/29-144410_871.jpg", comment_avatar2, options,
                animateFirstListener);
        ImageLoader.getInstance()
                .displayImage("http://v1.qzone.cc/avatar/201407/27/09/23/53d45474e1312012.jpg!200x200.jpg", comment_avatar3,
                options, animateFirstListener);
        ImageLoader.getInstance()
                .displayImage("http://b.hiphotos.baidu.com/zhidao/wh%3D450%2C600/sign=38ecb37c54fbb2fb347e50167a7a0c92/d01373f082025aafc50dc5eafaedab64034f1ad7.jpg",
                comment_avatar4, options, animateFirstListener);
        this.mService.getMaxNo();
        mCoachUser = this.mService.getManager();
        if (mCoachUser != null) {
            // The coach avatar goes through KJBitmap at 200 by 200, so the fade-in listener does
            // not apply to it. With no manager, the avatar and name keep what they showed before.
            mKJBitmap.display(coach_avatar_img, mCoachUser.getHeadImgURL(), 200, 200);
            coach_avatar_img.setUser(mCoachUser, true);
            tx_coach_name.setText(mCoachUser.getUserName());
        }
        if (mService.getImageNameList() != null && mService.getBackgroundImageURLs().length > 0) {
            AppManager.getInstance().getScreenWidth();
            // Only the first background URL is shown.
            ImageLoader.getInstance().displayImage(mService.getBackgroundImageURLs()[0], course_main_img, options, animateFirstListener);
        }
        // A missing start date hides the whole start-time block instead of leaving an empty label.
        if (mService.getStartDate() != null) {
            ll_start_time.setVisibility(View.VISIBLE);
            tx_class_start_time.setText(DateUtils.formatWithPattern(mService.getStartDate(), "yyyy/MM/dd HH:mm"));
        } else {
            ll_start_time.setVisibility(View.GONE);
        }
        // A null maxNo or a null signedUpCount counts as 0. Example: maxNo 30 with 12 signed up
        // shows the block, with 30 in the quota label and 12 in the sign-up label; a maxNo of null
        // or 0 hides the block even if people have signed up.
        int maxCount;
        if (mService.getMaxNo() != null) {
            maxCount = mService.getMaxNo();
        } else {
            maxCount = 0;
        }
        int signedUpCount = mService.getSignedUpCount() != null ? mService.getSignedUpCount().intValue() : 0;
        if (maxCount > 0) {
            ll_total_count.setVisibility(View.VISIBLE);
            tx_limit_count.setText("\u5171" + maxCount + "\u540d\u989d");
            tx_sign_up_number.setText("\u5df2\u62a5\u540d" + signedUpCount + "\u4eba");
        } else {
            ll_total_count.setVisibility(View.GONE);
        }
        // Name and arrangement are only set when present, so recycled rows may keep old
        // text for these fields. The summary falls back to a placeholder and the price is cleared instead.
        if (mService.getName() != null) {
            tx_class_name.setText(mService.getName());
        }
        if (mService.getArrangement() != null) {
            tx_class_time_remark.setText(mService.getArrangement());
        }
        if (mService.getSummary() != null) {
            tx_course_summary.setText(mService.getSummary());
        } else {
            tx_course_summary.setText("\u6682\u65f6\u65e0\u7279\u8272\u4ecb\u7ecd");
        }
        if (mService.getPrice() != null) {
            // The price text is the price's toString, then a fixed suffix, then the unit.
            tx_price.setText(mService.getPrice().toString() + "\u5143/" + mService.getUnit());
        } else {
            tx_price.setText("");
        }
    }

    // Fades images in the first time each URL is displayed
    private class AnimateFirstDisplayListener extends SimpleImageLoadingListener {
        final List<String> displayedImages = Collections.synchronizedList(new LinkedList<String>());

        @Override
        public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
            if (loadedImage != null) {
                ImageView imageView = (ImageView) view;
                if (!displayedImages.contains(imageUri)) {
                    FadeInBitmapDisplayer.animate(imageView, 500);
                    displayedImages.add(imageUri);
                }
            }
        }
    }
}
