/*
 * Lets a user save a list of training plan items as a named template. The item list comes from the
 * intent under "training_plan_item_list" and is shown read-only. The confirm button in the title
 * bar checks that a title was typed, then sends a create request holding the title, the current
 * user's id and the items. On success the screen shows a toast and closes; on failure it shows a
 * toast with the server's message appended.
 */
package com.jx.app.gym.user.ui.myself.training.coach;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.EditText;

import com.jx.app.gym.app.AppManager;
import com.jx.app.gym.callback.BaseRequestTask;
import com.jx.app.gym.request.CreateTrainingPlanTemplateTask;
import com.jx.app.gym.ui.widgets.AppTitleBar;
import com.jx.app.gym.ui.widgets.TitleBarClickListener;
import com.jx.app.gym.user.R;
import com.jx.app.gym.user.ui.base.MyBaseActivity;
import com.jx.app.gym.user.ui.widgets.TrainingProgramList;
import com.jx.gym.co.training.CreateTrainingPlanTemplateRequest;
import com.jx.gym.co.training.CreateTrainingPlanTemplateResponse;
import com.jx.gym.entity.training.TrainingPlanItem;

import java.util.ArrayList;
import java.util.List;

import org.kymjs.kjframe.ui.ViewInject;

public class CreateTrainingPlanTemplateActivity extends MyBaseActivity {
    EditText edt_template_title;
    private  TrainingProgramList  ll_training_item;
    /**
     * The empty list set here is replaced in onCreate by the intent extra, so it can be null after
     * that.
     */
    List<TrainingPlanItem> mTrainingPlanItemList=new ArrayList<>();
    private AppTitleBar app_title_bar;
    @Override
    public void setRootView() {
        setContentView(R.layout.activity_create_training_plan_template);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTrainingPlanItemList= (List<TrainingPlanItem>) getIntent().getSerializableExtra("training_plan_item_list");
        // Must run before the list is shown, since it binds ll_training_item.
        initView();
        if(mTrainingPlanItemList!=null){
            Log.d("temp", "########mTrainingPlanItemList.size()###########" + mTrainingPlanItemList.size());
            // Shown with the same false flag the plan detail screen uses.
            ll_training_item.setTrainingPlanItemList(mTrainingPlanItemList,false);
        }
    }

    private void initView(){
        ll_training_item= (TrainingProgramList) findViewById(R.id.ll_training_item);
        edt_template_title= (EditText) findViewById(R.id.edt_template_title);
        app_title_bar= (AppTitleBar) findViewById(R.id.app_title_bar);
        app_title_bar.setTitleText(R.string.str_create_template);
        app_title_bar.setTitleRightText(getString(R.string.str_confirm));
        app_title_bar.setOnClickListener(new TitleBarClickListener() {
            @Override
            public void onNextClicked() {
                // An empty title only shows a tip and sends nothing.
                if(TextUtils.isEmpty(edt_template_title.getText())){
                    ViewInject.toast(getString(R.string.str_tips_complete));
                }else{
                    // A null or empty item list also sends nothing, and no message is shown.
                    if(mTrainingPlanItemList!=null&&mTrainingPlanItemList.size()>0){
                        CreateTrainingPlanTemplateRequest request=new CreateTrainingPlanTemplateRequest();
                        request.setTitle(edt_template_title.getText().toString());
                        // Takes the owner from the signed-in user held by AppManager.
                        request.setOwnerId(AppManager.getInstance().getUserDetailInfo().getUser().getUserID());
                        request.setItemList(mTrainingPlanItemList);
                        new CreateTrainingPlanTemplateTask(aty, request, new BaseRequestTask.DataObserver<CreateTrainingPlanTemplateResponse>() {
                            @Override
                            public void onLoadFinishObserver(CreateTrainingPlanTemplateResponse object) {
                                ViewInject.toast(getString(R.string.str_add_success));
                                // Closing only on success keeps the screen open after a failure,
                                // so the user can try again.
                                finish();
                            }
                            @Override
                            public void onLoadFailObserver(String errorCode, String errorMessage) {
                                // The server message is appended straight after the fail text.
                                ViewInject.toast(getString(R.string.str_add_fail)+errorMessage);
                            }
                        }).startRequest();
                    }
                }
            }

            @Override
            public void onBackClicked() {
                // The title bar's back action goes through the normal back handling.
                onBackPressed();
            }
        });
    }
}
