/*
 * Builds and submits a training record for a plan passed in under the intent extra
 * "training_plan". initWidget reloads the plan's details, fills the header views and turns each
 * plan item into a record item flagged "N" for the TrainingProgramList. Tapping the image button
 * starts image picking and requests an upload token at the same time. The picked file is sent to
 * PicCutActivity, and the cropped path comes back in onActivityResult. The confirm button runs
 * checkNeceInfo, then startCreateTask places the create request, the image and the token on one
 * UploadTask, registers it with UploadTaskManager and starts the upload.
 */
package com.jx.app.gym.user.ui.myself.training.coach;

import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.jx.app.gym.app.AppManager;
import com.jx.app.gym.callback.BaseRequestTask;
import com.jx.app.gym.request.CreateTrainingRecordTask;
import com.jx.app.gym.request.QiniuUploadTokenLoader;
import com.jx.app.gym.request.TrainingPlanDetailLoader;
import com.jx.app.gym.ui.widgets.AppTitleBar;
import com.jx.app.gym.ui.widgets.TitleBarClickListener;
import com.jx.app.gym.user.R;
import com.jx.app.gym.user.ui.common.UploadImageActivity;
import com.jx.app.gym.user.ui.release.PicCutActivity;
import com.jx.app.gym.user.ui.widgets.AvatarRoundImageView;
import com.jx.app.gym.user.ui.widgets.TrainingProgramList;
import com.jx.app.gym.utils.DateUtils;
import com.jx.app.gym.utils.upload.UploadItem;
import com.jx.app.gym.utils.upload.UploadItemFactory;
import com.jx.app.gym.utils.upload.UploadTask;
import com.jx.app.gym.utils.upload.UploadTaskManager;
import com.jx.common.util.StringUtil;
import com.jx.gym.co.config.GetQiniuUploadTokenRequest;
import com.jx.gym.co.config.GetQiniuUploadTokenResponse;
import com.jx.gym.co.training.CreateTrainingRecordRequest;
import com.jx.gym.co.training.CreateTrainingRecordResponse;
import com.jx.gym.co.training.GetTrainingPlanDetailRequest;
import com.jx.gym.co.training.GetTrainingPlanDetailResponse;
import com.jx.gym.entity.img.Image;
import com.jx.gym.entity.training.TrainingPlan;
import com.jx.gym.entity.training.TrainingPlanItem;
import com.jx.gym.entity.training.TrainingRecordItem;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import org.kymjs.kjframe.KJBitmap;
import org.kymjs.kjframe.ui.ViewInject;

public class CreateTrainingRecordActivity extends UploadImageActivity {
    /**
     * Shared bitmap loader from AppManager, used in onActivityResult to show the cropped image
     * inside the add button.
     */
    private KJBitmap mKjBitmap;
    TextView tx_plan_name;
    TextView tx_plan_course_name;
    AvatarRoundImageView img_user_avatar;
    TextView tx_plan_exc_date;
    TextView tx_plan_remark;

    /**
     * Starts as the intent extra and is replaced by the server's full plan once the detail load
     * succeeds; startCreateTask reads the title, dates, remarks, id and nothing else from it.
     */
    TrainingPlan mTrainingPlan;
    TrainingProgramList ll_training_item;
    private AppTitleBar app_title_bar;
    private TextView tx_plan_create_time;
    private TextView tx_plan_course_create_time;
    private ImageView btn_add_record_img;
    private EditText edt_training_result;
    private View btn_add_record_img_handle;
    /**
     * Set only in onActivityResult from a successful crop result, so it stays null until an image
     * has been cropped; checkNeceInfo blocks the submit while it is null.
     */
    private String mUploadImgPath;
    /**
     * Written only by getData; a later reply overwrites an earlier one, since getToken can run on
     * every image tap and on every check that finds it missing.
     */
    private String token;

    private DisplayImageOptions options;
    private com.nostra13.universalimageloader.core.listener.ImageLoadingListener animateFirstListener = new AnimateFirstDisplayListener();

