/*
 * Lets a coach create, edit or delete a training plan. A plan targets either a course booking
 * (type OT_CALENDAR) or one user over a date range (type OT_USER). initData reads the intent
 * extras, binds the views through initView and fills the screen for the chosen mode and type; for
 * a new course plan it also fetches the calendar's details from the server. The plan's items are
 * held in mTrainingPlanItemList, which the add, import and edit results in onActivityResult change
 * and then push back into the TrainingProgramList widget. A new plan is submitted from the title
 * bar's confirm button after checkEssentialInfo passes, while an existing plan is saved or deleted
 * from the bottom buttons; each request shows a progress dialog and closes the screen with
 * RESULT_OK on success.
 */
package com.jx.app.gym.user.ui.myself.training.coach;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.jx.app.gym.callback.BaseRequestTask.DataObserver;
import com.jx.app.gym.request.CreateTrainingPlanTask;
import com.jx.app.gym.request.GetCalendarDetailTask;
import com.jx.app.gym.request.UpdateTrainingPlanTask;
import com.jx.app.gym.thirdwidget.timepicker.TimePickerWheel;
import com.jx.app.gym.ui.widgets.AppTitleBar;
import com.jx.app.gym.ui.widgets.TitleBarClickListener;
import com.jx.app.gym.user.R;
import com.jx.app.gym.user.ui.base.MyBaseActivity;
import com.jx.app.gym.user.ui.widgets.AvatarRoundImageView;
import com.jx.app.gym.user.ui.widgets.TrainingProgramList;
import com.jx.app.gym.utils.DateUtils;
import com.jx.app.gym.utils.ScreenUtils;
import com.jx.gym.co.calendar.GetCalendarDetailRequest;
import com.jx.gym.co.calendar.GetCalendarDetailResponse;
import com.jx.gym.co.training.CreateTrainingPlanRequest;
import com.jx.gym.co.training.CreateTrainingPlanResponse;
import com.jx.gym.co.training.UpdateTrainingPlanRequest;
import com.jx.gym.co.training.UpdateTrainingPlanResponse;
import com.jx.gym.entity.account.User;
import com.jx.gym.entity.calendar.Calendar;
import com.jx.gym.entity.training.TrainingPlan;
import com.jx.gym.entity.training.TrainingPlanItem;

import java.io.Serializable;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.kymjs.kjframe.ui.ViewInject;

/***
 * @description 教练为学员添加训练计划页面
 */
