/*
 * Renders one competition card from a Service and routes taps on it. The constructor inflates the
 * layout once, caches its child views and builds the image options. update(service) then fills
 * those views and chooses one of three footers (re_over, re_sign or re_have_sign) from the end
 * date and the user's application status. The service is kept in mService, which onClick forwards
 * to the next screen, so update must run before any tap is handled. A sign-up tap opens the
 * sign-up screen only for a logged-in user and otherwise opens the login screen.
 */
package com.jx.app.gym.user.ui.item;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jx.app.gym.app.AppManager;
import com.jx.app.gym.user.R;
import com.jx.app.gym.user.ui.gymknowledge.UserSignOnLineActivity;
import com.jx.app.gym.user.ui.gymknowledge.competition.CompetitionActivity2;
import com.jx.app.gym.user.ui.start.LoginActivity;
import com.jx.app.gym.utils.BitmapUtils;
import com.jx.app.gym.utils.DateUtils;
import com.jx.app.gym.utils.ScreenUtils;
import com.jx.gym.entity.service.Service;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.Calendar;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class ItemCompetition extends LinearLayout implements View.OnClickListener {
    private TextView tx_competition_list_title, tx_release_time,
            tx_competition_location, tx_join_count,tx_over_join_count;

    private TextView tx_sign, tx_over_join,tx_join, tx_have_sign_statue,
    tx_have_join,tx_have_join_count;

    /**
     * Set on each update call and null until then; onClick passes it as the "mservice" extra.
     */
    private Service mService;

    private RoundedImageView img_competition_list;

    private RelativeLayout re_sign, re_have_sign, re_over;

    private ImageView img_onging,img_have_finish;

    private com.nostra13.universalimageloader.core.DisplayImageOptions options;

    /**
     * Each card creates its own listener, so the record of URIs that have already faded in is kept
     * per card rather than shared across cards.
     */
    private com.nostra13.universalimageloader.core.listener.ImageLoadingListener animateFirstListener = new FadeInDisplayListener();

    public static final int RESULT_OK = 0;

    private Context mContext;

    public ItemCompetition(final Context context) {
        super(context);
        this.mContext = context;
        LayoutInflater.from(getContext()).inflate(
                R.layout.item_competition_list, this);

        img_competition_list = (RoundedImageView) findViewById(R.id.img_competition_list);
        // Gives all four corners the same radius here; update later narrows the rounding to the
        // top corners only.
        img_competition_list.setCornerRadius(5);
        img_competition_list.setOnClickListener(this);

        tx_competition_list_title = (TextView) findViewById(R.id.tx_competition_list_title);

        tx_release_time = (TextView) findViewById(R.id.tx_release_time);
        img_onging=(ImageView) findViewById(R.id.img_onging);
        img_have_finish=(ImageView) findViewById(R.id.img_have_finish);

        tx_competition_location = (TextView) findViewById(R.id.tx_competition_location);

        re_sign = (RelativeLayout) findViewById(R.id.re_sign);

        re_have_sign = (RelativeLayout) findViewById(R.id.re_have_sign);

        re_over = (RelativeLayout) findViewById(R.id.re_over);

        tx_sign = (TextView) findViewById(R.id.tx_sign);
        tx_over_join = (TextView) findViewById(R.id.tx_over_join);
        tx_join = (TextView) findViewById(R.id.tx_join);
        tx_sign.setOnClickListener(this);
        tx_join_count = (TextView) findViewById(R.id.tx_join_count);
        tx_over_join_count= (TextView) findViewById(R.id.tx_over_join_count);
        tx_have_sign_statue = (TextView) findViewById(R.id.tx_have_sign_statue);

        tx_have_join = (TextView) findViewById(R.id.tx_have_join);
        tx_have_join_count = (TextView) findViewById(R.id.tx_have_join_count);
        findViewById(R.id.ll_competition_list).setOnClickListener(this);

        // Loading and empty-URI states show the same placeholder, and failures show an error icon.
        // Images are cached in memory and on disk, subsampled by powers of two and decoded as
        // RGB_565, which uses two bytes per pixel instead of four.
        options = new com.nostra13.universalimageloader.core.DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.default_loading_bg)
                .showImageForEmptyUri(R.drawable.default_loading_bg)
                .showImageOnFail(R.drawable.ic_error).delayBeforeLoading(100).cacheInMemory(true)
                .cacheOnDisk(true).considerExifParams(true)
                .imageScaleType(com.nostra13.universalimageloader.core.assist.ImageScaleType.IN_SAMPLE_POWER_OF_2)
                .bitmapConfig(Bitmap.Config.RGB_565).build();

    }

    /**
     * Binds a service to the card; a null service leaves every view as it was. The service's
     * background URL array must hold at least one element, because index 0 is read here and again
     * when the image is loaded.
     */
    public void update(final Service service) {
        this.mService = service;
        if (null != mService) {
            Log.d("temp", "##########service.getBackgroundImageURLs()##########"
                    + service.getBackgroundImageURLs()[0]);
            // The width is the screen width minus 0 dp converted to pixels, so it equals the
            // screen width. BitmapUtils then derives the height from that width, and the new
            // params are applied before the image loads.
            ViewGroup.LayoutParams layout=img_competition_list.getLayoutParams();
            layout.width= AppManager.getInstance().getScreenWidth()
                    - ScreenUtils.dpToPx(getContext(), 0);
            layout.height= BitmapUtils.getHeightByWidth(layout.width);
            img_competition_list.setLayoutParams(layout);

            // Replaces the uniform radius set in the constructor: top-left and top-right keep a
            // radius of 5, and both bottom corners become square.
            img_competition_list.setCornerRadius(5,5,0,0);

            tx_competition_list_title.setText(mService.getName());

            com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(
                    mService.getBackgroundImageURLs()[0], img_competition_list,
                    options, animateFirstListener);

            // Shows the range as start, then " ~ ", then end, each date formatted with the pattern
            // yyyy/MM/dd.
            tx_release_time.setText(DateUtils.formatWithPattern(mService.getStartDate(), "yyyy/MM/dd")+" ~ "+DateUtils.formatWithPattern(mService.getEndDate(), "yyyy/MM/dd"));

            tx_competition_location
                    .setText((mService.getAddress() != null ? mService
                            .getAddress() : ""));

            // When comparing the end date with the current time returns -1, the finished layout is
            // used. Any other result, including equality, selects the ongoing layout.
            if(-1== DateUtils.compareDates(mService.getEndDate(), Calendar.getInstance().getTime()))
            {
                re_over.setVisibility(View.VISIBLE);
                re_have_sign.setVisibility(View.GONE);
                re_sign.setVisibility(View.GONE);

                // A count of zero hides both the label and the number with INVISIBLE, which keeps
                // their space so the footer does not shift. For example, 12 sign-ups shows "12"
                // next to the label.
                if(mService.getSignedUpCount()!=0)
                {
                    tx_over_join.setVisibility(View.VISIBLE);
                    tx_over_join_count.setVisibility(View.VISIBLE);
                    tx_over_join_count.setText(""+mService.getSignedUpCount());
                }else{
                    tx_over_join_count.setVisibility(View.INVISIBLE);
                    tx_over_join.setVisibility(View.INVISIBLE);
                }

                img_have_finish.setVisibility(View.VISIBLE);
                img_onging.setVisibility(View.GONE);
            }
            else{
                // Ongoing case: the finished footer is hidden and the ongoing badge is shown.
                // Which of the other two footers appears depends on whether an application status
                // is present.
                re_over.setVisibility(View.GONE);
                img_onging.setVisibility(View.VISIBLE);
                img_have_finish.setVisibility(View.GONE);

                // A null status shows the sign-up footer, whose tx_sign is the view that onClick
                // answers with the sign-up screen.
                if(null==mService.getMyApplicationStatus())
                {


                    re_sign.setVisibility(View.VISIBLE);
                    re_have_sign.setVisibility(View.GONE);
                    if(mService.getSignedUpCount()!=0)
                    {
                        tx_join.setVisibility(View.VISIBLE);
                        tx_join_count.setVisibility(View.VISIBLE);
                        tx_join_count.setText(""+mService.getSignedUpCount());
                    }else{
                        tx_join_count.setVisibility(View.INVISIBLE);
                        tx_join.setVisibility(View.INVISIBLE);
                    }

                }else{
                    // Any non-null status shows the applied footer instead, using the same
                    // zero-count rule for its label and number.
                    re_have_sign.setVisibility(View.VISIBLE);
                    re_sign.setVisibility(View.GONE);


                    if(mService.getSignedUpCount()!=0)
                    {
                        tx_have_join.setVisibility(View.VISIBLE);
                        tx_have_join_count.setVisibility(View.VISIBLE);
                        tx_have_join_count.setText(""+mService.getSignedUpCount());
                    }else{
                        tx_have_join_count.setVisibility(View.INVISIBLE);
                        tx_have_join.setVisibility(View.INVISIBLE);
                    }
                    // Four known statuses set the status text: PENDING uses a string resource and
                    // the other three use fixed text. Any other value leaves the text of
                    // tx_have_sign_statue unchanged.
                    if("PENDING".equals(mService.getMyApplicationStatus()))
                    {
                    	tx_have_sign_statue.setText(R.string.str_have_sign_waiting);
                    }
                    else if("APPROVED".equals(mService.getMyApplicationStatus()))
                    {
                    	tx_have_sign_statue.setText("报名成功，等待比赛");
                    }
                    else if("REJECTED".equals(mService.getMyApplicationStatus())){
                        tx_have_sign_statue.setText("报名被拒绝");
                    }
                    else if("CANCELED".equals(mService.getMyApplicationStatus())){
                        tx_have_sign_statue.setText("已取消");
                    }
                }
            }

        }
    }

    // Fades an image in only the first time its URI is displayed.
    private class FadeInDisplayListener extends com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener {

        /**
         * Holds each URI that has already faded in. The synchronized wrapper guards the list,
         * contains is a linear scan, and the list grows by one entry for each distinct URI loaded
         * through this card.
         */
        final List<String> displayedImages = Collections
                .synchronizedList(new LinkedList<String>());

        @Override
        public void onLoadingComplete(String imageUri, View view,
                                      Bitmap loadedImage) {

            // A null bitmap gives nothing to animate, so the URI is not recorded and a later
            // successful load of it will still fade in.
            if (loadedImage != null) {
                ImageView imageView = (ImageView) view;
                boolean firstDisplay = !displayedImages.contains(imageUri);
                if (firstDisplay) {
                    // Runs a 500 ms fade. The URI is added only after animating, so a second load
                    // of the same URI appears without the fade.
                    com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer.animate(imageView,500);
                    displayedImages.add(imageUri);
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        // The cast requires the card to have been created with an Activity context; any other
        // Context throws ClassCastException on the first tap.
        final Activity context = (Activity) getContext();

        switch (v.getId()) {
            case R.id.tx_sign:
                // Logged-in users get the sign-up screen with the current service. Everyone else
                // is sent to login, and no sign-up screen opens.
                if (AppManager.getInstance().isLogedIn()) {

                    Intent intent = new Intent(context,
                            UserSignOnLineActivity.class);

                    intent.putExtra("mservice", mService);


                    context.startActivity(intent);

                } else {
                    login();
                }
                break;

            // Tapping the image opens the competition detail screen with the same service, with no
            // login check.
            case R.id.img_competition_list:
                Log.d("temp", "#########mService.getId()#########"+mService.getId());
                Intent intent=new Intent(context,CompetitionActivity2.class);
                intent.putExtra("mservice", mService);

                context.startActivity(intent);
                break;

            default:
                break;
        }
    }

    /**
     * Starts the login screen through getContext(), passing a boolean extra set to true that the
     * login screen can read.
     */
    private void login() {
        Intent intent = new Intent(getContext(), LoginActivity.class);
        intent.putExtra(
                "KEYWORDS_FROM_INTERRUPTED_LOGIN_FROM_CLICK_ACTION", true);
        getContext().startActivity(intent);
    }

}
