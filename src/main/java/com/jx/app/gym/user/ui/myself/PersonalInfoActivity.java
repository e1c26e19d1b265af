/*
 * Shows the signed-in user's profile and sends each edit to the server as an update-profile
 * request. initUserData fills the avatar, names, signature, gender, birthday, height and weight
 * from the User held in mUser. It runs at setup, on every resume and after a refetch. Name,
 * signature, height and weight edits open other activities, while gender and birthday are edited
 * in place and sent at once. An avatar change goes through image selection, cropping in
 * PicCutActivity, an upload-token request and an UploadTask; these meet through the token and
 * pendingUploadTask fields, so the upload starts when the later of the crop result and the token
 * arrives.
 */
package com.jx.app.gym.user.ui.myself;

import android.content.Intent;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.jx.app.gym.app.AppManager;
import com.jx.app.gym.callback.BaseRequestTask;
import com.jx.app.gym.request.QiniuUploadTokenLoader;
import com.jx.app.gym.request.UpdateUserProfileTask;
import com.jx.app.gym.request.UserDetailLoader;
import com.jx.app.gym.thirdwidget.timepicker.TimePickerWheel;
import com.jx.app.gym.ui.widgets.AppTitleBar;
import com.jx.app.gym.user.R;
import com.jx.app.gym.user.ui.common.UploadImageActivity;
import com.jx.app.gym.user.ui.release.PicCutActivity;
import com.jx.app.gym.user.ui.widgets.AvatarRoundImageView;
import com.jx.app.gym.utils.DateUtils;
import com.jx.app.gym.utils.ScreenUtils;
import com.jx.app.gym.utils.upload.UploadItem;
import com.jx.app.gym.utils.upload.UploadItemFactory;
import com.jx.app.gym.utils.upload.UploadTask;
import com.jx.app.gym.utils.upload.UploadTaskManager;
import com.jx.gym.co.account.GetUserDetailRequest;
import com.jx.gym.co.account.GetUserDetailResponse;
import com.jx.gym.co.account.UpdateUserProfileRequest;
import com.jx.gym.co.account.UpdateUserProfileResponse;
import com.jx.gym.co.config.GetQiniuUploadTokenRequest;
import com.jx.gym.co.config.GetQiniuUploadTokenResponse;
import com.jx.gym.entity.account.User;
import com.makeramen.roundedimageview.RoundedImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import org.kymjs.kjframe.KJBitmap;
import org.kymjs.kjframe.ui.ViewInject;

/**
 * Registers itself as the gender RadioGroup's listener, so onCheckedChanged runs whenever the
 * checked button in that group changes.
 */
public class PersonalInfoActivity extends UploadImageActivity implements RadioGroup.OnCheckedChangeListener {
    private LinearLayout parent_view;
    private RadioGroup radioGroup;
    private RadioButton rbtn_man, rbtn_lady;
    private AppTitleBar app_title_bar;
    private RoundedImageView img_user_roundImg;
    private AvatarRoundImageView img_user_avatar;
    private TextView tx_setting_name, tx_setting_user_name, tx_setting_sign, tx_setting_height, tx_setting_weight, tx_setting_birthday;
    private KJBitmap kjb;
    /**
     * Profile shown on screen. It is taken from AppManager in initData and replaced by the server
     * copy in getUserInfo.
     */
    User mUser;
    private DisplayImageOptions options;
    /**
     * Records which control started the current image pick; it stays -1 until the first avatar
     * tap. onSelectImageSuccess and onActivityResult branch on it.
     */
    private int requestId = -1;
    /**
     * Upload token from the latest getToken reply. getToken sets it to null when a new request
     * starts, so an older token is not attached to the next upload.
     */
    private String token;
    /**
     * Upload that was built before its token arrived. getData starts it and clears this field.
     */
    private UploadTask pendingUploadTask;
    /**
     * One listener is shared by every avatar display call, so the fade-in record covers each URI
     * across all loads on this screen.
     */
    private com.nostra13.universalimageloader.core.listener.ImageLoadingListener animateFirstListener = new AnimateFirstDisplayListener();