public class CoachAddTrainingActivity extends MyBaseActivity implements
        View.OnClickListener {

    /***
     * 训练计划类型
     */
    public static final String KEY_PLAN_TYPE = "plan_type";
    /**
     * Intent boolean extra that selects edit mode; when it is absent, initData treats the screen
     * as creating a new plan.
     */
    public static final String KEY_EDIT_MODEL = "plan_edit_model";

    /**
     * Copied from the intent in initData and fixed for the screen's lifetime. It decides whether
     * the delete/save bar is shown and whether the title-bar confirm creates a plan.
     */
    boolean isEditModel;
    private LinearLayout handle_plan_type_stage;
    private LinearLayout handle_plan_type_course;
    private LinearLayout handle_stage_plan_exc_time;
    private LinearLayout handle_course_plan_exc_time;
    private TextView tx_stage_plan_user_name;
    private AppTitleBar app_title_bar;
    private TrainingProgramList ll_training_item;
    private TextView btn_add_program_item;
    private TextView btn_import_modle;
    private TextView btn_save_as_modle;
    private EditText edt_plan_title;
    private TextView tx_exc_start_time;
    private TextView btn_delete_plan;
    private TextView btn_save_modify;

    private LinearLayout handle_delete_modify;
    private TextView tx_stage_plan_exc_start_time;
    private TextView tx_stage_plan_exc_end_time;
    private EditText edt_train_remark;

    /**
     * The plan being edited, taken from the "training_plan" extra. It is set only in edit mode,
     * and updatePlan and deletePlan change this object in place before sending it.
     */
    private TrainingPlan mTrainingPlan;

    /**
     * 类型为OT_CALENDAR，OT_USER
     */
    private String mPlanType = "OT_CALENDAR";
    /**
     * Target user of a stage plan: the "user" extra when creating, or the first entry of the
     * plan's user list when editing. addNewPlan reads its user ID for OT_USER plans.
     */
    private User mUser;
    private InputMethodManager inputMethodManager;

    AvatarRoundImageView course_plan_user_avatar;
    TextView tx_course_name;
    /**
     * Course calendar entry. It starts as the "calendar" extra and, for a new course plan, is
     * replaced by the server copy once the detail request returns; addNewPlan takes its start
     * time, end time and id.
     */
    Calendar mCalendar;

    /**
     * Working item list that every add, import, edit and delete result changes. Items are numbered
     * from 1 by sequence, so the item with sequence n sits at index n - 1, and create and update
     * requests send this list as the plan's items.
     */
    private List<TrainingPlanItem> mTrainingPlanItemList = new ArrayList<TrainingPlanItem>();
    private View parent_view;

    /**
     * Date-picker popup and its wheel. selectDate rebuilds both on every call, so the confirm and
     * cancel handlers always act on the most recent popup.
     */
    PopupWindow popupWindow;
    TimePickerWheel wheelMain;
    /**
     * Parse pattern that selectDate uses to read the existing text of a date field before it seeds
     * the wheel.
     */
    DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd hh:ss");

    @Override
    public void initData() {
        super.initData();
        isEditModel = getIntent().getBooleanExtra(KEY_EDIT_MODEL, false);
        mPlanType = getIntent().getStringExtra(KEY_PLAN_TYPE);
        inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        initView();

        // Create mode hides the delete/save bar and turns the title bar's right button into the
        // confirm action.
        if (!isEditModel) {
            handle_delete_modify.setVisibility(View.GONE);
            app_title_bar.setTitleRightText(getString(R.string.str_confirm));
            if ("OT_CALENDAR".equals(mPlanType)) {
                mCalendar = (Calendar) getIntent().getSerializableExtra(
                        "calendar");
                app_title_bar.setTitleText(R.string.str_add_course_plan);
                handle_plan_type_course.setVisibility(View.VISIBLE);
                handle_plan_type_stage.setVisibility(View.GONE);
                handle_stage_plan_exc_time.setVisibility(View.GONE);
                handle_course_plan_exc_time.setVisibility(View.VISIBLE);

                // Header text joins the start date with the start and end clock times. For
                // example, a course from 09:00 to 10:30 shows as the start date in yyyy/MM/dd
                // form, two spaces, then "09:00--10:30".
                if (mCalendar != null) {
                    String strTime = DateUtils.formatWithPattern(
                            mCalendar.getStartTime(), "yyyy/MM/dd")
                            + "  "
                            + DateUtils.formatWithPattern(
                            mCalendar.getStartTime(), "HH:mm")
                            + "--"
                            + DateUtils.formatWithPattern(
                            mCalendar.getEndTime(), "HH:mm");
                    tx_exc_start_time.setText(strTime);

                    // Fetches the full calendar entry so the course title and the first booked
                    // member's avatar can be shown. A failed load leaves only the time header
                    // filled.
                    GetCalendarDetailRequest calendarDetailRequestmCalendarTask = new GetCalendarDetailRequest();
                    calendarDetailRequestmCalendarTask.setCalendarId(mCalendar
                            .getId());
                    new GetCalendarDetailTask(aty,
                            calendarDetailRequestmCalendarTask,
                            new DataObserver<GetCalendarDetailResponse>() {

                                @Override
                                public void onLoadFinishObserver(
                                        GetCalendarDetailResponse arg0) {
                                    // Replaces the intent's copy, so addNewPlan later uses the
                                    // server's start time, end time and id.
                                    mCalendar = arg0.getCalendar();
                                    tx_course_name.setText("@"
                                            + mCalendar.getTitle());
                                    // The avatar comes only from the first booking, and only if
                                    // the booking list is non-empty.
                                    if (mCalendar.getBookingList() != null
                                            && mCalendar.getBookingList().size() > 0) {
                                        course_plan_user_avatar.setImgUrl(mCalendar
                                                .getBookingList().get(0)
                                                .getUserHeadImgURL());
                                    }
                                }

                                @Override
                                public void onLoadFailObserver(String arg0,
                                                               String arg1) {
                                }
                            }).startRequest();

                }

            } else if ("OT_USER".equals(mPlanType)) {
                app_title_bar.setTitleText(R.string.str_add_stage_plan);
                // The stage-plan widgets are switched on only when a user extra is present;
                // without one, the layout's default visibility stays as it is.
                mUser = (User) getIntent().getSerializableExtra("user");
                if (mUser != null) {
                    handle_plan_type_course.setVisibility(View.GONE);
                    handle_plan_type_stage.setVisibility(View.VISIBLE);
                    handle_stage_plan_exc_time.setVisibility(View.VISIBLE);
                    handle_course_plan_exc_time.setVisibility(View.GONE);
                    tx_stage_plan_user_name.setText(mUser.getName());
                }
            }
        } else {
            // Edit mode shows the delete and save-changes buttons. The title-bar confirm does
            // nothing in this mode because its handler only creates plans.
            handle_delete_modify.setVisibility(View.VISIBLE);
            mTrainingPlan = (TrainingPlan) getIntent().getSerializableExtra(
                    "training_plan");
            app_title_bar.setTitleText(R.string.str_edit_plan);

            if (mTrainingPlan != null) {
                mTrainingPlan.getToUserList();
                // Shows the stored items in the list widget and makes the same item list the
                // working list, so later edits and the update request start from the saved items.
                ll_training_item.setTrainingPlanItemList(
                        mTrainingPlan.getItemList(), true, true);

                mTrainingPlanItemList = mTrainingPlan.getItemList();
                edt_train_remark.setText(mTrainingPlan.getRemarks());
                edt_plan_title.setText(mTrainingPlan.getTitle());

                if ("OT_CALENDAR".equals(mPlanType)) {
                    mCalendar = (Calendar) getIntent().getSerializableExtra(
                            "calendar");
                    handle_plan_type_course.setVisibility(View.VISIBLE);
                    handle_plan_type_stage.setVisibility(View.GONE);
                    handle_stage_plan_exc_time.setVisibility(View.GONE);
                    handle_course_plan_exc_time.setVisibility(View.VISIBLE);
                    // For an existing course plan, the course name comes from the plan's toTitle
                    // field and the time header from the plan's own start and end dates, not from
                    // the calendar.
                    tx_course_name.setText("@" + mTrainingPlan.getToTitle());

                    String strTime = DateUtils.formatWithPattern(
                            mTrainingPlan.getStartDate(), "yyyy/MM/dd")
                            + "  "
                            + DateUtils.formatWithPattern(
                            mTrainingPlan.getStartDate(), "HH:mm")
                            + "--"
                            + DateUtils.formatWithPattern(
                            mTrainingPlan.getEndDate(), "HH:mm");
                    tx_exc_start_time.setText(strTime);

                    // The avatar is taken from the first entry of the plan's target-user list, and
                    // only when that list is non-empty.
                    if (mTrainingPlan.getToUserList() != null
                            && mTrainingPlan.getToUserList().size() > 0) {
                        User mUser = mTrainingPlan.getToUserList().get(0);
                        course_plan_user_avatar.setImgUrl(mUser.getHeadImgURL());

                    }

                } else if ("OT_USER".equals(mPlanType)) {
                    if (mTrainingPlan.getToUserList() != null
                            && mTrainingPlan.getToUserList().size() > 0) {
                        mUser = mTrainingPlan.getToUserList().get(0);
                    }
                    tx_stage_plan_exc_start_time.setText(DateUtils
                            .formatWithPattern(mTrainingPlan.getStartDate(),
                                    "yyyy/MM/dd"));
                    // The tags mirror the displayed dates. checkEssentialInfo treats a non-null
                    // tag as a chosen date, so an edited stage plan passes that check without the
                    // coach picking the dates again.
                    tx_stage_plan_exc_start_time.setTag(DateUtils
                            .formatWithPattern(mTrainingPlan.getStartDate(),
                                    "yyyy/MM/dd"));
                    tx_stage_plan_exc_end_time.setText(DateUtils
                            .formatWithPattern(mTrainingPlan.getEndDate(),
                                    "yyyy/MM/dd"));
                    tx_stage_plan_exc_end_time.setTag(DateUtils
                            .formatWithPattern(mTrainingPlan.getEndDate(),
                                    "yyyy/MM/dd"));
                    if (mUser != null) {
                        handle_plan_type_course.setVisibility(View.GONE);
                        handle_plan_type_stage.setVisibility(View.VISIBLE);
                        handle_stage_plan_exc_time.setVisibility(View.VISIBLE);
                        handle_course_plan_exc_time.setVisibility(View.GONE);
                        tx_stage_plan_user_name.setText(mUser.getName());
                    }
                }
            }
        }
    }

    /**
     * Binds every view from the activity layout and wires the click listeners. The title bar's
     * next action validates the input first and creates a plan only outside edit mode, and its
     * back action goes through onBackPressed.
     */
    private void initView() {
        app_title_bar = (AppTitleBar) findViewById(R.id.app_title_bar);
        ll_training_item = (TrainingProgramList) findViewById(R.id.ll_training_item);
        edt_plan_title = (EditText) findViewById(R.id.edt_plan_title);
        tx_exc_start_time = (TextView) findViewById(R.id.tx_exc_start_time);
        btn_add_program_item = (TextView) findViewById(R.id.btn_add_program_item);
        btn_import_modle = (TextView) findViewById(R.id.btn_import_modle);
        btn_save_as_modle = (TextView) findViewById(R.id.btn_save_as_modle);
        edt_train_remark = (EditText) findViewById(R.id.edt_train_remark);
        handle_plan_type_stage = (LinearLayout) findViewById(R.id.handle_plan_type_stage);
        tx_stage_plan_user_name = (TextView) findViewById(R.id.tx_stage_plan_user_name);

        handle_plan_type_course = (LinearLayout) findViewById(R.id.handle_plan_type_course);
        course_plan_user_avatar = (AvatarRoundImageView) findViewById(R.id.course_plan_user_avatar);
        tx_course_name = (TextView) findViewById(R.id.tx_course_name);
        tx_stage_plan_exc_start_time = (TextView) findViewById(R.id.tx_stage_plan_exc_start_time);
        handle_stage_plan_exc_time = (LinearLayout) findViewById(R.id.handle_stage_plan_exc_time);
        tx_stage_plan_exc_start_time = (TextView) findViewById(R.id.tx_stage_plan_exc_start_time);
        tx_stage_plan_exc_end_time = (TextView) findViewById(R.id.tx_stage_plan_exc_end_time);

        parent_view = findViewById(R.id.parent_view);

        handle_course_plan_exc_time = (LinearLayout) findViewById(R.id.handle_course_plan_exc_time);
        tx_stage_plan_exc_start_time.setOnClickListener(this);
        tx_stage_plan_exc_end_time.setOnClickListener(this);

        btn_add_program_item.setOnClickListener(this);
        btn_import_modle.setOnClickListener(this);
        btn_save_as_modle.setOnClickListener(this);

        handle_delete_modify = (LinearLayout) findViewById(R.id.handle_delete_modify);
        btn_delete_plan = (TextView) findViewById(R.id.btn_delete_plan);
        btn_save_modify = (TextView) findViewById(R.id.btn_save_modify);

        btn_delete_plan.setOnClickListener(this);
        btn_save_modify.setOnClickListener(this);

        app_title_bar.setOnClickListener(new TitleBarClickListener() {
            @Override
            public void onNextClicked() {
                if (checkEssentialInfo()) {
                    if (!isEditModel)
                        addNewPlan();
                }
            }

            @Override
            public void onBackClicked() {
                onBackPressed();
            }
        });
    }

    // 提交新训练计划
    final void addNewPlan() {
        showProgressDialog();
        CreateTrainingPlanRequest createTrainingPlanRequest = new CreateTrainingPlanRequest();
        createTrainingPlanRequest.setTitle(edt_plan_title.getText().toString());

        if ("OT_CALENDAR".equals(mPlanType)) {
            createTrainingPlanRequest.setStartDate(mCalendar.getStartTime());
            createTrainingPlanRequest.setEndDate(mCalendar.getEndTime());

            createTrainingPlanRequest.setToId(mCalendar.getId().toString());

            createTrainingPlanRequest
                    .setToType("OT_CALENDAR");
        } else {
            Log.d("temp",
                    "######tx_stage_plan_exc_start_time.getText().toString()######"
                            + tx_stage_plan_exc_start_time.getText().toString());
            Log.d("temp",
                    "######tx_stage_plan_exc_start_time.getText().toString()######"
                            + tx_stage_plan_exc_end_time.getText().toString());
            createTrainingPlanRequest.setStartDate(DateUtils.parseWithPattern(
                    "yyyy/MM/dd", tx_stage_plan_exc_start_time.getText()
                            .toString()));
            createTrainingPlanRequest.setEndDate(DateUtils.parseWithPattern(
                    "yyyy/MM/dd", tx_stage_plan_exc_end_time.getText()
                            .toString()));

            createTrainingPlanRequest.setToId(mUser.getUserID());

            createTrainingPlanRequest.setToType("OT_USER");
        }

        // The remark is sent only when the field has text; otherwise the request's remark is never
        // set.
        if (!TextUtils.isEmpty(edt_train_remark.getText())) {
            createTrainingPlanRequest.setRemarks(edt_train_remark.getText()
                    .toString());
        }

        createTrainingPlanRequest.setItemList(mTrainingPlanItemList);

        // On success the caller gets RESULT_OK and the screen closes. On failure the dialog is
        // dismissed and the server message (the second callback argument) is appended to the
        // failure toast, so the form stays as it was for another try.
        new CreateTrainingPlanTask(aty, createTrainingPlanRequest,
                new DataObserver<CreateTrainingPlanResponse>() {

                    @Override
                    public void onLoadFinishObserver(
                            CreateTrainingPlanResponse arg0) {
                        disMissProgressDialog();
                        ViewInject.toast(getString(R.string.str_add_success));
                        setResult(RESULT_OK);
                        finish();
                    }

                    @Override
                    public void onLoadFailObserver(String arg0, String arg1) {
                        disMissProgressDialog();
                        ViewInject.toast(getString(R.string.str_add_fail) + arg1);
                    }
                }).startRequest();
    }

    /**
     * Saves edits by changing mTrainingPlan in place and sending it with the working item list.
     * Only OT_USER plans have their dates re-read from the date fields, so course plans keep their
     * stored dates. An emptied remark field leaves the plan's previous remark unchanged, because
     * the remark is written only when the field has text.
     */
    private void updatePlan() {
        showProgressDialog();
        UpdateTrainingPlanRequest updateTrainingPlanRequest = new UpdateTrainingPlanRequest();
        updateTrainingPlanRequest.setTrainingPlan(mTrainingPlan);
        mTrainingPlan.setTitle(edt_plan_title.getText().toString());
        if ("OT_USER".equals(mPlanType)) {
            // 设置日期
            mTrainingPlan.setStartDate(DateUtils.parseWithPattern("yyyy/MM/dd",
                    tx_stage_plan_exc_start_time.getText().toString()));
            mTrainingPlan.setEndDate(DateUtils.parseWithPattern("yyyy/MM/dd",
                    tx_stage_plan_exc_end_time.getText().toString()));
        }

        if (!TextUtils.isEmpty(edt_train_remark.getText())) {
            mTrainingPlan.setRemarks(edt_train_remark.getText().toString());
        }

        // The items go on the request itself rather than into the plan object.
        updateTrainingPlanRequest.setItemList(mTrainingPlanItemList);

        new UpdateTrainingPlanTask(aty, updateTrainingPlanRequest,
                new DataObserver<UpdateTrainingPlanResponse>() {

                    @Override
                    public void onLoadFinishObserver(
                            UpdateTrainingPlanResponse arg0) {
                        disMissProgressDialog();
                        ViewInject.toast(getString(R.string.str_modify_success));
                        setResult(RESULT_OK);
                        finish();
                    }

                    @Override
                    public void onLoadFailObserver(String arg0, String arg1) {
                        disMissProgressDialog();
                        ViewInject.toast(getString(R.string.str_modify_fail));
                    }
                }).startRequest();

    }

    /**
     * Deletes by sending the plan through the update request with its delete flag set to "Y",
     * rather than through a separate delete call.
     */
    private void deletePlan() {
        showProgressDialog();
        UpdateTrainingPlanRequest updateTrainingPlanRequest = new UpdateTrainingPlanRequest();

        mTrainingPlan.setDeleteYN("Y");
        updateTrainingPlanRequest.setTrainingPlan(mTrainingPlan);

        new UpdateTrainingPlanTask(aty, updateTrainingPlanRequest,
                new DataObserver<UpdateTrainingPlanResponse>() {

                    @Override
                    public void onLoadFinishObserver(
                            UpdateTrainingPlanResponse arg0) {
                        disMissProgressDialog();
                        ViewInject.toast(getString(R.string.str_delete_success));
                        // The "is_delete" extra lets the calling screen tell a deletion apart from
                        // a plain save, since both return RESULT_OK.
                        Intent i = new Intent();
                        i.putExtra("is_delete", true);
                        setResult(RESULT_OK, i);
                        finish();
                    }

                    @Override
                    public void onLoadFailObserver(String arg0, String arg1) {
                        disMissProgressDialog();
                        // Not deleted, so a later save must not carry the delete flag.
                        mTrainingPlan.setDeleteYN("N");
                        ViewInject.toast(getString(R.string.str_delete_fail));
                    }
                }).startRequest();
    }

    /**
     * Hides the soft keyboard for both text fields each time the screen returns to the foreground,
     * including when a child screen closes.
     */
    @Override
    protected void onResume() {
        super.onResume();
        inputMethodManager.hideSoftInputFromWindow(
                edt_train_remark.getWindowToken(),
                InputMethodManager.HIDE_NOT_ALWAYS);
        inputMethodManager.hideSoftInputFromWindow(
                edt_plan_title.getWindowToken(),
                InputMethodManager.HIDE_NOT_ALWAYS);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        inputMethodManager.hideSoftInputFromWindow(
                edt_plan_title.getWindowToken(),
                InputMethodManager.HIDE_NOT_ALWAYS);
        inputMethodManager.hideSoftInputFromWindow(
                edt_train_remark.getWindowToken(),
                InputMethodManager.HIDE_NOT_ALWAYS);
        switch (v.getId()) {
            case R.id.btn_save_modify:
                updatePlan();
                break;
            case R.id.tx_stage_plan_exc_start_time:
                selectDate((TextView) tx_stage_plan_exc_start_time);
                break;
            case R.id.tx_stage_plan_exc_end_time:
                selectDate((TextView) tx_stage_plan_exc_end_time);
                break;
            case R.id.btn_add_program_item:
                Intent mIntent = new Intent(aty, AddTrainingItemActivity.class);
                startActivityForResult(mIntent,
                        3014);
                break;
            case R.id.btn_import_modle:
                mIntent = new Intent(aty, ImportTrainingPlanTemplateActivity.class);
                startActivityForResult(mIntent,
                        3015);
                break;
            case R.id.btn_save_as_modle:
                mIntent = new Intent(aty, CreateTrainingPlanTemplateActivity.class);
                mIntent.putExtra("training_plan_item_list",
                        (Serializable) mTrainingPlanItemList);
                startActivity(mIntent);
                break;
            case R.id.btn_delete_plan:
                deletePlan();
                break;
            default:
                break;
        }
    }

    /***
     * 检查必备信息是否填写完毕
     */
    final boolean checkEssentialInfo() {
        boolean result = true;
        if (TextUtils.isEmpty(edt_plan_title.getText())) {
            result = false;
        }
        if (mTrainingPlanItemList.size() < 1) {
            result = false;
        }
        if ("OT_USER".equals(mPlanType)) {
            if (tx_stage_plan_exc_start_time.getTag() == null
                    || tx_stage_plan_exc_end_time.getTag() == null) {
                result = false;
            }
        }
        if (!result) {
            ViewInject.toast(getString(R.string.str_tips_complete));
        }
        return result;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (RESULT_OK == resultCode) {
            if (data != null
                    && 3014 == requestCode) {

                TrainingPlanItem addTrainingItem = (TrainingPlanItem) data
                        .getSerializableExtra("KEY_TRAINING_ITME");
                if (addTrainingItem != null && mTrainingPlanItemList != null) {
                    // New items are numbered after the current end. For example, with two items in
                    // the list the new item gets sequence 3 and lands at index 2, which keeps
                    // sequence n at index n - 1.
                    addTrainingItem.setSequence(mTrainingPlanItemList.size() + 1);
                    mTrainingPlanItemList.add(addTrainingItem);
                    ll_training_item.setTrainingPlanItemList(mTrainingPlanItemList,
                            true, true);
                }
            } else if (data != null
                    && 3015 == requestCode) {

                List<TrainingPlanItem> addTrainingItems = (List<TrainingPlanItem>) data
                        .getSerializableExtra("KEY_TRAINING_MODEL");

                if (addTrainingItems != null) {
                    for (TrainingPlanItem addTrainingItem : addTrainingItems) {
                        mTrainingPlanItemList.add(addTrainingItem);
                    }
                    ll_training_item.setTrainingPlanItemList(mTrainingPlanItemList,
                            true, true);
                }
            } else if (data != null
                    && 3016 == requestCode) {
                // The widget's current list becomes the working list before the change is applied,
                // and the returned item's sequence selects the target. For example, sequence 2
                // addresses index 1. A delete removes that entry, while an edit copies only the
                // name and description onto it.
                mTrainingPlanItemList = ll_training_item.getTrainingPlanItemList();
                boolean is_delete = data.getBooleanExtra("is_delete", false);
                TrainingPlanItem addTrainingItem = (TrainingPlanItem) data
                        .getSerializableExtra("KEY_TRAINING_ITME");

                if (addTrainingItem != null) {

                    if (is_delete) {
                        mTrainingPlanItemList.remove(addTrainingItem.getSequence() - 1);
                    } else {
                        mTrainingPlanItemList.get(addTrainingItem.getSequence() - 1).setName(addTrainingItem.getName());
                        mTrainingPlanItemList.get(addTrainingItem.getSequence() - 1).setDescription(addTrainingItem.getDescription());
                    }

                    ll_training_item.setTrainingPlanItemList(mTrainingPlanItemList,
                            true, true);
                }
            }
        }

    }

    /**
     * Sets the layout that initView later binds against; the base activity is expected to call
     * this before initData.
     */
    @Override
    public void setRootView() {
        setContentView(R.layout.activity_coach_add_training);

    }

    /**
     * Opens a full-screen date-picker popup for one date field. The wheel starts at the field's
     * current date when its text validates against the parse pattern; otherwise it starts at the
     * current date. Confirm writes the picked date into both the text and the tag, converting the
     * wheel's yyyy-MM-dd form to yyyy/MM/dd, which is the form addNewPlan and updatePlan parse.
     * Cancel closes the popup and leaves the field unchanged.
     */
    private void selectDate(final TextView view) {

        LayoutInflater inflater = LayoutInflater.from(this);
        View popupwindow_calendar = getLayoutInflater().inflate(
                R.layout.window_date_select, null, false);
        LinearLayout linearLayout = (LinearLayout) popupwindow_calendar
                .findViewById(R.id.date_view_handle);
        final View timepickerview = inflater.inflate(R.layout.timepicker, null);
        wheelMain = new TimePickerWheel(timepickerview, false);
        wheelMain.screenHeight = ScreenUtils.getScreenSize(aty).y;

        String time = "";
        if (view.getText() == null) {
            time = "";
        } else {
            time = view.getText().toString();
        }
        java.util.Calendar calendar = java.util.Calendar.getInstance();
        if (DateUtils.isValidDate(time, "yyyy-MM-dd hh:ss")) {
            try {
                calendar.setTime(dateFormat.parse(time));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        // java.util.Calendar months are zero-based, and the wheel receives the month as read,
        // without any adjustment.
        int year = calendar.get(java.util.Calendar.YEAR);
        int month = calendar.get(java.util.Calendar.MONTH);
        int day = calendar.get(java.util.Calendar.DAY_OF_MONTH);
        wheelMain.setDate(year, month, day);
        linearLayout.addView(timepickerview, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));


        popupWindow = new PopupWindow(popupwindow_calendar,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setAnimationStyle(R.style.dateWindowStyle);
        View btn_cancel = popupwindow_calendar
                .findViewById(R.id.btn_cancel);
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
            }
        });
        View btn_confirm = popupwindow_calendar
                .findViewById(R.id.btn_confirm);
        btn_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                view.setText(DateUtils.convertDateString(wheelMain.getTime(), "yyyy-MM-dd", "yyyy/MM/dd"));
                // Setting the tag is what marks the date as chosen for checkEssentialInfo.
                view.setTag(DateUtils.convertDateString(wheelMain.getTime(), "yyyy-MM-dd", "yyyy/MM/dd"));
                popupWindow.dismiss();
            }
        });
        popupWindow.showAtLocation(parent_view, Gravity.LEFT, 0, 0);
    }

}
