/*
 * Shows one training plan, loaded by an id taken from the intent, and lets the user rate it.
 * initData binds the views and starts a detail request. On success, getData stores the plan in
 * mData and fills the text views and the item list. Tapping the satisfaction or comment views
 * opens RatingBarActivity for a result with request code 1. onActivityResult then posts the chosen
 * star count as a comment on mData's id and appends a rating row to ll_add_start without waiting
 * for the server's reply. A rating that comes back before the plan has loaded is dropped.
 */
package com.jx.app.gym.user.ui.myself.training.vip;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jx.app.gym.app.AppManager;
import com.jx.app.gym.callback.BaseRequestTask;
import com.jx.app.gym.request.CreateCommentTask;
import com.jx.app.gym.request.TrainingPlanDetailLoader;
import com.jx.app.gym.ui.widgets.AppTitleBar;
import com.jx.app.gym.user.R;
import com.jx.app.gym.user.ui.base.MyBaseActivity;
import com.jx.app.gym.user.ui.item.ItemRatingBar;
import com.jx.app.gym.user.ui.widgets.TrainingProgramList;
import com.jx.app.gym.utils.DateUtils;
import com.jx.gym.co.comment.CreateCommentRequest;
import com.jx.gym.co.comment.CreateCommentResponse;
import com.jx.gym.co.training.GetTrainingPlanDetailRequest;
import com.jx.gym.co.training.GetTrainingPlanDetailResponse;
import com.jx.gym.entity.account.User;
import com.jx.gym.entity.comment.Comment;
import com.jx.gym.entity.training.TrainingPlan;
import com.makeramen.roundedimageview.RoundedImageView;
import com.umeng.socialize.utils.Log;

import org.kymjs.kjframe.ui.ViewInject;

import java.util.Date;

/**
 * 计划详情界面
 */
public class PlanListActivity extends MyBaseActivity implements View.OnClickListener {

    private AppTitleBar app_title_bar;
    private TextView tx_course_name,tx_plan_date;
    private LinearLayout ll_training_result;
    private TextView tx_item_plan_detail_time, tx_item_plan_detail_name;
    private TrainingProgramList ll_training_item;
    private LinearLayout ll_add_start;//已评价显示新添加的星星布局
    private RelativeLayout re_student_satisfaction;//学员满意度评分
    private EditText edit_plan_detail;
    private Button btn_find_recode;
    private TextView tx_train_result_time,tx_train_result;
    private RoundedImageView release_img;
    private TextView tx_student_comment;
    private TextView tx_student_satisfaction;
    /**
     * Current user, read from AppManager in initData; onActivityResult uses its id as the comment
     * author.
     */
    private User mUser;
    /**
     * Plan delivered by the last successful load; null until then, and while null, returned
     * ratings are not posted.
     */
    private TrainingPlan mData;


    @Override
    public void setRootView() {
        setContentView(R.layout.item_student_plan_detail);
    }




    @Override
    public void initData() {
        super.initData();
        // initView runs before the request so that every view getData writes to is already bound.
        initView();
        app_title_bar.setTitleText("计划详情");

        // A missing "mItem" extra falls back to 0, and a request for plan id 0 is still sent.
        final Long id = getIntent().getLongExtra("mItem", 0);
        mUser = AppManager.getInstance().getUserDetailInfo().getUser();
        GetTrainingPlanDetailRequest request = new GetTrainingPlanDetailRequest();
        request.setPlanId(id);

        TrainingPlanDetailLoader pageLoader = new TrainingPlanDetailLoader(PlanListActivity.this, request, new BaseRequestTask.DataObserver<GetTrainingPlanDetailResponse>() {
            @Override
            public void onLoadFinishObserver(GetTrainingPlanDetailResponse response) {
                TrainingPlan trainingPlan = response.getTrainingPlan();
                // The success toast appears even when the response carries no plan; getData then
                // ignores the null.
                ViewInject.toast("获取数据成功！");
                getData(trainingPlan);
            }

            @Override
            public void onLoadFailObserver(String code, String message) {
                // On failure only a toast is shown and mData stays null, so later ratings are not
                // posted.
                ViewInject.toast("获取数据失败！"+message);
            }
        });
        pageLoader.startRequest();
    }

    /**
     * Ignores a null plan, leaving mData and the views as they were. Both date views show the
     * create time as yyyy/MM/dd. tx_plan_date then appends the start and end values joined by "-",
     * concatenated unformatted.
     */
    final void getData(TrainingPlan trainingPlan) {
        if (trainingPlan!=null){
           mData= trainingPlan;
            tx_course_name.setText(mData.getTitle());
            tx_item_plan_detail_name.setText(mData.getToTitle());
            tx_item_plan_detail_time.setText(DateUtils.formatWithPattern(mData.getCreateTime(), "yyyy/MM/dd"));
            tx_plan_date.setText(DateUtils.formatWithPattern(mData.getCreateTime(), "yyyy/MM/dd") +"  "+mData.getStartDate()+"-"+mData.getEndDate());
            edit_plan_detail.setText(mData.getRemarks());
            ll_training_item.setTrainingPlanItemList(mData.getItemList(), false);

        }
    }