    @Override
    public void setRootView() {
        setContentView(R.layout.activity_user_info);
    }

    /**
     * intiView must run before anything touches the views, so it comes right after super. The user
     * chain from AppManager is dereferenced without a null check, so user detail info must already
     * be loaded when this screen opens.
     */
    @Override
    public void initData() {
        super.initData();
        intiView();
        app_title_bar.setTitleText("个人信息");
        kjb = new KJBitmap();
        mUser = AppManager.getInstance().getUserDetailInfo().getUser();
        Log.d("temp","3423fgdfdfghdfgh+++"+mUser.getHeadImgURL());
        // Uses the default avatar while loading and for empty or failed URIs. Images are cached in
        // memory and on disk and down-sampled by powers of two: a 1600-pixel source in a 300-pixel
        // view decodes at 1/4, or 400 pixels. RGB_565 uses 2 bytes per pixel instead of 4.
        options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.default_user_avatar)
                .showImageForEmptyUri(R.drawable.default_user_avatar)
                .showImageOnFail(R.drawable.default_user_avatar)
                .delayBeforeLoading(100)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .imageScaleType(com.nostra13.universalimageloader.core.assist.ImageScaleType.IN_SAMPLE_POWER_OF_2)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();
        // Fills the views for the first time; onResume calls the same method again.
        initUserData();
    }

    /**
     * Receives the token from getToken's success callback. A parked task is taken out of
     * pendingUploadTask before it starts, so a second token reply cannot start the same task
     * again. A null token leaves the task parked.
     */
    final void getData(String token) {
        this.token = token;
        if (pendingUploadTask != null && token != null) {
            UploadTask task = pendingUploadTask;
            pendingUploadTask = null;
            task.setToken(token);
            task.startUpload();
        }
    }

    /**
     * Re-renders from mUser each time the screen comes back, for example after the height or
     * weight screen closes.
     */
    @Override
    protected void onResume() {
        super.onResume();
        initUserData();
    }

    /**
     * Does nothing while mUser is null. Each missing text field shows 未设置, and the avatar is left
     * as it is when the head image URL is null.
     */
    final void initUserData() {
        if (mUser != null) {
            if (mUser.getHeadImgURL() != null) {
                // Trainers get the rounded-corner image, with radius 10 from intiView, and all
                // other roles get the avatar view; only one of the two is made visible. The role
                // code must not be null here because equals is called on it.
                if (mUser.getUserRoleCode().equals("TRAINER")) {
                    img_user_roundImg.setVisibility(View.VISIBLE);
                    img_user_avatar.setVisibility(View.GONE);
                    com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(mUser.getHeadImgURL(), img_user_roundImg, options, animateFirstListener);
                } else {
                    img_user_roundImg.setVisibility(View.GONE);
                    img_user_avatar.setVisibility(View.VISIBLE);
                    com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(mUser.getHeadImgURL(), img_user_avatar, options, animateFirstListener);
                }
            }
            tx_setting_user_name.setText(mUser.getUserName() != null ? mUser.getUserName() : "未设置");
            tx_setting_name.setText(mUser.getUserNickName() == null ? "未设置" : mUser.getUserNickName());
            // Gender code 1 checks the man button, and any other non-null code, 0 included, checks
            // the lady button. A null code leaves both buttons as they were.
            if (mUser.getGenderCode() != null) {
                if (mUser.getGenderCode() == 1) {
                    rbtn_man.setChecked(true);
                    rbtn_lady.setChecked(false);
                } else {
                    rbtn_lady.setChecked(true);
                    rbtn_man.setChecked(false);
                }
            }
            tx_setting_sign.setText(mUser.getSignature() == null ? "未设置" : mUser.getSignature());
            // Shows the date with slashes, for example 1990/03/05. When a date is picked, the
            // wheel writes its own text into this label.
            String birthday = mUser.getBirthday() == null ? "未设置" : DateUtils.formatWithPattern(mUser.getBirthday(), "yyyy/MM/dd");
            tx_setting_birthday.setText(birthday);
            // Adds a unit suffix to the number, so a height of 175 shows as 175 cm.
            String height = mUser.getHeight() == null ? "未设置" : mUser.getHeight().toString() + " cm";
            tx_setting_height.setText(height);
            String weight = mUser.getWeight() == null ? "未设置" : mUser.getWeight().toString() + " kg";
            tx_setting_weight.setText(weight);
        }
    }

    @Override
    public void widgetClick(View v) {
        super.widgetClick(v);
        // All three avatar controls store R.id.img_user_avatar in requestId, so the later steps
        // treat a tap on any of them as an avatar change.
        switch (v.getId()) {
            case R.id.img_user_avatar:
            case R.id.img_user_roundImg:
            case R.id.re_user_iamge:
                requestId = R.id.img_user_avatar;
                // Picking the image and fetching the upload token run side by side. The token
                // lands in the token field through getData; an upload at onActivityResult that
                // finds no token yet waits there and getData starts it.
                takePhotoOrSelectImgToUpload(false);
                getToken();
                break;
            case R.id.ll_setting_user_name:

                // The two name rows and the signature row all open NickNameActivity with request
                // code 3008. They pass change_type 3, 0 and 1, and only that value tells the
                // screen which field to edit.
                Intent setUserName = new Intent(this, NickNameActivity.class);
                setUserName.putExtra("change_type", 3);
                startActivityForResult(setUserName, 3008);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                break;
            case R.id.ll_user_name:

                Intent setNickName = new Intent(this, NickNameActivity.class);
                setNickName.putExtra("change_type", 0);
                startActivityForResult(setNickName, 3008);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                break;
            case R.id.ll_user_sign:
                Intent setSign = new Intent(this, NickNameActivity.class);
                setSign.putExtra("change_type", 1);
                startActivityForResult(setSign, 3008);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                break;
            case R.id.ll_user_height:
                // The sex extra is true for gender code 1 and false for 0; a null code or any
                // other code sends no extra. Height and weight use request codes 3006 and 3007,
                // and onActivityResult here does not branch on either.
                Intent setHeightIntent = new Intent(aty, UserSetHeightActivity.class);
                if (mUser.getGenderCode() != null) {
                    if (mUser.getGenderCode() == 1)
                        setHeightIntent.putExtra("sex", true);
                    else if (mUser.getGenderCode() == 0)
                        setHeightIntent.putExtra("sex", false);
                }
                startActivityForResult(setHeightIntent, 3006);
                break;
            case R.id.ll_user_weight:
                Intent setWeightIntent = new Intent(aty, UserSetWeightActivity.class);
                if (mUser.getGenderCode() != null) {
                    if (mUser.getGenderCode() == 1)
                        setWeightIntent.putExtra("sex", true);
                    else if (mUser.getGenderCode() == 0)
                        setWeightIntent.putExtra("sex", false);
                }
                startActivityForResult(setWeightIntent, 3007);
                break;
            case R.id.ll_user_birthday:
                // Opens the date wheel popup. The birthday is sent only after the user confirms a
                // date.
                selectDate(tx_setting_birthday);
                break;
        }
    }

    /**
     * 自定义图片加载监听实现动画
     *
     */
    private class AnimateFirstDisplayListener extends com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener {

        /**
         * Holds the URIs that have already faded in. The list is never cleared, so it grows by one
         * entry per distinct URI, and the synchronized wrapper serializes contains and add.
         */
        final List<String> displayedImages = Collections.synchronizedList(new LinkedList<String>());

        /**
         * Animates only a non-null bitmap. The first load of a URI fades in over 500 ms, and later
         * loads of the same URI, such as the avatar on resume, appear without animation.
         */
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

    /**
     * Clears token before requesting a new one. Success passes the token to getData. Failure does
     * nothing, so token stays null and any parked task waits for a later successful reply.
     */
    private void getToken() {
        token = null;
        GetQiniuUploadTokenRequest request = new GetQiniuUploadTokenRequest();
        QiniuUploadTokenLoader loader = new QiniuUploadTokenLoader(this, request,
                new BaseRequestTask.DataObserver<GetQiniuUploadTokenResponse>() {
                    @Override
                    public void onLoadFinishObserver(GetQiniuUploadTokenResponse response) {
                        getData(response.getUploadToken());
                        Log.d("progress", "#########GetQiniuUploadTokenResponse####GetQiniuUploadTokenResponse#######");
                    }

                    @Override
                    public void onLoadFailObserver(String errorCode, String errorMsg) {

                    }
                });
        loader.startRequest();
    }


    /**
     * Acts only on RESULT_OK with non-null data and request code 3002, which is the crop result
     * started in onSelectImageSuccess. The cropped file path comes back in the pic_path extra.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            switch (resultCode) {
                case RESULT_OK:
                    if (3002 == requestCode) {
                        String imgPath = data.getStringExtra("pic_path");
                        File file = new File(imgPath);
                        String name = file.getName();
                        Log.d("temp",
                                ("########cach call back imgPath#######" + imgPath));
                        Log.d("temp",
                                ("########cach call back name#######" + name));
                        if (imgPath != null && AppManager.getInstance().getUserDetailInfo()!=null) {
                            // Edits the User fetched from AppManager at this point; this local
                            // variable hides the mUser field.
                            User mUser = AppManager.getInstance().getUserDetailInfo().getUser();
                            List<UploadItem> uploadItems = new ArrayList<>();
                            // Creates one item per upload under the user's ID with the SETTING
                            // tag. Its file name becomes the new head-image key.
                            UploadItem uploadItem = UploadItemFactory.getInstance().createItem(AppManager.getInstance().getUserDetailInfo().getUser().getUserID(),
                                    imgPath, "SETTING");
                            uploadItems.add(uploadItem);
                            UploadTask task = new UploadTask();
                            task.setUploadItems(uploadItems);
                            String key = uploadItem.getFileName();
                            // The current time in milliseconds serves both as the string task id
                            // and as the key in UploadTaskManager's task map.
                            long taskId = System.currentTimeMillis();
                            task.setTaskId(String.valueOf(taskId));
                            UpdateUserProfileRequest request = new UpdateUserProfileRequest();
                            // The picked image appears in img_user_avatar at once, before the
                            // upload runs. The User's head image is set to the upload key, not to
                            // a URL.
                            switch (requestId) {
                                case R.id.img_user_avatar:
                                case R.id.img_user_roundImg:
                                    com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(imgPath, img_user_avatar, options, animateFirstListener);
                                    mUser.setHeadImg(key);
                                    break;
                            }
                            request.setUser(mUser);
                            // The profile update is handed to the task as its request task. On
                            // success it shows a toast and refetches the user, so mUser and the
                            // views pick up the server's head-image URL.
                            task.setRequestTask(new UpdateUserProfileTask(this, request, new BaseRequestTask.DataObserver<UpdateUserProfileResponse>() {
                                @Override
                                public void onLoadFinishObserver(UpdateUserProfileResponse response) {
                                    ViewInject.toast("更新成功!");
                                    getUserInfo();
                                }

                                @Override
                                public void onLoadFailObserver(String errorCode, String errorMsg) {
                                    ViewInject.toast("更新失败!" + errorMsg);
                                    Log.d("temp", "##############ErrorMsg#############" + errorMsg);
                                    System.out.println(errorMsg);
                                }
                            }));
                            // token may still be null here. In that case the task is parked, and
                            // getData later sets the token and starts it.
                            task.setToken(token);
                            UploadTaskManager.getInstance().getTasks().put(taskId, task);
                            Log.d("temp", "#######uploadTask.startUpload()##########");
                            if (token == null) {
                                pendingUploadTask = task;
                            } else {
                                task.startUpload();
                            }
                        }
                    }
            }
        }
    }

    /**
     * Sends the chosen path to PicCutActivity with request code 3002; a null path starts nothing.
     * The setting-activity flag always goes along as an extra, and the MOVIE style is added when
     * requestId is R.id.vip_bg_main_image.
     */
    @Override
    protected void onSelectImageSuccess(String imgePath) {
        super.onSelectImageSuccess(imgePath);
        if (imgePath != null) {
            Intent intent = new Intent(aty, PicCutActivity.class);
            intent.putExtra("pic_path", imgePath);
            intent.putExtra("KEY_WORDS_FROM_SETTING_ACTIVITY", true);
            switch (requestId) {
                case R.id.vip_bg_main_image:
                    intent.putExtra("PIC_VIDEO_STALY", "MOVIE");
                    break;
            }
            startActivityForResult(intent, 3002);
        }
    }

    /**
     * Shows a toast when image selection fails; nothing else changes and no upload is built.
     */
    @Override
    protected void onSelectImageFail() {
        super.onSelectImageFail();
        ViewInject.toast("选择图片失败");
    }

    /**
     * Refetches the detail for mUser's user ID and stores the response in AppManager. It then
     * replaces mUser and re-renders. Nothing happens if mUser is null or the request fails.
     */
    final void getUserInfo() {
        if (mUser != null) {
            GetUserDetailRequest request = new GetUserDetailRequest();
            request.setAccount(mUser.getUserID());
            UserDetailLoader loader = new UserDetailLoader(aty, request, new BaseRequestTask.DataObserver<GetUserDetailResponse>() {
                @Override
                public void onLoadFinishObserver(GetUserDetailResponse response) {
                    AppManager.getInstance().setUserDetailInfo(response);
                    mUser = response.getUser();
                    initUserData();
                }

                @Override
                public void onLoadFailObserver(String errorCode, String errorMsg) {

                }
            });
            loader.startRequest();
        }
    }

    /**
     * Holds the current birthday popup in a field so the cancel and confirm listeners can dismiss
     * it.
     */
    PopupWindow popupWindow;

    /**
     * Date wheel of the open popup; the confirm button reads the picked date from it.
     */
    TimePickerWheel wheelMain;


    /**
     * Builds a full-screen, focusable popup holding a date wheel. The wheel starts at the stored
     * birthday, or at today's date when none is set.
     */
    private void selectDate(final TextView view) {
        LayoutInflater layoutInflater = LayoutInflater.from(this);
        View layoutView = getLayoutInflater().inflate(R.layout.window_date_select, null, false);
        LinearLayout rootView = (LinearLayout) layoutView.findViewById(R.id.date_view_handle);
        View timepickerview = layoutInflater.inflate(R.layout.timepicker, null);
        wheelMain = new TimePickerWheel(timepickerview, false);
        wheelMain.screenHeight = ScreenUtils.getScreenSize(aty).y;
        Calendar calendar = Calendar.getInstance();
        if (mUser.getBirthday() != null) {
            calendar.setTime(mUser.getBirthday());
        }
        int year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so a birthday of 5 March passes year, 2 and 5 to setDate.
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        wheelMain.setDate(year, month, day);
        rootView.addView(timepickerview, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        popupWindow = new PopupWindow(layoutView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setAnimationStyle(R.style.dateWindowStyle);
        layoutView.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow != null && popupWindow.isShowing())
                    popupWindow.dismiss();
            }
        });
        // Confirm writes the wheel's text into the label before modifyBirthday runs, because
        // modifyBirthday reads the date back from that label.
        layoutView.findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                view.setText(wheelMain.getTime());
                popupWindow.dismiss();
                modifyBirthday();
            }
        });
        // Anchors the popup to the page's root layout at the left edge with no offset.
        popupWindow.showAtLocation(parent_view, Gravity.LEFT, 0, 0);

    }

    /**
     * Reads tx_setting_birthday and passes it to DateUtils.parseWithPattern together with the
     * pattern yyyy-MM-dd. The result goes on the User held by AppManager, and that user is sent.
     * Nothing is sent when no user detail is loaded.
     */
    final void modifyBirthday() {
        if (AppManager.getInstance().getUserDetailInfo() != null) {
            User currentUser = AppManager.getInstance().getUserDetailInfo().getUser();
            UpdateUserProfileRequest request = new UpdateUserProfileRequest();
            currentUser.setBirthday(DateUtils.parseWithPattern("yyyy-MM-dd", tx_setting_birthday.getText().toString()));
            request.setUser(currentUser);
            UpdateUserProfileTask task = new UpdateUserProfileTask(aty, request, new BaseRequestTask.DataObserver<UpdateUserProfileResponse>() {
                @Override
                public void onLoadFinishObserver(UpdateUserProfileResponse response) {
                    ViewInject.toast("修改生日成功");
                }

                @Override
                public void onLoadFailObserver(String errorCode, String errorMsg) {
                    ViewInject.toast("修改生日失败" + errorMsg);
                }
            });
            task.startRequest();
        }
    }

    /**
     * Maps the man button to gender code 1 and every other checked id to 0. It sets both buttons
     * to match and sends the update on the AppManager user. Success and failure both re-render
     * from mUser.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        Log.d("temp33", "GYMConstants.GNDER_CODE_MALE1");
        if (AppManager.getInstance().getUserDetailInfo() != null) {
            User currentUser = AppManager.getInstance().getUserDetailInfo().getUser();
            UpdateUserProfileRequest request = new UpdateUserProfileRequest();
            if (checkedId == R.id.rbtn_man) {
                rbtn_man.setChecked(true);
                rbtn_lady.setChecked(false);
                currentUser.setGenderCode(1);
                Log.d("temp33", "GYMConstants.GNDER_CODE_MALE1");
            } else {
                currentUser.setGenderCode(0);
                rbtn_lady.setChecked(true);
                rbtn_man.setChecked(false);
                Log.d("temp33", "GYMConstants.GYMConstants.GNDER_CODE_FEMALE0");
            }
            request.setUser(currentUser);
            UpdateUserProfileTask task = new UpdateUserProfileTask(aty, request, new BaseRequestTask.DataObserver<UpdateUserProfileResponse>() {
                @Override
                public void onLoadFinishObserver(UpdateUserProfileResponse response) {
                    initUserData();
                }

                @Override
                public void onLoadFailObserver(String errorCode, String errorMsg) {
                    initUserData();
                }
            });
            task.startRequest();
        }
    }


    /**
     * Finds every view and registers this activity as the listener for the gender group, the
     * avatar and the tappable rows. It must run before initUserData uses any of these views.
     */
    private void intiView() {
        parent_view = (LinearLayout) findViewById(R.id.parent_view);
        radioGroup = (RadioGroup) findViewById(R.id.radioGroup);
        rbtn_man = (RadioButton) findViewById(R.id.rbtn_man);
        rbtn_lady = (RadioButton) findViewById(R.id.rbtn_lady);
        app_title_bar = (AppTitleBar) findViewById(R.id.app_title_bar);
        img_user_roundImg = (RoundedImageView) findViewById(R.id.img_user_roundImg);
        // Sets the corner radius of 10 on the rounded image that trainers see.
        img_user_roundImg.setCornerRadius(10.0f);
        img_user_avatar = (AvatarRoundImageView) findViewById(R.id.img_user_avatar);
        tx_setting_name = (TextView) findViewById(R.id.tx_setting_name);
        tx_setting_user_name = (TextView) findViewById(R.id.tx_setting_user_name);
        tx_setting_sign = (TextView) findViewById(R.id.tx_setting_sign);
        tx_setting_height = (TextView) findViewById(R.id.tx_setting_height);
        tx_setting_weight = (TextView) findViewById(R.id.tx_setting_weight);
        tx_setting_birthday = (TextView) findViewById(R.id.tx_setting_birthday);
        radioGroup.setOnCheckedChangeListener(this);
        img_user_avatar.setOnClickListener(this);
        findViewById(R.id.re_user_iamge).setOnClickListener(this);
        findViewById(R.id.ll_user_name).setOnClickListener(this);
        findViewById(R.id.ll_setting_user_name).setOnClickListener(this);
        findViewById(R.id.ll_user_sign).setOnClickListener(this);
        findViewById(R.id.ll_user_height).setOnClickListener(this);
        findViewById(R.id.ll_user_weight).setOnClickListener(this);
        findViewById(R.id.ll_user_birthday).setOnClickListener(this);
    }
}
