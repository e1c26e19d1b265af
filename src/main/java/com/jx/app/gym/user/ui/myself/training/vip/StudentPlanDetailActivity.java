/*
 * Shows one training plan to a student: creator avatar and name, date range, remarks, items, and a
 * button to the linked training record. initData sizes a banner to the screen width, overlaps a
 * card onto the banner's lower edge, reads a plan id from the intent and starts a detail request.
 * When the request succeeds, getData fills the views. The PLAN_TYPE extra sets the record button's
 * first visibility, but once a plan arrives, its hasRecord flag decides instead. The record button
 * opens StudentRecodeDetailActivity with the plan's record id and does nothing until a plan has
 * loaded.
 */
package com.jx.app.gym.user.ui.myself.training.vip;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.easemob.util.DensityUtil;
import com.jx.app.gym.app.AppManager;
import com.jx.app.gym.callback.BaseRequestTask;
import com.jx.app.gym.request.TrainingPlanDetailLoader;
import com.jx.app.gym.ui.widgets.AppTitleBar;
import com.jx.app.gym.user.R;
import com.jx.app.gym.user.ui.base.MyBaseActivity;
import com.jx.app.gym.user.ui.widgets.AvatarRoundImageView;
import com.jx.app.gym.user.ui.widgets.TrainingProgramList;
import com.jx.app.gym.utils.BitmapUtils;
import com.jx.app.gym.utils.DateUtils;
import com.jx.app.gym.utils.ScreenUtils;
import com.jx.gym.co.training.GetTrainingPlanDetailRequest;
import com.jx.gym.co.training.GetTrainingPlanDetailResponse;
import com.jx.gym.entity.account.User;
import com.jx.gym.entity.training.TrainingPlan;
import com.makeramen.roundedimageview.RoundedImageView;
import com.umeng.socialize.utils.Log;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

/**
 * 学员计划详情的界面
 */
public class StudentPlanDetailActivity extends MyBaseActivity implements View.OnClickListener {

    private TextView tx_course_name,tx_plan_date;
    private TextView tx_item_plan_detail_time, tx_item_plan_detail_name;
    private TrainingProgramList ll_training_item;
    private LinearLayout ll_add_start;
    private TextView tx_plan_remark;
    private Button btn_find_recode;
    private TextView tx_plan_course_create_time,tx_come_from_name;
    private RoundedImageView release_img;
    /**
     * Null until a load succeeds; the record button checks it before reading the record id.
     */
    private TrainingPlan mData;
    private ImageView btn_back;
    private RelativeLayout circle_line, re_student_plan_bg, re_student_plan_bg_1;
    private AppTitleBar app_title_bar;
    /**
     * Intent key for the screen type: STUDENT_COURSE_PLAN_DETAIL (0) shows the record button and
     * its line at first, STUDENT_STAGE_PLAN_DETAIL (1) hides them. Any other value leaves the
     * layout's own visibility.
     */
    public static final String PLAN_TYPE = "plan_type";
    public static final int STUDENT_COURSE_PLAN_DETAIL = 0;
    public static final int STUDENT_STAGE_PLAN_DETAIL = 1;
    private int type = STUDENT_COURSE_PLAN_DETAIL;
    private User mUser;
    private AvatarRoundImageView img_user_avatar;
    /**
     * Image options for the creator avatar, built at the end of initData; the default avatar
     * covers the loading, empty-URI and failed cases.
     */
    private DisplayImageOptions options;
    /**
     * One listener per activity, so the fade-in memory below lasts only as long as this screen.
     */
    private ImageLoadingListener animateFirstListener = new AnimateFirstDisplayListener();
    private Long id;
    /**
     * Plan id from the "KEY_REF_ID" extra, defaulting to -1; used only when the main id is not
     * positive.
     */
    private Long jpushId;
    private boolean isAppAlive = true;


    @Override
    public void setRootView() {
        setContentView(R.layout.item_student_plan_detail_1);
    }