    private void initView() {
        app_title_bar = (AppTitleBar) findViewById(R.id.app_title_bar);
        tx_course_name = (TextView) findViewById(R.id.tx_course_name);
        tx_item_plan_detail_time = (TextView) findViewById(R.id.tx_item_plan_detail_time);
        tx_item_plan_detail_name = (TextView) findViewById(R.id.tx_item_plan_detail_name);
        tx_plan_date= (TextView) findViewById(R.id.tx_plan_date);//计划时间
        tx_student_comment = (TextView) findViewById(R.id.tx_student_comment);
        tx_train_result_time = (TextView) findViewById(R.id.tx_train_result_time);
        tx_student_satisfaction = (TextView) findViewById(R.id.tx_student_satisfaction);
        btn_find_recode = (Button) findViewById(R.id.btn_find_recode);
        ll_training_item = (TrainingProgramList) findViewById(R.id.ll_training_item);
        ll_training_result = (LinearLayout) findViewById(R.id.ll_training_result);
        ll_add_start = (LinearLayout) findViewById(R.id.ll_add_start);
        release_img =(RoundedImageView) findViewById(R.id.release_img);
        re_student_satisfaction = (RelativeLayout) findViewById(R.id.re_student_satisfaction);
        edit_plan_detail = (EditText) findViewById(R.id.edit_plan_detail);

        tx_student_comment.setOnClickListener(this);

        re_student_satisfaction.setOnClickListener(this);
        btn_find_recode.setOnClickListener(this);
        edit_plan_detail.setOnClickListener(this);
        tx_student_satisfaction.setOnClickListener(this);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            // Only the request code is checked, not the result code. When the rating screen closes
            // without calling setResult, such as on back, data is null and nothing is posted.
            if (requestCode == 1 && mData != null) {
                // Arrives as 0 when the user confirmed without touching the stars, because
                // RatingBarActivity starts its count at 0.
                int count = data.getIntExtra("count", 0);
                // Local time to the minute; it is used only for the row appended below, not in the
                // request.
                String mDate = DateUtils.formatWithPattern(new Date(), "yyyy/MM/dd HH:mm");
                Log.d("temp", "##############mStartCountmStartCountmStartCountmStartCountmStartCount#####################" + count);

                CreateCommentRequest createCommentRequest = new CreateCommentRequest();
                Comment comment = new Comment();

                // The comment carries the star count as its score, the plan id as a string root
                // id, root type "MOMENT", like flag "N", the current user as author and the plan's
                // creator as reply target.
                comment.setSatisScore(count);
                comment.setRootId(mData.getId() + "");
                comment.setRootType("MOMENT");
                comment.setIsLikeYN("N");

                comment.setCreateTime(new Date());
                comment.setCreatedUserId(mUser.getUserID());
                comment.setReplyToUserId(mData.getCreatedUserId());
                createCommentRequest.setComment(comment);


                CreateCommentTask createCommentTask = new CreateCommentTask(aty, createCommentRequest, new BaseRequestTask.DataObserver<CreateCommentResponse>() {
                    @Override
                    public void onLoadFinishObserver(CreateCommentResponse response) {
                        ViewInject.toast("评论成功！");
                        // The progress dialog is dismissed on both success and failure, so neither
                        // outcome leaves it showing.
                        disMissProgressDialog();
                    }

                    @Override
                    public void onLoadFailObserver(String code, String message) {
                        ViewInject.toast("评论失败！");
                        disMissProgressDialog();
                    }
                });
                createCommentTask.startRequest();
                // The row is added at once, whatever the request's outcome. Each rating appends
                // another row, so repeated ratings stack up in ll_add_start.
                ItemRatingBar itemRatingBar=new ItemRatingBar(this);
            itemRatingBar.update(count," ",mDate);
                ll_add_start.addView(itemRatingBar);

            }


        }
    }

    @Override
    public void widgetClick(View v) {
        super.widgetClick(v);
        switch (v.getId()) {
            case R.id.re_student_satisfaction:
            case R.id.tx_student_satisfaction:
            case R.id.tx_student_comment:
                // All three views open the same rating screen with a fixed "id" extra of "10".
                // Request code 1 must match the check in onActivityResult.
                Intent intent = new Intent(PlanListActivity.this, RatingBarActivity.class);
                intent.putExtra("id", "10");
                startActivityForResult(intent, 1);
                break;
        }
    }
}
