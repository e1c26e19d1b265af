/*
 * Runs a settings screen that shows the user's background image and avatar, and offers links to
 * sub-pages, avatar and background replacement, and logout. The role code decides the layout:
 * "TRAINER" gets a rounded-square avatar and a coach label, and every other role gets a round
 * avatar and the coach-application entries. Replacing an image follows this chain: a click sets
 * requestId and fetches an upload token, the picked image goes to PicCutActivity, and result 3002
 * builds an UploadTask carrying an UpdateUserProfileTask. That task starts at once if the token is
 * present; otherwise it is parked until getData receives the token. User detail is reloaded on
 * resume, after a profile update and on returning from other pages, then stored in AppManager and
 * redrawn.
 */
package com.jx.app.gym.user.ui.myself;

import android.content.Intent;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.jx.app.gym.app.AppManager;
import com.jx.app.gym.callback.BaseRequestTask.DataObserver;
import com.jx.app.gym.request.LoginTask;
import com.jx.app.gym.request.QiniuUploadTokenLoader;
import com.jx.app.gym.request.UpdateUserProfileTask;
import com.jx.app.gym.request.UserDetailLoader;
import com.jx.app.gym.ui.widgets.AppTitleBar;
import com.jx.app.gym.user.R;
import com.jx.app.gym.user.ui.common.UploadImageActivity;
import com.jx.app.gym.user.ui.release.PicCutActivity;
import com.jx.app.gym.user.ui.start.SplashActivity;
import com.jx.app.gym.user.ui.widgets.AvatarRoundImageView;
import com.jx.app.gym.utils.upload.UploadItem;
import com.jx.app.gym.utils.upload.UploadItemFactory;
import com.jx.app.gym.utils.upload.UploadTask;
import com.jx.app.gym.utils.upload.UploadTaskManager;
import com.jx.gym.co.account.GetUserDetailRequest;
import com.jx.gym.co.account.GetUserDetailResponse;
import com.jx.gym.co.account.LoginRequest;
import com.jx.gym.co.account.LoginResponse;
import com.jx.gym.co.account.UpdateUserProfileRequest;
import com.jx.gym.co.account.UpdateUserProfileResponse;
import com.jx.gym.co.config.GetQiniuUploadTokenRequest;
import com.jx.gym.co.config.GetQiniuUploadTokenResponse;
import com.jx.gym.entity.account.User;
import com.jx.gym.entity.img.Image;
import com.makeramen.roundedimageview.RoundedImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import org.kymjs.kjframe.KJBitmap;
import org.kymjs.kjframe.ui.KJActivityStack;
import org.kymjs.kjframe.ui.ViewInject;