    @Override
    public void initData() {
        super.initData();
        initView();
        mUser = AppManager.getInstance().getUserDetailInfo().getUser();
        ViewGroup.LayoutParams layoutParams = re_student_plan_bg.getLayoutParams();
        // dpToPx of 0 subtracts nothing, so the banner width equals the screen width.
        layoutParams.width = AppManager.getInstance().getScreenWidth() - ScreenUtils.dpToPx(this, 0.0f);
        layoutParams.height = BitmapUtils.getHeightByWidth(layoutParams.width, 5, 2);
        re_student_plan_bg.setLayoutParams(layoutParams);


        int height = layoutParams.height;
        // The card is full width minus 15dp on each side. Its top margin is the banner height less
        // 40dp, so its top 40dp overlaps the banner. For example, with a 432px banner at density
        // 3, 40dp is 120px and the top margin is 312px.
        RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams1.leftMargin = layoutParams1.rightMargin = DensityUtil.dip2px(this, 15f);//整体向里面偏移
        layoutParams1.topMargin = height - DensityUtil.dip2px(this, 40);
        re_student_plan_bg_1.setLayoutParams(layoutParams1);

        // The "get_student_plan_id" extra defaults to 0, which counts as no id in the check below.
        id = getIntent().getLongExtra("get_student_plan_id", 0);
        jpushId = getIntent().getLongExtra("KEY_REF_ID", -1);
        isAppAlive = getIntent().getBooleanExtra("app_is_alive", true);
        Log.d("temp", "##############getIntent().getLongExtra(\"mItem\", 0);###################" + id);
        // This visibility holds only until a plan loads, because getData resets both views from
        // the plan's hasRecord flag.
        type = getIntent().getIntExtra(PLAN_TYPE, STUDENT_COURSE_PLAN_DETAIL);
        switch (type) {
            case STUDENT_COURSE_PLAN_DETAIL:
                btn_find_recode.setVisibility(View.VISIBLE);
                circle_line.setVisibility(View.VISIBLE);
                break;
            case STUDENT_STAGE_PLAN_DETAIL:
                btn_find_recode.setVisibility(View.GONE);
                circle_line.setVisibility(View.GONE);
                break;
        }
        // A positive id wins. jpushId is tried only when id is 0 or below. If neither is positive,
        // no request is made and the views keep their layout contents.
        if (id != null && id > 0) {
            GetTrainingPlanDetailRequest request = new GetTrainingPlanDetailRequest();
            request.setPlanId(id);

            TrainingPlanDetailLoader pageLoader = new TrainingPlanDetailLoader(StudentPlanDetailActivity.this, request, new BaseRequestTask.DataObserver<GetTrainingPlanDetailResponse>() {
                @Override
                public void onLoadFinishObserver(GetTrainingPlanDetailResponse response) {
                    TrainingPlan trainingPlan = response.getTrainingPlan();
                    Log.d("temp", "##############################");

                    getData(trainingPlan);
                }

                @Override
                public void onLoadFailObserver(String code, String message) {
                }
            });
            pageLoader.startRequest();
        } else if (jpushId != null && jpushId > 0) {
            GetTrainingPlanDetailRequest request = new GetTrainingPlanDetailRequest();
            request.setPlanId(jpushId);

            TrainingPlanDetailLoader pageLoader = new TrainingPlanDetailLoader(StudentPlanDetailActivity.this, request, new BaseRequestTask.DataObserver<GetTrainingPlanDetailResponse>() {
                @Override
                public void onLoadFinishObserver(GetTrainingPlanDetailResponse response) {
                    TrainingPlan trainingPlan = response.getTrainingPlan();
                    Log.d("temp", "##############################");

                    getData(trainingPlan);
                }

                @Override
                public void onLoadFailObserver(String code, String message) {
                }
            });
            pageLoader.startRequest();
        }
        options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.default_user_avatar) // 设置图片在下载期间显示的图片
                .showImageForEmptyUri(R.drawable.default_user_avatar)// 设置图片Uri为空或是错误的时候显示的图片
                .showImageOnFail(R.drawable.default_user_avatar) // 设置图片加载或解码过程中发生错误显示的图片
                .delayBeforeLoading(100)  // int delayInMillis为你设置的下载前的延迟时间
                .cacheInMemory(true)// 设置下载的图片是否缓存在内存中
                .cacheOnDisk(true)// 设置下载的图片是否缓存在SD卡中
                .considerExifParams(true)
                .imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();
    }

    /**
     * Ignores a null plan, leaving mData and the views unchanged.
     */
    final void getData(TrainingPlan trainingPlan) {
        if (trainingPlan != null) {
            mData = trainingPlan;
            Log.d("temp", "##############getIntent().getDatagetDatagetDatagetDatagetData;###################" + mData.getId().toString() + "##########" + mData.getId());

            // A null title is shown as empty text rather than the string "null".
            tx_course_name.setText(mData.getTitle() != null ? mData.getTitle() : "");
            // The subtitle view is hidden when the plan has no to-title, so no empty line is left.
            if (mData.getToTitle() != null) {
                tx_item_plan_detail_name.setVisibility(View.VISIBLE);
                tx_item_plan_detail_name.setText(mData.getToTitle());
            } else {
                tx_item_plan_detail_name.setVisibility(View.GONE);
            }

            tx_plan_course_create_time.setText(DateUtils.formatWithPattern(mData.getCreateTime(), "yyyy/MM/dd"));
            String userName=  mData.getCreatedUser().getName();
            // A null creator name is shown as empty text.
            tx_come_from_name.setText(userName==null?"":userName);
            String planPlanStart;
            // Needs both dates. The result reads as "yyyy/MM/dd  HH:mm ~ HH:mm", with the day and
            // first time from the start and the second time from the end. If either is null,
            // tx_plan_date keeps its earlier text.
            if (mData.getStartDate() != null && mData.getEndDate() != null) {
                planPlanStart = DateUtils.formatWithPattern(mData.getStartDate(), "yyyy/MM/dd") + "  " + DateUtils.formatWithPattern(mData.getStartDate(), "HH:mm") + " ~ " + DateUtils.formatWithPattern(mData.getEndDate(), "HH:mm");
                tx_plan_date.setText(planPlanStart);
            }

            // Remarks are shown only when present; otherwise the view is hidden.
            if (mData.getRemarks() != null) {
                tx_plan_remark.setVisibility(View.VISIBLE);
                tx_plan_remark.setText(mData.getRemarks());
            } else {
                tx_plan_remark.setVisibility(View.GONE);
            }
            // The item list is passed on only when it has entries, so an empty list leaves
            // TrainingProgramList as the layout set it.
            if (mData.getItemList().size() > 0) {
                ll_training_item.setTrainingPlanItemList(mData.getItemList(), false);
            }
            // The loader is called only for a non-null URL; otherwise the avatar view keeps its
            // layout image.
            if (mData.getCreatedUser().getHeadImgURL() != null) {
                ImageLoader.getInstance().displayImage(mData.getCreatedUser().getHeadImgURL(), img_user_avatar, options, animateFirstListener);
            }

            //hasRecord 为 true 即有训练记录：有记录时显示查看记录按钮，没有时隐藏
            if (mData.getHasRecord()) {
                btn_find_recode.setVisibility(View.VISIBLE);
                circle_line.setVisibility(View.VISIBLE);
            } else {
                btn_find_recode.setVisibility(View.GONE);
                circle_line.setVisibility(View.GONE);
            }
        }
    }

    private void initView() {
        tx_course_name = (TextView) findViewById(R.id.tx_course_name);
        tx_item_plan_detail_name = (TextView) findViewById(R.id.tx_item_plan_detail_name);
        tx_come_from_name= (TextView) findViewById(R.id.tx_come_from_name);
        tx_plan_course_create_time = (TextView) findViewById(R.id.tx_plan_course_create_time);
        btn_back = (ImageView) findViewById(R.id.btn_back);
        tx_plan_date= (TextView) findViewById(R.id.tx_plan_date);
        tx_plan_remark = (TextView) findViewById(R.id.tx_plan_remark);
        btn_find_recode = (Button) findViewById(R.id.btn_find_recode);
        ll_training_item = (TrainingProgramList) findViewById(R.id.ll_training_item);
        ll_add_start = (LinearLayout) findViewById(R.id.ll_add_start);
        circle_line = (RelativeLayout) findViewById(R.id.circle_line);
        re_student_plan_bg_1 = (RelativeLayout) findViewById(R.id.re_student_plan_bg_1);
        re_student_plan_bg = (RelativeLayout) findViewById(R.id.re_student_plan_bg);
        release_img = (RoundedImageView) findViewById(R.id.release_img);
        img_user_avatar = (AvatarRoundImageView) findViewById(R.id.img_user_avatar);
        btn_find_recode.setOnClickListener(this);
        btn_back.setOnClickListener(this);


    }

    @Override
    public void widgetClick(View v) {
        super.widgetClick(v);
        switch (v.getId()) {
            case R.id.btn_back:
                // The custom back image behaves like the system back key.
                onBackPressed();
                break;
            case R.id.btn_find_recode:
                // Clicks before a plan has loaded are ignored, because the record id comes from
                // mData.
                if (mData == null) {
                    break;
                }
                Intent intent = new Intent(StudentPlanDetailActivity.this, StudentRecodeDetailActivity.class);
                // The record id is sent under the same "get_student_plan_id" key this screen reads
                // its own plan id from.
                intent.putExtra("get_student_plan_id",mData.getRecordId());
                startActivity(intent);
                break;
        }
    }

    /**
     * 图片加载第一次显示监听器
     *
     */
    private class AnimateFirstDisplayListener extends SimpleImageLoadingListener {

        /**
         * URIs that have already faded in. The list is synchronized so each contains and add call
         * is atomic, and it grows by one entry per distinct URI.
         */
        final List<String> displayedImages = Collections.synchronizedList(new LinkedList<String>());

        @Override
        public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
            if (loadedImage != null) {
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
