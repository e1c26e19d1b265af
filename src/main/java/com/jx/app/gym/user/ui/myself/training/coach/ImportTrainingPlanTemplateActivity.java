/*
 * Lets the user choose one of their saved training plan templates from a spinner, preview its
 * items, and then either return those items to the caller or delete the template. refreshDate
 * loads the templates and rebuilds the spinner's titles. Selecting an entry shows that template's
 * items in the TrainingProgramList and stores the position in mSelectPos. Confirm puts the
 * selected item list in the result under KEY_TRAINING_MODEL; delete removes the template on the
 * server and then calls refreshDate again.
 */
package com.jx.app.gym.user.ui.myself.training.coach;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import com.jx.app.gym.callback.BaseRequestTask;
import com.jx.app.gym.request.RemoveTrainingPlanTemplateTask;
import com.jx.app.gym.request.TrainingPlanTemplateListLoader;
import com.jx.app.gym.ui.widgets.AppTitleBar;
import com.jx.app.gym.user.R;
import com.jx.app.gym.user.ui.base.MyBaseActivity;
import com.jx.app.gym.user.ui.widgets.TrainingProgramList;
import com.jx.gym.co.training.GetTrainingPlanTemplateListRequest;
import com.jx.gym.co.training.GetTrainingPlanTemplateListResponse;
import com.jx.gym.co.training.RemoveTrainingPlanTemplateRequest;
import com.jx.gym.co.training.RemoveTrainingPlanTemplateResponse;
import com.jx.gym.entity.training.TrainingPlanItem;
import com.jx.gym.entity.training.TrainingPlanTemplate;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.kymjs.kjframe.ui.ViewInject;

