/*
 * Shows the signed-in user's profile and lets the user edit it, pushing each change to the server.
 * The shown fields come from `mUser`, which `initData` seeds from `AppManager` and `getUserInfo`
 * replaces after an image update. A click sends the user to an editor screen, the birthday popup,
 * or the image picker. For images, `requestId` records which view was tapped. Picking leads to
 * `onSelectImageSuccess`, then the crop screen, then `onActivityResult`, where an upload task
 * carries the profile update. The living-city label is filled by two chained lookups: the province
 * description first, then, through `mHandler`, the city description.
 */
package com.jx.app.gym.user.ui.myself;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.jx.app.gym.app.AppManager;
import com.jx.app.gym.callback.BaseRequestTask.DataObserver;
import com.jx.app.gym.request.SelectionDataBlockLoader;
import com.jx.app.gym.request.UpdateUserProfileTask;
import com.jx.app.gym.request.UserDetailLoader;
import com.jx.app.gym.thirdwidget.timepicker.TimePickerWheel;
import com.jx.app.gym.ui.widgets.AppTitleBar;
import com.jx.app.gym.ui.widgets.TitleBarClickListener;
import com.jx.app.gym.user.R;
import com.jx.app.gym.user.ui.common.UploadImageActivity;
import com.jx.app.gym.user.ui.release.PicCutActivity;
import com.jx.app.gym.user.ui.start.SplashActivity;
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
import com.jx.gym.co.staticdata.GetSelectionDataBlockRequest;
import com.jx.gym.co.staticdata.GetSelectionDataBlockResponse;
import com.jx.gym.entity.account.User;
import com.jx.gym.entity.img.Image;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.kymjs.kjframe.KJBitmap;
import org.kymjs.kjframe.ui.BindView;
import org.kymjs.kjframe.ui.ViewInject;

/**
 * Relies on the inherited picker: `takePhotoOrSelectImgToUpload` ends in `onSelectImageSuccess` or
 * `onSelectImageFail`, which this class overrides.
 */
public class SettingActivity extends UploadImageActivity {
    @BindView(id = R.id.app_title_bar)
    AppTitleBar app_title_bar;
    @BindView(click = true, id = R.id.img_user_avatar)
    private ImageView img_user_avatar;
    @BindView(click = true, id = R.id.vip_bg_main_image)
    private ImageView vip_bg_main_image;
    @BindView(id = R.id.tx_account)
    private TextView tx_account;
    @BindView(id = R.id.tx_nick_name)
    private TextView tx_nick_name;
    @BindView(id = R.id.tx_sex)
    private TextView tx_sex;
    @BindView(id = R.id.tx_phone_number)
    private TextView tx_phone_number;
    @BindView(id = R.id.tx_signature)
    private TextView tx_signature;
    @BindView(id = R.id.tx_birthday)
    private TextView tx_birthday;
    @BindView(click = true, id = R.id.btn_application_coach)
    private TextView btn_application_coach;
    @BindView(click = true, id = R.id.btn_nick_name)
    private View btn_nick_name;
    @BindView(click = true, id = R.id.btn_modify_password)
    private View btn_modify_password;
    @BindView(click = true, id = R.id.btn_birthday)
    private View btn_birthday;
    @BindView(click = true, id = R.id.btn_stay_city)
    private View btn_stay_city;
    @BindView(click = true, id = R.id.btn_sex)
    private View btn_sex;
    @BindView(click = true, id = R.id.btn_body_height)
    private View btn_body_height;
    @BindView(click = true, id = R.id.btn_body_weight)
    private View btn_body_weight;
    @BindView(id = R.id.tx_body_height)
    private TextView tx_body_height;
    @BindView(id = R.id.tx_weight)
    private TextView tx_weight;
    @BindView(click = true, id = R.id.btn_singature)
    private View btn_singature;
    @BindView(click = true, id = R.id.btn_goal)
    private View btn_goal;
    @BindView(id = R.id.tx_goal)
    private TextView tx_goal;
    @BindView(id = R.id.tx_interest)
    private TextView tx_interest;

    @BindView(id = R.id.tx_live_city)
    TextView tx_live_city;
    /**
     * Created in `initData`, so every display call in this class assumes `initData` has already
     * run.
     */
    private KJBitmap bitmapLoader;