public class SettingActivity2 extends UploadImageActivity implements
        View.OnClickListener {
    private AvatarRoundImageView img_user_avatar;
    private RoundedImageView img_user_roundImg;
    private ImageView vip_bg_main_image;
    private TextView btn_application_coach;
    /**
     * Id of the view whose image is being replaced, or -1 before any image click;
     * onSelectImageSuccess and onActivityResult both switch on it to pick avatar or background
     * handling.
     */
    private int requestId = -1;
    /**
     * Background Image entries sent with setImageList; each background upload appends one and
     * nothing here removes entries, so the list grows for the life of this activity.
     */
    List<Image> uploadImgList = new ArrayList<Image>();
    /**
     * Upload token from the last token response; set to null when getToken starts, so null means
     * no response yet or a response without a token.
     */
    private String token;
    /**
     * At most one upload waiting for a token; a later upload built before the token arrives
     * replaces it, and getData clears it before starting it.
     */
    private UploadTask pendingUploadTask;
    private AppTitleBar app_title_bar;
    private LinearLayout ll_application;
    private TextView tx_coach;
    /**
     * Draws the background image; avatars go through the universal image loader with options
     * instead.
     */
    private KJBitmap imageLoader;
    /**
     * Avatar options: the default avatar shows while loading, for an empty URI and on failure;
     * images cache in memory and on disk, downsample by powers of two and decode as RGB_565, at
     * two bytes per pixel instead of four.
     */
    private DisplayImageOptions options;
    private boolean isApplicated = false;
    /**
     * Shared by both avatar views, so a URI fades in only the first time it finishes loading in
     * this activity.
     */
    private com.nostra13.universalimageloader.core.listener.ImageLoadingListener animateFirstListener = new AnimateFirstDisplayListener();

    /**
     * initView must run before refreshUserInfo, which writes to those views, and the loaders must
     * exist first because refreshUserInfo calls them. mUser comes from AppManager's cached detail,
     * so the first draw uses cached data with no request.
     */
    @Override
    public void initData() {
        super.initData();
        initView();
        app_title_bar.setTitleText(getString(R.string.str_setting));
        mUser = AppManager.getInstance().getUserDetailInfo().getUser();
        imageLoader = new KJBitmap();
        options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.default_user_avatar)
                .showImageForEmptyUri(R.drawable.default_user_avatar)
                .showImageOnFail(R.drawable.default_user_avatar).delayBeforeLoading(100).cacheInMemory(true).cacheOnDisk(true)
                .considerExifParams(true).imageScaleType(com.nostra13.universalimageloader.core.assist.ImageScaleType.IN_SAMPLE_POWER_OF_2)
                .bitmapConfig(Bitmap.Config.RGB_565).build();
        refreshUserInfo();
    }

    /**
     * getUserInfo is asynchronous, so the immediate refreshUserInfo redraws from the current
     * mUser, and the request's callback redraws again with the fresh data.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getUserInfo();
        refreshUserInfo();
    }

    /**
     * User currently shown; replaced by each getUserInfo response. While it is null,
     * refreshUserInfo and getUserInfo do nothing.
     */
    User mUser;

    /**
     * Redraws the header from mUser. Only the first background URL is used, drawn at 400 by 400
     * with myself_bg as placeholder. The role code then chooses which avatar view and which coach
     * entries are visible.
     */
    final void refreshUserInfo() {
        try {
            if (mUser != null) {
                // 个人中心 背景图
                if (mUser.getBackgroundImageURLs() != null) {
                    // An empty URL array throws IndexOutOfBoundsException here, which ends the
                    // whole refresh, so the avatar is not redrawn.
                    imageLoader.display(vip_bg_main_image, mUser.getBackgroundImageURLs()[0], 400, 400, R.drawable.myself_bg);
                }

                // 头像
                String headImgURL = mUser.getHeadImgURL();
                // A null role code throws NullPointerException, caught below, leaving the avatar
                // and coach views as they were.
                if (mUser.getUserRoleCode().equals("TRAINER")) {
                    img_user_roundImg.setVisibility(View.VISIBLE);
                    img_user_avatar.setVisibility(View.GONE);
                    com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(headImgURL,
                            img_user_roundImg, options,
                            animateFirstListener);

                    tx_coach.setVisibility(View.VISIBLE);
                    ll_application.setVisibility(View.GONE);

                    btn_application_coach.setVisibility(View.GONE);
                } else {
                    tx_coach.setVisibility(View.GONE);
                    ll_application.setVisibility(View.VISIBLE);

                    btn_application_coach.setVisibility(View.VISIBLE);

                    img_user_roundImg.setVisibility(View.GONE);
                    img_user_avatar.setVisibility(View.VISIBLE);
                    com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(headImgURL,
                            img_user_avatar, options,
                            animateFirstListener);

                }
            }
        } catch (NullPointerException e) {
        } catch (IndexOutOfBoundsException i) {

        }
    }

    @Override
    public void widgetClick(View v) {
        super.widgetClick(v);
        switch (v.getId()) {
            case R.id.tx_notification:
            case R.id.btn_notification:
                startActivity(new Intent(SettingActivity2.this,
                        NotificationActivity.class));
                break;
            case R.id.img_user_avatar:
            case R.id.img_user_roundImg:
                // 上传头像
                requestId = R.id.img_user_avatar;
                // Only this second value is kept, but every later switch handles both avatar ids
                // in one case, so both ids take the same path.
                requestId = R.id.img_user_roundImg;
                // Picking and the token request start together, so the token usually arrives while
                // the user picks and crops; getToken clears any older token first.
                takePhotoOrSelectImgToUpload(false);
                getToken();
                break;

            case R.id.vip_bg_main_image:
                // 上传背景图片
                requestId = R.id.vip_bg_main_image;
                takePhotoOrSelectImgToUpload(false);
                getToken();
                break;
            case R.id.btn_application_coach:
            case R.id.ll_application:
                startActivity(new Intent(SettingActivity2.this,
                        TrainerApplicationActivity.class));
                break;
            case R.id.btn_user_info:
                // 个人信息
                startActivity(new Intent(SettingActivity2.this,
                        PersonalInfoActivity.class));
                break;
            case R.id.btn_user_safe:
                // 账号与安全
                startActivity(new Intent(SettingActivity2.this,
                        UserSafeActivity.class));
                break;
            case R.id.ll_privacy:
                // 隐私
                startActivity(new Intent(SettingActivity2.this,
                        SettingPrivateActivity.class));
                break;
            case R.id.ll_user_common:
                // 通用
                startActivity(new Intent(SettingActivity2.this,
                        SettingCommonActivity.class));
                break;
            case R.id.btn_about_us:
                // 关于我们
                startActivity(new Intent(SettingActivity2.this,
                        AboutUsActivity.class));
                break;
            case R.id.btn_exit:
                doLogout();
                break;
            default:
                break;

        }
    }

    /**
     * Clearing token first makes an upload built before this response wait for the new token
     * instead of using an older one. The response goes to getData, which may start a parked
     * upload.
     */
    private void getToken() {
        token = null;
        GetQiniuUploadTokenRequest request = new GetQiniuUploadTokenRequest();
        QiniuUploadTokenLoader qiniuUploadTokenLoader = new QiniuUploadTokenLoader(
                this, request,
                new DataObserver<GetQiniuUploadTokenResponse>() {

                    @Override
                    public void onLoadFinishObserver(
                            GetQiniuUploadTokenResponse response) {
                        // Only the token is kept. A failed token request leaves the field empty.
                        getData(response.getUploadToken());
                    }

                    @Override
                    public void onLoadFailObserver(String errId, String errMsg) {
                    }
                });
        qiniuUploadTokenLoader.startRequest();
    }

    /**
     * Stores the token and starts a parked upload only when both exist. The field is cleared
     * before starting so the same task cannot start twice. A null token leaves the task parked.
     */
    final void getData(String uploadToken) {
        token = uploadToken;
        if (pendingUploadTask != null && token != null) {
            UploadTask task = pendingUploadTask;
            pendingUploadTask = null;
            task.setToken(token);
            task.startUpload();
        }
    }

    /**
     * 退出登录
     */
    private void doLogout() {
        // Sends a logout as a LoginRequest of type "OUT" for the cached user's ID. The HTTP
        // session is cleared only in the success callback, while the cache clearing, activity
        // finishing and restart below run right after startRequest without waiting for that
        // response.
        LoginRequest request = new LoginRequest();
        request.setAccount(AppManager.getInstance().getUserDetailInfo()
                .getUser().getUserID());
        request.setLoginType("OUT");
        LoginTask task = new LoginTask(SettingActivity2.this, request,
                new DataObserver<LoginResponse>() {
                    @Override
                    public void onLoadFinishObserver(LoginResponse response) {
                        AppManager.getInstance().getHttpClient()
                                .clearSession();
                    }

                    @Override
                    public void onLoadFailObserver(String errId, String errMsg) {
                        Log.d("temp",
                                "######### login onLoadFailObserver ErrorMsg############"
                                        + errMsg);
                    }
                });
        task.startRequest();

        AppManager.getInstance().clearCachedInfos();
        // Finishes every activity on the framework stack, so nothing from the logged-in session
        // stays open behind the splash screen.
        KJActivityStack.create().finishAllActivity();

        restartApp();

    }

    /**
     * The splash activity starts from AppManager's context, not an activity, so
     * FLAG_ACTIVITY_NEW_TASK is needed to launch it. The extra tells the splash screen the user
     * logged out, and the current process is then killed.
     */
    public void restartApp() {
        Intent intent = new Intent(AppManager.getInstance(),
                SplashActivity.class);
        intent.putExtra("KEY_WORDS_LOGED_OUT", true);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppManager.getInstance().startActivity(intent);
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    /**
     * Acts only when data is non-null and the result is RESULT_OK. Code 3002 is the cropped image
     * from PicCutActivity; 3005 to 3008 and 3011 only reload user detail.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (null != data) {
            Log.d("temp", "########requestCode########" + requestCode);
            switch (resultCode) {
                case RESULT_OK:
                    /***********************
                     * 头像，背景图片
                     ***********************/
                    if (3002 == requestCode) {
                        String imgPath = data.getStringExtra("pic_path");
                        File file = new File(imgPath);
                        String imgName = file.getName();
                        Log.d("temp",
                                "########cach call back imgPath#######" + imgPath);
                        Log.d("temp",
                                "########cach call back name#######" + imgName);
                        if (imgPath != null
                                && AppManager.getInstance().getUserDetailInfo() != null) {
                            // do update
                            User user = AppManager.getInstance()
                                    .getUserDetailInfo().getUser();

                            // 上传图片
                            List<UploadItem> uploadItems = new ArrayList<UploadItem>();
                            // The item is built from the user ID, the local path and the "SETTING"
                            // tag; its file name becomes the stored head image or background name.
                            UploadItem uploadItem = UploadItemFactory
                                    .getInstance()
                                    .createItem(AppManager.getInstance()
                                                    .getUserDetailInfo().getUser().getUserID(),
                                            imgPath, "SETTING");
                            uploadItems.add(uploadItem);
                            UploadTask uploadTask = new UploadTask();
                            uploadTask.setUploadItems(uploadItems);
                            String qiNiuCustomFileName = uploadItem.getFileName();
                            // One timestamp serves as both the task id string and the key in
                            // UploadTaskManager's map.
                            long timeMillis = System.currentTimeMillis();
                            uploadTask.setTaskId(String.valueOf(timeMillis));
                            UpdateUserProfileRequest profileRequest = new UpdateUserProfileRequest();
                            // With requestId still -1 neither case runs, and the profile request
                            // carries the user unchanged.
                            switch (requestId) {
                                case R.id.img_user_avatar:
                                case R.id.img_user_roundImg:
                                    // The local file is shown at once in whichever avatar view the
                                    // role makes visible, before the upload finishes.
                                    if (mUser.getUserRoleCode().equals("TRAINER")) {
                                        com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(
                                                imgPath,
                                                img_user_roundImg, options,
                                                animateFirstListener);
                                    } else {
                                        com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(
                                                imgPath,
                                                img_user_avatar, options,
                                                animateFirstListener);
                                    }

                                    user.setHeadImg(qiNiuCustomFileName);
                                    break;
                                case R.id.vip_bg_main_image:
                                    // 上传背景图片
                                    Image image = new Image();
                                    Log.d("bgimg",
                                            "########qiNiuCustomFileName##########"
                                                    + qiNiuCustomFileName);
                                    image.setImgName(qiNiuCustomFileName);
                                    image.setWidth((long) AppManager.getInstance()
                                            .getScreenWidth());
                                    // Height is nine sixteenths of screen width in long
                                    // arithmetic, so a width of 1080 gives 1080 * 9 / 16 = 9720 /
                                    // 16 = 607, with the fraction dropped.
                                    image.setHeight(AppManager.getInstance()
                                            .getScreenWidth() * 9L / 16L);
                                    image.setUserID(user.getUserID());
                                    uploadImgList.add(image);
                                    Log.d("bgimg",
                                            "########user.setImageList(uploadImgList)##########"
                                                    + uploadImgList.size());
                                    profileRequest.setImageList(uploadImgList);
                                    imageLoader.display(vip_bg_main_image, imgPath);
                                    break;

                                default:
                                    break;
                            }

                            // The user sent is AppManager's cached user, with the new head image
                            // name set in the avatar case.
                            profileRequest.setUser(user);

                            // The profile update is attached to the upload task, not started here.
                            uploadTask
                                    .setRequestTask(new UpdateUserProfileTask(
                                            this,
                                            profileRequest,
                                            new DataObserver<UpdateUserProfileResponse>() {

                                                @Override
                                                public void onLoadFinishObserver(
                                                        UpdateUserProfileResponse response) {
                                                    ViewInject.toast("更新成功!");
                                                    // Reloads user detail so mUser and the cache match
                                                    // the server after the change.
                                                    getUserInfo();
                                                }

                                                @Override
                                                public void onLoadFailObserver(
                                                        String errId,
                                                        String errMsg) {
                                                    // Failure shows the server message in a toast; the
                                                    // locally displayed image is not reverted.
                                                    ViewInject.toast("更新失败!"
                                                            + errMsg);
                                                    System.out.println(errMsg);
                                                }
                                            }));
                            UploadTaskManager.getInstance().getTasks().put(timeMillis,
                                    uploadTask);
                            Log.d("temp", "#######uploadTask.startUpload()##########");
                            // The token is cleared when getToken starts. If its response has not
                            // arrived yet, the upload waits and getData starts it.
                            uploadTask.setToken(token);
                            if (token == null) {
                                pendingUploadTask = uploadTask;
                            } else {
                                uploadTask.startUpload();
                            }
                        }

                    }
                    /***********************
                     * 从其他页面返回后刷新用户信息
                     ***********************/
                    else if (3006 == requestCode
                            || 3005 == requestCode
                            || 3007 == requestCode
                            || 3008 == requestCode
                            || 3011 == requestCode) {
                        getUserInfo();
                    }
            }
        }
    }

    /**
     * Loads user detail for mUser's ID. Success stores the whole response in AppManager, replaces
     * mUser and redraws. Failure changes nothing, and a null mUser sends no request.
     */
    final void getUserInfo() {
        if (mUser != null) {
            GetUserDetailRequest request = new GetUserDetailRequest();
            request.setAccount(mUser.getUserID());
            UserDetailLoader userDetailLoader = new UserDetailLoader(aty,
                    request, new DataObserver<GetUserDetailResponse>() {

                @Override
                public void onLoadFinishObserver(
                        GetUserDetailResponse response) {
                    AppManager.getInstance().setUserDetailInfo(response);
                    mUser = response.getUser();
                    refreshUserInfo();
                }

                @Override
                public void onLoadFailObserver(String errId, String errMsg) {
                }
            });
            userDetailLoader.startRequest();
        }
    }

    @Override
    protected void onSelectImageSuccess(String imgPath) {
        super.onSelectImageSuccess(imgPath);
        if (imgPath != null) {
            Intent intent = new Intent(aty, PicCutActivity.class);
            intent.putExtra("pic_path", imgPath);
            intent.putExtra(
                    "KEY_WORDS_FROM_SETTING_ACTIVITY",
                    true);
            switch (requestId) {
                case R.id.vip_bg_main_image:
                    intent.putExtra("PIC_VIDEO_STALY",
                            "MOVIE");
                    break;

                default:
                    break;
            }
            startActivityForResult(intent, 3002);
        }

    }

    @Override
    protected void onSelectImageFail() {
        super.onSelectImageFail();
        ViewInject.toast("选择图片失败");
    }

    /**
     * Fades an avatar in over 500 ms the first time each URI finishes loading; later loads of the
     * same URI, including from cache, appear without animation.
     */
    private class AnimateFirstDisplayListener extends
            com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener {

        /**
         * Synchronized, so contains and add on this list do not corrupt it if load callbacks
         * arrive on different threads.
         */
        final List<String> displayedImages = Collections
                .synchronizedList(new LinkedList<String>());

        @Override
        public void onLoadingComplete(String imageUri, View view,
                                      Bitmap loadedImage) {
            // A null bitmap skips both the fade and recording, so that URI can still fade on a
            // later successful load.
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
     * Binds the views and registers this activity as click listener for every id that widgetClick
     * handles. The trainer avatar gets a corner radius of 10 here, not in the layout.
     */
    private void initView() {
        app_title_bar = (AppTitleBar) findViewById(R.id.app_title_bar);
        vip_bg_main_image = (ImageView) findViewById(R.id.vip_bg_main_image);
        img_user_avatar = (AvatarRoundImageView) findViewById(R.id.img_user_avatar);
        img_user_roundImg = (RoundedImageView) findViewById(R.id.img_user_roundImg);
        img_user_roundImg.setCornerRadius(10);

        ll_application = (LinearLayout) findViewById(R.id.ll_application);
        tx_coach = (TextView) findViewById(R.id.tx_coach);

        img_user_roundImg.setOnClickListener(this);
        vip_bg_main_image.setOnClickListener(this);
        img_user_avatar.setOnClickListener(this);
        ll_application.setOnClickListener(this);

        findViewById(R.id.btn_user_info).setOnClickListener(this);
        findViewById(R.id.btn_user_safe).setOnClickListener(this);

        findViewById(R.id.btn_about_us).setOnClickListener(this);
        findViewById(R.id.btn_exit).setOnClickListener(this);

        findViewById(R.id.ll_user_common).setOnClickListener(this);
        btn_application_coach = (TextView) findViewById(R.id.btn_application_coach);
        btn_application_coach.setOnClickListener(this);
        findViewById(R.id.ll_privacy).setOnClickListener(this);
        findViewById(R.id.btn_notification).setOnClickListener(this);
        findViewById(R.id.tx_notification).setOnClickListener(this);

    }

    @Override
    public void setRootView() {
        // Supplies the layout that initView's findViewById calls search.
        setContentView(R.layout.activity_setting_new1);
    }
}
