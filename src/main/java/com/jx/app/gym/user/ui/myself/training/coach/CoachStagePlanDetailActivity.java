/*
 * Shows the full detail of one training plan, opened with a plan passed in the intent under
 * "training_plan". initData stores that plan, and initWidget then binds the views and asks the
 * server for the full plan by its id. When the reply arrives, the server's plan replaces the local
 * one and fills the title, creation date, target user, date range, items and remarks. The edit
 * button opens CoachAddTrainingActivity in edit mode with whichever plan is held at that moment.
 */
package com.jx.app.gym.user.ui.myself.training.coach;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jx.app.gym.callback.BaseRequestTask;
import com.jx.app.gym.request.TrainingPlanDetailLoader;
import com.jx.app.gym.ui.widgets.AppTitleBar;
import com.jx.app.gym.user.R;
import com.jx.app.gym.user.ui.base.MyBaseActivity;
import com.jx.app.gym.user.ui.widgets.AvatarRoundImageView;
import com.jx.app.gym.user.ui.widgets.TrainingProgramList;
import com.jx.app.gym.utils.DateUtils;
import com.jx.gym.co.training.GetTrainingPlanDetailRequest;
import com.jx.gym.co.training.GetTrainingPlanDetailResponse;
import com.jx.gym.entity.training.TrainingPlan;

public class CoachStagePlanDetailActivity extends MyBaseActivity {
    private AppTitleBar app_title_bar;
    /**
     * Starts as the intent's plan and is replaced by the server's fuller plan once the detail
     * request succeeds.
     */
    TrainingPlan mTrainingPlan;
    TextView tx_plan_name,tx_plan_course_name,tx_plan_exc_date,tx_plan_create_time,tx_plan_remark;
    AvatarRoundImageView img_user_avatar;
    TrainingProgramList ll_training_item;
    ImageView btn_edit_plan;
    @Override
    public void setRootView() {
        setContentView(R.layout.activity_coach_stage_plan_detail);
    }

    @Override
    public void initData() {
        super.initData();
        // May be null if the extra is missing, in which case initWidget sends no request.
        mTrainingPlan=(TrainingPlan)getIntent().getSerializableExtra("training_plan");
    }

    @Override
    public void initWidget() {
        super.initWidget();
        tx_plan_name= (TextView) findViewById(R.id.tx_plan_name);
        tx_plan_course_name= (TextView) findViewById(R.id.tx_plan_course_name);
        img_user_avatar= (AvatarRoundImageView) findViewById(R.id.img_user_avatar);
        tx_plan_exc_date= (TextView) findViewById(R.id.tx_plan_exc_date);
        tx_plan_remark= (TextView) findViewById(R.id.tx_plan_remark);
        app_title_bar= (AppTitleBar) findViewById(R.id.app_title_bar);
        tx_plan_create_time= (TextView) findViewById(R.id.tx_plan_create_time);
        ll_training_item= (TrainingProgramList) findViewById(R.id.ll_training_item);
        app_title_bar.setTitleText(R.string.str_plan_detail);
        btn_edit_plan= (ImageView) findViewById(R.id.btn_edit_plan);
        btn_edit_plan.setOnClickListener(this);
        // Needs mTrainingPlan already set by initData; the request carries only the plan id.
        if(mTrainingPlan!=null){
            GetTrainingPlanDetailRequest request=new GetTrainingPlanDetailRequest();
            request.setPlanId(mTrainingPlan.getId());
            new TrainingPlanDetailLoader(aty, request, new BaseRequestTask.DataObserver<GetTrainingPlanDetailResponse>() {
                @Override
                public void onLoadFinishObserver(GetTrainingPlanDetailResponse object) {
                    // Later reads in onClick use this server copy, not the intent's.
                    mTrainingPlan=object.getTrainingPlan();
                    tx_plan_name.setText(mTrainingPlan.getTitle());
                    tx_plan_create_time.setText(DateUtils.formatWithPattern(mTrainingPlan.getCreateTime(), "yyyy/MM/dd"));
                    // Only the first user in the target list is shown, prefixed with "@"; with a
                    // null or empty list the field keeps its layout text.
                    if(mTrainingPlan.getToUserList()!=null&&mTrainingPlan.getToUserList().size()>0){
                        tx_plan_course_name.setText("@"+mTrainingPlan.getToUserList().get(0).getName());
                    }
                    // The button is only ever made visible here, never hidden, so a non-editable
                    // plan keeps whatever visibility the layout gives it.
                    if(mTrainingPlan.getIsEditable()){
                        btn_edit_plan.setVisibility(View.VISIBLE);
                    }

                    if(mTrainingPlan.getToUserList()!=null&&mTrainingPlan.getToUserList().size()>0){
                        img_user_avatar.setUser(mTrainingPlan.getToUserList().get(0));
                    }
                    String start=DateUtils.formatWithPattern(mTrainingPlan.getStartDate(),"yyyy/MM/dd");
                    String end=DateUtils.formatWithPattern(mTrainingPlan.getEndDate(),"yyyy/MM/dd");
                    // Joins both dates in the same pattern, giving text such as "YYYY/MM/DD ~
                    // YYYY/MM/DD".
                    String excDate=start+" ~ "+end;
                    tx_plan_exc_date.setText(excDate);
                    ll_training_item.setTrainingPlanItemList(mTrainingPlan.getItemList(), false);
                    // A null remark hides the field entirely, while any non-null remark, even an
                    // empty one, shows it.
                    if(mTrainingPlan.getRemarks()!=null){
                        tx_plan_remark.setVisibility(View.VISIBLE);
                        tx_plan_remark.setText(mTrainingPlan.getRemarks());
                    }else{
                        tx_plan_remark.setVisibility(View.GONE);

                    }
                }

                @Override
                public void onLoadFailObserver(String errorCode, String errorMessage) {

                }
            }).startRequest();
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            // Passes the current plan with type "OT_USER" and the edit flag set to true, so the
            // next screen opens on this plan in edit mode.
            case R.id.btn_edit_plan:
                Intent intent=new Intent(aty,CoachAddTrainingActivity.class);
                intent.putExtra("training_plan",mTrainingPlan);
                intent.putExtra("plan_type","OT_USER");
                intent.putExtra("plan_edit_model",true);
                startActivity(intent);
                // Runs after startActivity and only logs the editable flag; it does not affect the
                // launch.
                if(mTrainingPlan.getIsEditable()){
                    Log.d("fragment", "#######mTrainingPlan.getIsEditable()##########");
                }else{
                    Log.d("fragment", "####### ！mTrainingPlan.getIsEditable()##########");
                }
                break;
        }
    }
}