    @BindView(id = R.id.parent_view)
    private View parent_view;
    /**
     * The user whose data is shown. `refreshUserInfo`, `getProvinceCityDesc`, the height and
     * weight clicks and `selectDate` all read it. `getUserInfo` replaces it with the server copy
     * after an image update.
     */
    User mUser;
    /**
     * The only message `mHandler` handles. It moves the city lookup out of the province lookup's
     * callback.
     */
    final private int MSG_GET_CITY = 0;
    TimePickerWheel wheelMain;
    PopupWindow popupWindow;
    String mProvinceStr;
    String mCityStr;
    /**
     * Holds the id of the image view that started the current pick, `R.id.img_user_avatar` or
     * `R.id.vip_bg_main_image`, and -1 before any pick. `onSelectImageSuccess` and
     * `onActivityResult` both switch on it, so it must be set before
     * `takePhotoOrSelectImgToUpload` runs.
     */
    private int requestId = -1;
    /**
     * Grows by one entry for each background image uploaded while this activity lives. The whole
     * list goes into each later background update request.
     */
    List<Image> uploadImgList = new ArrayList<>();

    @Override
    public void initData() {
        super.initData();
        app_title_bar.setTitleText(getString(R.string.mySettings));
        bitmapLoader = new KJBitmap();
        // Reads the user from the shared `AppManager` detail object, so the screen starts from
        // whatever profile was last saved there.
        mUser = AppManager.getInstance().getUserDetailInfo().getUser();
        app_title_bar.setTitleRightImg(R.drawable.setting_icon_gray);
        app_title_bar.setOnClickListener(new TitleBarClickListener() {

            @Override
            public void onNextClicked() {
                Intent intent = new Intent(aty, SystemSettingActivity.class);
                startActivity(intent);
            }

            @Override
            public void onBackClicked() {
                // Sets `RESULT_OK` before finishing so the screen that opened this one gets a
                // success result on back.
                setResult(RESULT_OK);
                finish();
            }
        });
        // Fills the views right away; `onResume` repeats this so values changed by editor screens
        // appear on return.
        refreshUserInfo();
    }

    @Override
    protected void onResume() {
        super.onResume();
        refreshUserInfo();
    }

    /**
     * Copies each `mUser` field into its `TextView`, writing the placeholder label for any null
     * nickname, gender, birthday, height, weight or signature. It loads the first entry of the
     * image list as the background and the head image URL as the avatar. It then starts the
     * province/city lookup. A `NullPointerException` anywhere in the block stops the rest of the
     * updates without an error.
     */
    final void refreshUserInfo() {
        Log.d("refresh", "##########refreshUserInfo()###########");
        User mUser = this.mUser;
        try {
            // With no user, nothing is drawn and no city lookup starts.
            if (mUser != null) {
                tx_account.setText(this.mUser.getUserID());
                tx_nick_name.setText(this.mUser.getUserNickName() == null ? "未设置"
                        : this.mUser.getUserNickName());
                String sex = null;
                // Gender code 1 and 0 map to two fixed labels; the same codes decide the "sex"
                // extra in `widgetClick`.
                if (this.mUser.getGenderCode() == null) {
                    sex = "未设置";
                } else if (this.mUser.getGenderCode() == 1) {
                    sex = "男";
                } else if (this.mUser.getGenderCode() == 0) {
                    sex = "女";
                }
                tx_sex.setText(sex);

                // Only the first image in the list is shown, and only when the list is non-empty;
                // otherwise the background keeps its current bitmap.
                if (this.mUser.getImageList() != null
                        && this.mUser.getImageList().size() > 0) {
                    Log.d("temp", "#######mUser.getImageList().size() > 0#######");
                    bitmapLoader.display(vip_bg_main_image, this.mUser
                            .getImageList().get(0).getURL());
                }
                if (this.mUser.getBackgroundImageURLs() != null) {
                    Log.d("temp", "#######mUser.getBackgroundImageURLs() != null######");
                }
                tx_phone_number.setText(this.mUser.getMoblileNo());
                Log.d("temp", "########mUser.getBirthday()##########" + mUser.getBirthday());
                // Shown with slashes, for example 2000/03/05, while `modifyBirthday` parses the
                // label with the dash pattern.
                String birthday = this.mUser.getBirthday() == null ? "未设置" :
                        DateUtils.formatWithPattern(this.mUser.getBirthday(), "yyyy/MM/dd");
                tx_birthday.setText(birthday);
                String height = this.mUser.getHeight() == null ? "未设置" :
                        this.mUser.getHeight().toString() + " cm";
                tx_body_height.setText(height);

                String weight = this.mUser.getWeight() == null ? "未设置" :
                        this.mUser.getWeight().toString() + " kg";
                tx_weight.setText(weight);

                tx_signature.setText(this.mUser.getSignature() == null ? "未设置" :
                        this.mUser.getSignature());

                // The avatar is decoded at 400 by 400 with a loading placeholder. The province
                // lookup after it eventually fills `tx_live_city`.
                String url = this.mUser.getHeadImgURL();
                bitmapLoader.display(img_user_avatar, url, 400, 400, R.drawable.default_loading_bg);

                // 用户所在城市
                getProvinceCityDesc(false);
            }

        }
        catch (NullPointerException e) {
        }
    }