    @Override
    public void initData() {
        super.initData();
        mKjBitmap = AppManager.getInstance().getKJBitmap();
        // If the extra is absent, the cast yields null, initWidget skips the detail load and
        // startCreateTask does nothing.
        mTrainingPlan = (TrainingPlan) getIntent().getSerializableExtra("training_plan");
        // Every state (loading, empty URI and failure) uses the same default background. Images
        // are cached in memory and on disk, follow EXIF orientation and are subsampled by powers
        // of two. RGB_565 stores 2 bytes per pixel instead of ARGB_8888's 4.
        options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.default_loading_bg)
                .showImageForEmptyUri(R.drawable.default_loading_bg)
                .showImageOnFail(R.drawable.default_loading_bg)
                .delayBeforeLoading(100)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .imageScaleType(com.nostra13.universalimageloader.core.assist.ImageScaleType.IN_SAMPLE_POWER_OF_2)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();
    }

    final void getData(String token){
     //save token
        this.token=token;
    }
    @Override
    public void initWidget() {
        super.initWidget();
        tx_plan_name = (TextView) findViewById(R.id.tx_plan_name);
        tx_plan_course_name = (TextView) findViewById(R.id.tx_plan_course_name);
        img_user_avatar = (AvatarRoundImageView) findViewById(R.id.img_user_avatar);
        tx_plan_exc_date = (TextView) findViewById(R.id.tx_plan_exc_date);
        tx_plan_remark = (TextView) findViewById(R.id.tx_plan_remark);
        app_title_bar = (AppTitleBar) findViewById(R.id.app_title_bar);
        tx_plan_create_time = (TextView) findViewById(R.id.tx_plan_create_time);
        ll_training_item = (TrainingProgramList) findViewById(R.id.ll_training_item);
        app_title_bar.setTitleText(R.string.str_create_training_record);
        btn_add_record_img = (ImageView) findViewById(R.id.btn_add_record_img);
        edt_training_result = (EditText) findViewById(R.id.edt_training_result);
        btn_add_record_img_handle = findViewById(R.id.btn_add_record_img_handle);
        // The image and its handle view both route to onClick, which treats them the same way.
        btn_add_record_img.setOnClickListener(this);
        btn_add_record_img_handle.setOnClickListener(this);
        // The right-hand title text acts as the confirm action, handled by onNextClicked below.
        this.app_title_bar.setTitleRightText(getString(R.string.str_confirm));
        this.app_title_bar.setOnClickListener(new TitleBarClickListener() {

            @Override
            public void onNextClicked() {
                // The progress dialog opens only when every check passes; the create request's
                // callbacks in startCreateTask dismiss it.
                if(checkNeceInfo()) {
                    showProgressDialog();
                    startCreateTask();
                }
            }

            @Override
            public void onBackClicked() {
                onBackPressed();
            }

        });
        // With no plan, the detail request is skipped, and the header views and item list keep
        // their layout defaults.
        if (mTrainingPlan != null) {
            GetTrainingPlanDetailRequest re = new GetTrainingPlanDetailRequest();
            re.setPlanId(mTrainingPlan.getId());
            new TrainingPlanDetailLoader(aty, re, new BaseRequestTask.DataObserver<GetTrainingPlanDetailResponse>() {
                @Override
                public void onLoadFinishObserver(
                        GetTrainingPlanDetailResponse response) {
                    // The loaded plan replaces the intent's copy, so the submit uses the server's
                    // title, dates, remarks and id.
                    mTrainingPlan = response.getTrainingPlan();
                    tx_plan_name.setText(mTrainingPlan.getTitle());
                    tx_plan_create_time.setText(DateUtils.formatWithPattern(mTrainingPlan.getCreateTime(), "yyyy/MM/dd"));
                    tx_plan_course_name.setText(mTrainingPlan.getToTitle());
                    // Only the first target user's avatar is shown; a null or empty user list
                    // leaves the avatar unset.
                    if (mTrainingPlan.getToUserList() != null && mTrainingPlan.getToUserList().size() > 0) {
                        img_user_avatar.setUser(mTrainingPlan.getToUserList().get(0));
                    }
                    // Shows the start's date, two spaces, the start time, " ~ " and the end time;
                    // only the end's time of day is shown, not its date.
                    String time = DateUtils.formatWithPattern(mTrainingPlan.getStartDate(), "yyyy/MM/dd") + "  " + DateUtils.formatWithPattern(mTrainingPlan.getStartDate(), "HH:mm") + " ~ " + DateUtils.formatWithPattern(mTrainingPlan.getEndDate(), "HH:mm");
                    tx_plan_exc_date.setText(time);
                    // Only null hides the remark view; an empty string keeps it visible with no
                    // text.
                    if (mTrainingPlan.getRemarks() != null) {
                        tx_plan_remark.setVisibility(View.VISIBLE);
                        tx_plan_remark.setText(mTrainingPlan.getRemarks());
                    } else {
                        tx_plan_remark.setVisibility(View.GONE);
                    }
                    List<TrainingPlanItem> trainingPlanItemList = mTrainingPlan.getItemList();
                    List<TrainingRecordItem> trainingRecordItemList = new ArrayList<TrainingRecordItem>();
                    // Each plan item becomes a record item with the same sequence, name and
                    // description, and a completed flag of "N". These are the items
                    // startCreateTask later reads back from the widget.
                    if (trainingPlanItemList != null && trainingPlanItemList.size() > 0) {
                        for (int i = 0; i < trainingPlanItemList.size(); i++) {
                            TrainingPlanItem planItem = trainingPlanItemList.get(i);
                            TrainingRecordItem recordItem = new TrainingRecordItem();
                            recordItem.setSequence(planItem.getSequence());
                            recordItem.setName(planItem.getName());
                            recordItem.setDescription(planItem.getDescription());
                            recordItem.setIsCompletedYN("N");
                            trainingRecordItemList.add(recordItem);
                        }
                    }
                    // A null or empty plan item list still sets an empty record list on the
                    // widget.
                    ll_training_item.setTrainingRecordItemList(trainingRecordItemList,true);
                }

                // A failed detail load shows the error and closes the screen, so no record is
                // submitted without the plan's item list.
                @Override
                public void onLoadFailObserver(String sErrorCode, String sErrorMessage) {
                    ViewInject.toast(sErrorMessage);
                    CreateTrainingRecordActivity.this.finish();
                }
            }).startRequest();

        }
    }

    /**
     * Called from onNextClicked only after checkNeceInfo passed, so the result text, image path
     * and token are all set. The request carries the loaded plan's fields, the typed result and
     * the widget's current items.
     */
    final void startCreateTask(){
        if (mTrainingPlan != null) {
            CreateTrainingRecordRequest createRecord = new CreateTrainingRecordRequest();
            createRecord.setTitle(mTrainingPlan.getTitle());
            createRecord.setPlanedStartDate(mTrainingPlan.getStartDate());
            createRecord.setPlanedEndDate(mTrainingPlan.getEndDate());
            if (!StringUtil.isEmpty(mTrainingPlan.getRemarks()))
                createRecord.setPlanedRemarks(mTrainingPlan.getRemarks());
            // The record points to its plan by id, with "OT_TPLAN" as the target type.
            createRecord.setToId(mTrainingPlan.getId().toString());
            createRecord.setToType("OT_TPLAN");
            createRecord.setResults(edt_training_result.getText().toString());
            createRecord.setPlanedRemarks(mTrainingPlan.getRemarks());
            // This loop only logs each item's completed flag; the request takes the widget's list
            // in a separate call below.
            List<TrainingRecordItem> trainingRecordItemList = ll_training_item.getTrainingRecordItemList();
            for(int i=0;i<trainingRecordItemList.size();i++){
                Log.d("fragment","#########item1.getIsCompletedYN()###########"+trainingRecordItemList.get(i).getIsCompletedYN());

            }
            createRecord.setItemList(ll_training_item.getTrainingRecordItemList());
            List<UploadItem> items = new ArrayList<UploadItem>();
            // One upload item for the current user and the cropped image path, tagged "SETTING".
            // Its file name is reused as the Image's name below, which ties the record's image to
            // the uploaded file.
            UploadItem item = UploadItemFactory.getInstance().createItem(
                    AppManager.getInstance().getUserDetailInfo().getUser().getUserID(), mUploadImgPath,
                    "SETTING");
            items.add(item);
            UploadTask uploadTask = new UploadTask();
            uploadTask.setUploadItems(items);
            String key = item.getFileName();
            // The current time in milliseconds is both the task id string and the task's key in
            // UploadTaskManager's map.
            long currentUploadId = System.currentTimeMillis();
            uploadTask.setTaskId(String.valueOf(currentUploadId));
            File f = new File(mUploadImgPath);
            Image image = new Image();
            // Height and width are both the screen width, so the image is described as a square;
            // on a 1080-pixel-wide screen that is 1080 by 1080, whatever the file's real size.
            image.setHeight((long)AppManager.getInstance().getScreenWidth());
            image.setWidth((long)AppManager.getInstance().getScreenWidth());
            Log.d("fragment","#########fileName##########"+key);
            image.setImgName(key);
            // The size is the file's byte length; File.length returns 0 for a file that does not
            // exist.
            image.setSize(f.length());
            List<Image> images = new ArrayList<Image>();
            images.add(image);
            createRecord.setImageList(images);
            // On success, the dialog is dismissed, a toast is shown and the screen closes. On
            // failure, the dialog is dismissed and the server message is appended to the fail
            // text, leaving the screen open for another try.
            CreateTrainingRecordTask task = new CreateTrainingRecordTask(
                    aty, createRecord,
                    new BaseRequestTask.DataObserver<CreateTrainingRecordResponse>() {
                        public void onLoadFinishObserver(
                                CreateTrainingRecordResponse response) {
                            disMissProgressDialog();
                            ViewInject.toast(CreateTrainingRecordActivity.this.getString(R.string.str_add_success));
                            CreateTrainingRecordActivity.this.finish();
                            Log.d("fragment", "#########onLoadFinishObserver##########");
                        };

                        public void onLoadFailObserver(String sErrorCode, String sErrorMessage) {
                            disMissProgressDialog();
                            Log.d("fragment", "#########onLoadFailObserver##########");
                            ViewInject.toast(CreateTrainingRecordActivity.this.getString(R.string.str_add_fail)+ sErrorMessage);
                        };
                    });
            uploadTask.setRequestTask(task);
            // The token comes from getToken's async reply, started when the image button is
            // tapped. checkNeceInfo stops the submit while it is null.
            uploadTask.setToken(token);
            // The task is registered under its id before its upload starts.
            UploadTaskManager.getInstance().getTasks()
                    .put(currentUploadId, uploadTask);
            Log.d("temp", "#######uploadTask.startUpload()##########");
            uploadTask.startUpload();
        }
    }
    /**
     * Every check runs and each shows its own prompt, so a user missing several sees several messages.
     */
    final boolean checkNeceInfo() {
        boolean isOk = true;
        if (TextUtils.isEmpty(edt_training_result.getText())) {
            ViewInject.toast("你的结果鼓励评价是学员进步的动力哦，请填上吧");
            isOk = false;
        }
        if (mUploadImgPath == null)
        {
            ViewInject.toast("训练过程图片的记录是血汗的证明，珍贵的会员，请来一张吧");
            isOk = false;
        }
        // A missing token also starts a new token request, so a later confirm tap can pass once
        // the reply has arrived.
        if (token == null) {
            ViewInject.toast(getString(R.string.str_add_fail));
            getToken();
            isOk = false;
        }

        return isOk;
    }
    @Override
    public void setRootView() {
        setContentView(R.layout.activity_create_training_record);
    }
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_add_record_img_handle:
            case R.id.btn_add_record_img:
                // The token request runs in parallel with picking and cropping, so the reply can
                // arrive before the user confirms.
                takePhotoOrSelectImgToUpload(false);
                getToken();
                break;
        }
    }
    /**
     * Requests an upload token. Success stores it through getData; failure only shows the message
     * and leaves any earlier token in place.
     */
    private void getToken(){
        GetQiniuUploadTokenRequest re = new GetQiniuUploadTokenRequest();
        new QiniuUploadTokenLoader(this, re, new BaseRequestTask.DataObserver<GetQiniuUploadTokenResponse>() {

            @Override
            public void onLoadFinishObserver(
                    GetQiniuUploadTokenResponse sData) {
                getData(sData.getUploadToken());
                Log.d("progress", "#########GetQiniuUploadTokenResponse####GetQiniuUploadTokenResponse#######"+sData.getUploadToken());

            }

            @Override
            public void onLoadFailObserver(String sErrorCode,
                                           String sErrorMessage) {
                ViewInject.toast(sErrorMessage);
            }
        }).startRequest();
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d("fragment", "######onActivityResult########");
        // 3002 is the request code that onSelectImageSuccess uses for PicCutActivity. Only an OK
        // result with data sets the path and shows the image, so a cancelled crop keeps the
        // earlier path.
        if (null != data && resultCode == RESULT_OK && requestCode == 3002) {
            Log.d("fragment", "######null != intent && resultCode == RESULT_OK########");
            mUploadImgPath = data.getStringExtra("pic_path");
            Log.d("fragment", "#####mUploadImgPath########"+mUploadImgPath);
            mKjBitmap.display(btn_add_record_img,mUploadImgPath);
        }
    }
    @Override
    protected void onSelectImageSuccess(String filePath) {
        super.onSelectImageSuccess(filePath);
        if (filePath != null) {
            Log.d("fragment", "#####imgPath########"+filePath);
            Intent intent = new Intent(aty, PicCutActivity.class);
            intent.putExtra("pic_path", filePath);
            intent.putExtra("KEY_WORDS_FROM_SETTING_ACTIVITY", true);
            startActivityForResult(intent, 3002);
        }
    }

    @Override
    protected void onSelectImageFail() {
        super.onSelectImageFail();
        ViewInject.toast("选择图片失败");
    }
    /**
     * Fades an image in over 500 ms the first time its URI finishes loading into a view. The
     * synchronized list remembers URIs already shown, so later loads of the same URI appear
     * without the fade.
     */
    private class AnimateFirstDisplayListener extends com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener {

        final List<String> displayedImages = Collections.synchronizedList(new LinkedList<String>());

        @Override
        public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
            if (loadedImage != null) {
                ImageView imageView = (ImageView) view;
                boolean firstDisplay = !displayedImages.contains(imageUri);
                if (firstDisplay) {
                    com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer.animate(imageView, 500);
                    displayedImages.add(imageUri);
                }
            }
        }
    }
}