public class ImportTrainingPlanTemplateActivity extends MyBaseActivity {
    /**
     * Result extra key holding the chosen template's item list, passed as a Serializable.
     */
    public static final String KEY_TRAINING_MODEL = "KEY_TRAINING_MODEL";
    Spinner sp_template_title;
    TrainingProgramList ll_training_item;
    private AppTitleBar app_title_bar;
    /**
     * Replaced on each successful load; data_list holds the titles in the same order, so one
     * spinner position indexes both lists.
     */
    List<TrainingPlanTemplate> mTrainingPlanTemplateList = new ArrayList<TrainingPlanTemplate>();
    ArrayAdapter<String> arr_adapter;
    List<String> data_list = new ArrayList<String>();
    /**
     * Spinner position of the chosen template, 0 until onItemSelected runs; it is checked against
     * the list size before use because a reload after a delete can shorten the list.
     */
    int mSelectPos = 0;
    TextView btn_delete;
    private TextView btn_confirm;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView runs first so the adapter, spinner and delete button exist before the load
        // callback uses them.
        initView();
        refreshDate();
    }

    final void refreshDate(){
        final GetTrainingPlanTemplateListRequest request = new GetTrainingPlanTemplateListRequest();
        // A page size of 1000 brings back up to 1000 templates in a single page, with no further
        // paging.
        request.setObjectPerPage(1000);
        new TrainingPlanTemplateListLoader(aty,
                request, new BaseRequestTask.DataObserver<GetTrainingPlanTemplateListResponse>() {

            @Override
            public void onLoadFinishObserver(
                    GetTrainingPlanTemplateListResponse response) {
                mTrainingPlanTemplateList = response.getList();
                // A null or empty reply hides the delete button and shows a prompt, and leaves the
                // spinner as it was.
                if (mTrainingPlanTemplateList != null
                        && mTrainingPlanTemplateList.size() > 0) {
                    // Titles are rebuilt from scratch on each load so a deleted template drops
                    // out, and the adapter is set on the spinner again to show the new list.
                    data_list.clear();
                    for (TrainingPlanTemplate template : mTrainingPlanTemplateList) {
                        data_list.add(template.getTitle());
                        List<TrainingPlanItem> itemList = template
                                .getItemList();

                    }
                    sp_template_title.setAdapter(arr_adapter);
                    sp_template_title
                            .setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(
                                        AdapterView<?> parent, View view,
                                        int position, long id) {
                                    Log.d("temp", "########onItemSelected##########"+position);
                                    // Positions outside the current template list are ignored,
                                    // which keeps mSelectPos a valid index.
                                    if (position < mTrainingPlanTemplateList.size()) {
                                        mSelectPos = position;
                                        ll_training_item
                                                .setTrainingPlanItemList(
                                                        mTrainingPlanTemplateList
                                                                .get(position)
                                                                .getItemList(),false);
                                    }
                                }

                                @Override
                                public void onNothingSelected(
                                        AdapterView<?> parent) {
                                }
                            });
                } else {
                    btn_delete.setVisibility(View.GONE);
                    ViewInject.toast("您还没保存任何模板！");
                }
            }

            @Override
            public void onLoadFailObserver(String sErrorCode,
                                           String sErrorMessage) {

            }
        }).startRequest();
    }
    private void initView() {
        ll_training_item=(TrainingProgramList) findViewById(R.id.ll_training_item);
        app_title_bar = (AppTitleBar) findViewById(R.id.app_title_bar);
        sp_template_title=(Spinner) findViewById(R.id.sp_template_title);
        app_title_bar.setTitleText(R.string.str_import_model);
        btn_delete = (TextView) findViewById(R.id.btn_delete);
        btn_confirm = (TextView) findViewById(R.id.btn_confirm);
        btn_delete.setOnClickListener(this);
        btn_confirm.setOnClickListener(this);
        // The adapter wraps data_list itself, so refreshDate only has to change that list and set
        // the adapter on the spinner again.
        arr_adapter= new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, data_list);
        arr_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    }
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_confirm:
                Log.d("temp", "##########R.id.btn_confirm###########");
                // Only an in-range selection returns a result; otherwise the screen closes without
                // setting one, and the caller gets no item list.
                if (mSelectPos < mTrainingPlanTemplateList.size())
                {
                    Intent date = new Intent();
                    date.putExtra(
                            KEY_TRAINING_MODEL,
                            (Serializable) mTrainingPlanTemplateList
                                    .get(mSelectPos).getItemList());
                    setResult(Activity.RESULT_OK, date);
                    finish();
                }
                else
                    finish();
                break;
            case R.id.btn_delete:
                // Delete runs only with a non-empty list and an in-range selection. Success shows
                // a toast and reloads the templates; failure shows the server message and keeps
                // the current list and selection.
                if (mTrainingPlanTemplateList.size() > 0)
                if (mSelectPos < mTrainingPlanTemplateList.size())
                {
                    // The dialog is dismissed in both request callbacks.
                    showProgressDialog();
                    RemoveTrainingPlanTemplateRequest re = new RemoveTrainingPlanTemplateRequest();
                    re.setTemplateId(mTrainingPlanTemplateList.get(mSelectPos).getId());
                    RemoveTrainingPlanTemplateTask task = new RemoveTrainingPlanTemplateTask(
                            aty, re,
                            new BaseRequestTask.DataObserver<RemoveTrainingPlanTemplateResponse>() {
                                public void onLoadFinishObserver(
                                        RemoveTrainingPlanTemplateResponse response) {
                                    disMissProgressDialog();
                                    ViewInject.toast(ImportTrainingPlanTemplateActivity.this.getString(R.string.str_delete_success));
                                    refreshDate();
                                };

                                public void onLoadFailObserver(String sErrorCode, String sErrorMessage) {
                                    disMissProgressDialog();
                                    ViewInject.toast(ImportTrainingPlanTemplateActivity.this.getString(R.string.str_delete_fail)+ sErrorMessage);
                                };
                            });
                    task.startRequest();

                }
                break;

        }
    }

    @Override
    public void setRootView() {
        setContentView(R.layout.activity_import_training_plan_template);
    }
}