    /**
     * Starts `SplashActivity` with `FLAG_ACTIVITY_CLEAR_TOP` and an "EXIT" extra of true, then
     * finishes this screen.
     */
    private void exitApp() {
        Intent i = new Intent(getApplicationContext(), SplashActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        i.putExtra("EXIT", true);
        startActivity(i);
        finish();
    }

    /**
     * Built on the thread that creates the activity. A message sent from the province callback
     * therefore runs `getProvinceCityDesc(true)` in a later loop turn, after `mProvinceStr` is
     * stored.
     */
    Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_GET_CITY :
                    getProvinceCityDesc(true);
                    break;
            }
        }
    };

    /**
     * With false, it loads the province list and looks up the user's province code in it. With
     * true, it loads the list for that province and looks up the city code. Both descriptions use
     * the locale in the response.
     */
    final void getProvinceCityDesc(final boolean isGetCityDesc) {
        GetSelectionDataBlockRequest request = new GetSelectionDataBlockRequest();
        // For example, province code 11 gives the block id "SELECTION_CITY_11"; the false branch
        // always asks for the same fixed province block.
        if (!isGetCityDesc) {
            // 获取省份列表
            request.setStaticBlockID("SELECTION_PROVINCE_1");
        } else {
            // 获取所在省份的城市列表
            request.setStaticBlockID("SELECTION_CITY_" + mUser.getProvinceCode());
        }
        // The request runs asynchronously, so `mProvinceStr` and `mCityStr` are only set once the
        // callbacks fire.
        SelectionDataBlockLoader loader = new SelectionDataBlockLoader(aty,
                request,
                new DataObserver<GetSelectionDataBlockResponse>() {

                    @Override
                    public void onLoadFinishObserver(GetSelectionDataBlockResponse response) {
                        // A null response or block skips both lookups and shows only the province
                        // text, which is still null if the province step has not succeeded.
                        if (response != null
                                && response.getSelectionDataBlock() != null) {
                            Log.d("temp", " ######onLoadFinishObserver####### ");
                            // The province step does not touch the label; it only stores the text
                            // and queues the city step.
                            if (!isGetCityDesc) {
                                Log.d("temp", " ######onLoadFinishObserver  !isGetCityDesc####### ");
                                response.getSelectionDataBlock();
                                mProvinceStr = response.getSelectionDataBlock()
                                        .getDescription(mUser.getProvinceCode(),
                                                response.getLocale());
                                Log.d("temp", "##########mProvinceStr##########" + mProvinceStr);
                                // Chains the city request through the handler rather than calling
                                // it directly inside this callback.
                                mHandler.sendEmptyMessage(MSG_GET_CITY);
                            } else {
                                mCityStr = response.getSelectionDataBlock()
                                        .getDescription(mUser.getCityCode(),
                                                response.getLocale());
                                // Joins the two with two spaces, for example a province "A" and
                                // city "B" give "A  B".
                                tx_live_city.setText(mProvinceStr + "  " + mCityStr);
                                Log.d("temp", "##########mCityStr##########" + mCityStr);
                            }
                        }
                        else {
                            // On a failed city lookup, this leaves at least the province text in
                            // the label.
                            tx_live_city.setText(mProvinceStr);
                        }
                    }

                    @Override
                    public void onLoadFailObserver(String errorCode,
                                                   String errorMessage) {
                    }
                });
        loader.startRequest();
    }

    /**
     * Routes each clickable view. Both image views only record `requestId` and open the picker.
     * Nickname and signature share `NickNameActivity` and request code 3008, told apart by
     * "change_type" 0 or 1. The other rows start their own editor screens. Only request code 3002
     * is handled in `onActivityResult`; the other codes are left to the superclass.
     */
    @Override
    public void widgetClick(View v) {
        super.widgetClick(v);
        switch (v.getId()) {
            // The id saved here decides later whether the cropped picture replaces the head image
            // or is added to the background list.
            case R.id.img_user_avatar:
                requestId = R.id.img_user_avatar;
                takePhotoOrSelectImgToUpload(false);
                break;
            case R.id.vip_bg_main_image:
                requestId = R.id.vip_bg_main_image;
                takePhotoOrSelectImgToUpload(false);
                break;
            case R.id.btn_nick_name:
                Intent modifyNickNameIntent = new Intent(this,
                        NickNameActivity.class);
                modifyNickNameIntent.putExtra("change_type", 0);
                startActivityForResult(modifyNickNameIntent, 3008);
                overridePendingTransition(R.anim.slide_in_right,
                        R.anim.slide_out_left);
                break;
            case R.id.btn_modify_password:
                Intent modifyPasswordIntent = new Intent(this,
                        ChangePasswordActivity.class);
                startActivityForResult(modifyPasswordIntent, 12);
                overridePendingTransition(R.anim.slide_in_right,
                        R.anim.slide_out_left);
                break;
            case R.id.btn_application_coach:
                showActivity(aty, TrainerApplicationActivity.class);
                break;
            case R.id.btn_stay_city:
                Intent intent = new Intent(aty, SelectCityActivity.class);
                startActivityForResult(intent, 3012);
                break;
            case R.id.btn_sex:
                Intent setSexIntent = new Intent(aty, ChooseSexActivity.class);
                startActivityForResult(setSexIntent, 3011);
                break;
            case R.id.btn_birthday:
                selectDate(tx_birthday);
                break;
            case R.id.btn_body_height:
                Intent heightIntent = new Intent(aty, UserSetHeightActivity.class);
                // Sends "sex" true for code 1 and false for code 0, and no extra for a null or
                // other code. The weight branch repeats the same rule.
                if (mUser.getGenderCode() != null)
                    if (mUser.getGenderCode() == 1) {
                        // 男
                        heightIntent.putExtra("sex", true);
                    }
                    else if (mUser.getGenderCode() == 0) {
                        heightIntent.putExtra("sex", false);
                    }
                startActivityForResult(heightIntent, 3006);
                break;
            case R.id.btn_body_weight:
                Intent weightIntent = new Intent(aty, UserSetWeightActivity.class);
                if (mUser.getGenderCode() != null)
                    if (mUser.getGenderCode() == 1) {
                        // 男
                        weightIntent.putExtra("sex", true);
                    }
                    else if (mUser.getGenderCode() == 0) {
                        weightIntent.putExtra("sex", false);
                    }
                startActivityForResult(weightIntent, 3007);
                break;
            case R.id.btn_singature:
                Intent singatureIntent = new Intent(this, NickNameActivity.class);
                singatureIntent.putExtra("change_type", 1);
                startActivityForResult(singatureIntent, 3008);
                overridePendingTransition(R.anim.slide_in_right,
                        R.anim.slide_out_left);
                break;
            case R.id.btn_goal:
                showActivity(aty, GoalActivity.class);
                break;
            default :
                break;
        }
    }

    @Override
    public void setRootView() {
        setContentView(R.layout.activity_setting);
    }

    /**
     * Acts only on request code 3002, returned by `PicCutActivity` with the cropped file path. It
     * builds an upload item for that file and wraps it in an `UploadTask`. The profile request
     * chosen by `requestId` is attached to that task, the task is registered in
     * `UploadTaskManager` and the upload starts. When the update succeeds, `getUserInfo` reloads
     * the user and redraws the screen.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d("temp", "########requestCode########" + requestCode);
        // Any result other than `RESULT_OK`, such as a cancelled crop, does nothing here.
        switch (resultCode) {
            case RESULT_OK:
                if (3002 == requestCode) {
                    String imgPath = data.getStringExtra("pic_path");
                    File uploadFile = new File(imgPath);
                    String qiNiuCustomFileName = uploadFile.getName();
                    Log.d("temp", "########cach call back imgPath#######" + imgPath);
                    Log.d("temp", "########cach call back name#######" + uploadFile.getName());
                    // 向七牛上传图片
                    if (imgPath != null && AppManager.getInstance().getUserDetailInfo() != null) {
                        // This edits the user object held by `AppManager`, not `mUser`, so the
                        // change is visible to other readers of `AppManager` even before the
                        // server confirms.
                        User user = AppManager.getInstance().getUserDetailInfo().getUser();
                        List<UploadItem> list = new ArrayList<>();
                        // The factory gets the user id, the local path and a "SETTING" tag. The
                        // file name stored in the profile comes from the resulting item, not from
                        // the local file name.
                        final UploadItem uploadItem = UploadItemFactory.getInstance()
                                .createItem(AppManager.getInstance().getUserDetailInfo().getUser().getUserID(),
                                        imgPath, "SETTING");
                        list.add(uploadItem);
                        final UploadTask uploadTask = new UploadTask();
                        uploadTask.setUploadItems(list);
                        // 实例化一个"七牛文件名"
                        String newFileName = uploadItem.getFileName();
                        // The current time in milliseconds serves as the task id string and as the
                        // key in the manager's task map. Two uploads started in the same
                        // millisecond would share a key.
                        long taskId = System.currentTimeMillis();
                        uploadTask.setTaskId(String.valueOf(taskId));

                        UpdateUserProfileRequest mRequest = new UpdateUserProfileRequest();

                        // If `requestId` matches neither image view, the request still sends the
                        // user, without a new head image or image list.
                        switch (requestId) {
                            case R.id.img_user_avatar :
                                bitmapLoader.display(img_user_avatar, imgPath, 400, 400);
                                user.setHeadImg(newFileName);
                                break;
                            // The image takes the screen width and a 16:9 height. The image is
                            // added to `uploadImgList`, and the whole list is sent.
                            case R.id.vip_bg_main_image :
                                Image image = new Image();
                                Log.d("bgimg", "########qiNiuCustomFileName##########" + newFileName);
                                image.setImgName(newFileName);
                                image.setWidth((long) AppManager.getInstance().getScreenWidth());
                                // Integer arithmetic truncates, for example a width of 1080 gives
                                // 1080*9/16 = 607.
                                image.setHeight(AppManager.getInstance().getScreenWidth() * 9L / 16L);
                                image.setUserID(user.getUserID());
                                uploadImgList.add(image);
                                Log.d("bgimg", "########user.setImageList(uploadImgList)##########" + uploadImgList.size());
                                mRequest.setImageList(uploadImgList);
                                bitmapLoader.display(vip_bg_main_image, imgPath);
                                break;

                            default :
                                break;
                        }

                        // Sets the user for every `requestId` case, so the update always carries
                        // the full current profile object.
                        mRequest.setUser(user);
                        // The profile update is handed to the upload task instead of being started
                        // here, so it runs as part of that task.
                        uploadTask.setRequestTask(new UpdateUserProfileTask(
                                SettingActivity.this,
                                mRequest,
                                new DataObserver<UpdateUserProfileResponse>() {

                                    @Override
                                    public void onLoadFinishObserver(
                                            UpdateUserProfileResponse response) {
                                        ViewInject.toast("更新成功!");

                                        // Fetches the saved profile again so the screen and
                                        // `AppManager` match what the server stored.
                                        getUserInfo();
                                    }

                                    @Override
                                    public void onLoadFailObserver(
                                            String errorCode, String errorMessage) {
                                        ViewInject.toast("更新失败!" + errorMessage);
                                        System.out.println(errorMessage);
                                    }
                                }));

                        // Registered before `startUpload` so the task can be found in the manager
                        // once the upload is running.
                        UploadTaskManager.getInstance().getTasks().put(taskId, uploadTask);
                        Log.d("temp", "#######uploadTask.startUpload()##########");
                        uploadTask.startUpload();
                    }
                }
                break;

            default :
                break;

        }
    }

    /**
     * Asks the server for the current user's details by account id. On success it replaces both
     * the `AppManager` copy and `mUser`, then redraws the screen. A failure leaves everything
     * unchanged. Nothing happens when `mUser` is null.
     */
    final void getUserInfo() {
        if (mUser != null) {
            final GetUserDetailRequest mRequest = new GetUserDetailRequest();
            mRequest.setAccount(mUser.getUserID());
            UserDetailLoader getUserLoader = new UserDetailLoader(aty,
                    mRequest, new DataObserver<GetUserDetailResponse>() {

                @Override
                public void onLoadFailObserver(String errorCode,
                                               String errorMessage) {
                }

                @Override
                public void onLoadFinishObserver(GetUserDetailResponse response) {
                    // 保存用户信息
                    AppManager.getInstance().setUserDetailInfo(response);
                    // Later city lookups and birthday defaults read this new object, not the one
                    // taken in `initData`.
                    mUser = response.getUser();
                    refreshUserInfo();
                }
            });
            getUserLoader.startRequest();
        }
    }

    /**
     * Forwards a picked image to `PicCutActivity` under request code 3002. The "PIC_VIDEO_STALY"
     * extra of "MOVIE" is set only for the background image. A null path opens nothing.
     */
    @Override
    protected void onSelectImageSuccess(String imgPath) {
        super.onSelectImageSuccess(imgPath);
        if (imgPath != null) {
            Intent intent = new Intent(aty, PicCutActivity.class);
            intent.putExtra("pic_path", imgPath);
            intent.putExtra("KEY_WORDS_FROM_SETTING_ACTIVITY", true);
            switch (requestId) {
                case R.id.vip_bg_main_image:
                    intent.putExtra("PIC_VIDEO_STALY", "MOVIE");
                    break;

                default:
                    break;
            }


            // Its result comes back to `onActivityResult` as code 3002 with a "pic_path" extra.
            startActivityForResult(intent, 3002);
        }
    }

    @Override
    protected void onSelectImageFail() {
        super.onSelectImageFail();
        ViewInject.toast("选择图片失败");
    }

    /**
     * Reads the date back from the label text, writes it into the `AppManager` user and sends a
     * profile update. The result is only shown as a toast; `mUser` and the screen are not reloaded
     * here.
     */
    final void modifyBirthday() {
        if (AppManager.getInstance().getUserDetailInfo() != null) {
            User user = AppManager.getInstance().getUserDetailInfo().getUser();
            UpdateUserProfileRequest mRequest = new UpdateUserProfileRequest();
            // The text parsed here is whatever `wheelMain.getTime()` wrote into the label in the
            // confirm handler of `selectDate`.
            user.setBirthday(DateUtils.parseWithPattern("yyyy-MM-dd",
                    tx_birthday.getText().toString()));
            mRequest.setUser(user);
            new UpdateUserProfileTask(aty, mRequest,
                    new DataObserver<UpdateUserProfileResponse>() {

                        @Override
                        public void onLoadFinishObserver(
                                UpdateUserProfileResponse response) {
                            ViewInject.toast("修改生日成功");
                        }

                        @Override
                        public void onLoadFailObserver(String errorCode,
                                                       String errorMessage) {
                            ViewInject.toast("修改生日失败" + errorMessage);
                        }

                    }).startRequest();
        }
    }

    /**
     * Opens a full-screen popup with a date wheel set to the user's birthday, or to today when
     * none is set. Cancel closes it without changes. Confirm writes the chosen date into
     * `dateView` and then saves it through `modifyBirthday`.
     */
    private void selectDate(final TextView dateView) {
        LayoutInflater inflater = LayoutInflater.from(this);
        View contentView = getLayoutInflater().inflate(
                R.layout.window_date_select, null, false);
        LinearLayout dateViewHandle = (LinearLayout) contentView
                .findViewById(R.id.date_view_handle);

        View timePicker = inflater.inflate(R.layout.timepicker, null);
        wheelMain = new TimePickerWheel(timePicker, false);
        wheelMain.screenHeight = ScreenUtils.getScreenSize(aty).y;
        Calendar calendar = Calendar.getInstance();
        // Without a birthday the calendar keeps the current time, so the wheel opens at today's
        // date.
        if (mUser.getBirthday() != null)
            calendar.setTime(mUser.getBirthday());
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        // `Calendar.MONTH` is zero-based, for example 0 for January, and is passed as-is. The hour
        // and minute read above are not used by the wheel.
        wheelMain.setDate(year, month, day);
        dateViewHandle.addView(timePicker, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // The last argument makes the popup focusable, so it takes touch and back-key input while
        // shown.
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setAnimationStyle(R.style.dateWindowStyle);
        View btn_cancel = contentView.findViewById(R.id.btn_cancel);
        btn_cancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
            }
        });

        View btn_confirm = contentView.findViewById(R.id.btn_confirm);
        btn_confirm.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The label must be set before `modifyBirthday` runs, since that method parses the
                // date from this text.
                dateView.setText(wheelMain.getTime());
                popupWindow.dismiss();
                modifyBirthday();
            }
        });
        // Anchored to the root view, so the popup covers the whole screen.
        popupWindow.showAtLocation(parent_view, Gravity.LEFT, 0, 0);
    }
}
