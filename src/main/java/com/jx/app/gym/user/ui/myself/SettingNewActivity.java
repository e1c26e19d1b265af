/*
 * Profile settings screen that shows the signed-in user's account ID, nickname, gender, birthday,
 * height, weight, avatar, background image, and home province and city. It lets the user replace
 * the avatar or background, change the birthday, or open related screens. Everything shown comes
 * from the User held in mUser through refreshUserInfo, which also starts a two-step lookup: the
 * province name is fetched first, and mHandler then starts the city lookup so both appear
 * together. An image change runs in order: a tap records requestId and requests an upload token,
 * the picked image goes to a crop screen, and the cropped file is uploaded with a profile update
 * whose success reloads user detail and redraws. The birthday is chosen in a popup wheel and saved
 * as soon as it is confirmed.
 */
package com.jx.app.gym.user.ui.myself;

import android.app.Activity;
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jx.app.gym.app.AppManager;
import com.jx.app.gym.callback.BaseRequestTask.DataObserver;
import com.jx.app.gym.request.QiniuUploadTokenLoader;
import com.jx.app.gym.request.SelectionDataBlockLoader;
import com.jx.app.gym.request.UserDetailLoader;
import com.jx.app.gym.request.UpdateUserProfileTask;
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
import com.jx.gym.co.config.GetQiniuUploadTokenRequest;
import com.jx.gym.co.config.GetQiniuUploadTokenResponse;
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
 * 设置界面
 * 
 */
public class SettingNewActivity extends UploadImageActivity {

    @BindView(id = R.id.app_title_bar)
    AppTitleBar app_title_bar;
    @BindView(id = R.id.img_user_avatar, click = true)
    private ImageView img_user_avatar;
    @BindView(id = R.id.vip_bg_main_image, click = true)
    private ImageView vip_bg_main_image;
    @BindView(id = R.id.textViewName)
    private TextView textViewName;
    @BindView(id = R.id.tx_birthday)
    private TextView tx_birthday;
    @BindView(id = R.id.tx_body_height)
    private TextView tx_body_height;
    @BindView(id = R.id.tx_weight)
    private TextView tx_weight;
    @BindView(id = R.id.tx_account)
    private TextView tx_account;
    @BindView(id = R.id.tx_sex)
    private TextView tx_sex;

    @BindView(id = R.id.vgSettingHead)
    private RelativeLayout vgSettingHead;

    @BindView(id = R.id.btn_stay_city, click = true)
    private View btn_stay_city;
    @BindView(id = R.id.btn_sex, click = true)
    private View btn_sex;
    @BindView(id = R.id.btn_birthday, click = true)
    private View btn_birthday;
    @BindView(id = R.id.btn_body_height, click = true)
    private View btn_body_height;
    @BindView(id = R.id.btn_body_weight, click = true)
    private View btn_body_weight;
    @BindView(id = R.id.btn_singature, click = true)
    private View btn_singature;
    @BindView(click = true, id = R.id.btn_application_coach)
    private TextView btn_application_coach;
    @BindView(id = R.id.parent_view)
    private View parent_view;

    @BindView(id = R.id.tx_live_city)
    TextView tx_live_city;
    /**
     * Both popupWindow and wheelMain are recreated on each selectDate call, and the confirm
     * listener reads both of them.
     */
    PopupWindow popupWindow;
    TimePickerWheel wheelMain;
    @BindView(click = true, id = R.id.btn_user_info)
    private View btn_user_info;

    private KJBitmap imageLoader;

    /**
     * Message code that tells mHandler to start the city-name lookup.
     */
    private final int MSG_GET_CITY = 0;
    User mUser;
    /**
     * Upload token, written only by getData when the request in getToken returns, and handed to
     * the upload task in onActivityResult.
     */
    private String token;
    /**
     * ID of the image view last tapped (avatar or background), or -1 before any tap;
     * onSelectImageSuccess and onActivityResult branch on it to pick the crop mode and the profile
     * field that receives the uploaded file.
     */
    private int requestId = -1;
    /**
     * Province name from the first lookup, kept so the city lookup can show province and city on
     * one line.
     */
    String mProvinceStr;
    String mCityStr;

    // Once the province is resolved, load the city description
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_GET_CITY:
                    // Sent only from the province lookup's success callback, so the city lookup
                    // always runs after mProvinceStr has been set.
                    getProvinceCityDesc(true);
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void initData() {
        super.initData();
        app_title_bar.setTitleText(getString(R.string.mySettings));
        imageLoader = new KJBitmap();
        // mUser is the source for every displayed field; it is replaced only when getUserInfo
        // reloads the detail.
        mUser = AppManager.getInstance().getUserDetailInfo().getUser();
        app_title_bar.setTitleRightImg(R.drawable.setting_icon_gray);

        app_title_bar.setOnClickListener(new TitleBarClickListener() {

            @Override
            public void onNextClicked() {
                showActivity(aty, SystemSettingActivity.class);
            }

            @Override
            public void onBackClicked() {
                // Back reports RESULT_OK to the caller before closing.
                setResult(Activity.RESULT_OK);
                finish();

            }
        });

        refreshUserInfo();

    }

    /**
     * Called from the token request callback in getToken.
     */
    final void getData(String token) {
        this.token = token;

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Redraws from mUser each time the screen comes back to the front, for example after
        // another settings screen closes.
        refreshUserInfo();

        ViewGroup.LayoutParams linearParams = vgSettingHead.getLayoutParams();
        // The header is 9/16 of the display width, with integer division done first: a width of
        // 1080 gives 1080/16 = 67, and 67 * 9 = 603 pixels.
        linearParams.height = getWindow().getWindowManager().getDefaultDisplay().getWidth() / 16 * 9;

        vgSettingHead.setLayoutParams(linearParams);
    }

    final void refreshUserInfo() {
        if (mUser != null) {
            tx_account.setText(mUser.getUserID());
            String sex = null;
            // A null gender code shows "未设置", 1 shows "男" and 0 shows "女"; any other code leaves
            // sex null, so the view is given null text.
            if (mUser.getGenderCode() == null) {
                sex = "未设置";
            } else if (mUser.getGenderCode() == 1) {
                sex = "男";
            } else if (mUser.getGenderCode() == 0) {
                sex = "女";
            }
            tx_sex.setText(sex);

            textViewName.setText(mUser.getUserNickName());
            // Only the first entry of the user's image list is shown as the background image.
            if (mUser.getImageList() != null && mUser.getImageList().size() > 0) {

                Log.d("temp", "#######mUser.getImageList().size() > 0#######");
                imageLoader.display(vip_bg_main_image, mUser.getImageList().get(0).getURL());
            }
            if (mUser.getBackgroundImageURLs() != null) {

                Log.d("temp", "#######mUser.getBackgroundImageURLs() != null######");

            }

            // A missing birthday, height or weight shows "未设置"; otherwise the birthday is
            // formatted yyyy/MM/dd and height and weight get " cm" and " kg", so a height of 175
            // shows "175 cm".
            String birthday = mUser.getBirthday() == null ? "未设置" : DateUtils.formatWithPattern(mUser.getBirthday(), "yyyy/MM/dd");
            tx_birthday.setText(birthday);
            String height = mUser.getHeight() == null ? "未设置" : mUser.getHeight().toString() + " cm";
            tx_body_height.setText(height);
            String weight = mUser.getWeight() == null ? "未设置" : mUser.getWeight().toString() + " kg";
            tx_weight.setText(weight);
            String userHeadImgUrl = mUser.getHeadImgURL();

            if (userHeadImgUrl != null) {
                // The avatar loads at 400 by 400 with a placeholder drawable while loading; with
                // no head image URL the view keeps whatever it showed before.
                imageLoader.display(img_user_avatar, userHeadImgUrl, 400, 400, R.drawable.default_loading_bg);

            }
            // Starts the province lookup; the city lookup follows through mHandler.
            getProvinceCityDesc(false);
        }
    }

    /**
     * Opens the splash screen with CLEAR_TOP and an EXIT extra set to true, then closes this
     * screen.
     */
    private void exitApp() {
        Intent intent = new Intent(getApplicationContext(), SplashActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("EXIT", true);
        startActivity(intent);
        finish();

    }

    /**
     * With false, fetches the block "SELECTION_PROVINCE_1" and resolves the user's province code
     * to a name; with true, fetches "SELECTION_CITY_" followed by the province code and resolves
     * the city code. For example, province code 11 gives block ID "SELECTION_CITY_11".
     */
    final void getProvinceCityDesc(final boolean isGetCityDesc) {
        final GetSelectionDataBlockRequest request = new GetSelectionDataBlockRequest();
        if (!isGetCityDesc) {
            request.setStaticBlockID("SELECTION_PROVINCE_1");
        } else {
            request.setStaticBlockID("SELECTION_CITY_" + mUser.getProvinceCode());
        }
        new SelectionDataBlockLoader(aty, request, new DataObserver<GetSelectionDataBlockResponse>() {

            @Override
            public void onLoadFinishObserver(GetSelectionDataBlockResponse object) {
                // An empty response on either pass shows only the province name, which is still
                // null if the province pass itself came back empty.
                if (object != null && object.getSelectionDataBlock() != null) {
                    Log.d("temp", " ######onLoadFinishObserver####### ");
                    if (!isGetCityDesc) {
                        Log.d("temp", " ######onLoadFinishObserver  !isGetCityDesc####### ");
                        object.getSelectionDataBlock();
                        mProvinceStr = object.getSelectionDataBlock().getDescription(mUser.getProvinceCode(),
                                object.getLocale());
                        Log.d("temp", "##########mProvinceStr##########" + mProvinceStr);
                        // The city lookup is posted through the Handler rather than called
                        // directly from this callback.
                        mHandler.sendEmptyMessage(MSG_GET_CITY);
                    } else {
                        mCityStr = object.getSelectionDataBlock().getDescription(mUser.getCityCode(), object.getLocale());
                        // Two spaces separate the province and city names.
                        tx_live_city.setText(mProvinceStr + "  " + mCityStr);
                        Log.d("temp", "##########mCityStr##########" + mCityStr);

                    }
                } else {
                    tx_live_city.setText(mProvinceStr);
                }
            }

            // A failed lookup leaves tx_live_city unchanged.
            @Override
            public void onLoadFailObserver(String errorCode, String errorMessage) {

            }
        }).startRequest();
    }

    @Override
    public void widgetClick(View v) {
        super.widgetClick(v);
        switch (v.getId()) {
            // Tapping the avatar or the background records which one was tapped, opens the image
            // picker and requests an upload token at the same time. onActivityResult reads the
            // token field, so this request must return before the cropped image comes back.
            case R.id.img_user_avatar:
                requestId = R.id.img_user_avatar;

                takePhotoOrSelectImgToUpload(false);
                getToken();
                break;
            case R.id.vip_bg_main_image:
                requestId = R.id.vip_bg_main_image;
                takePhotoOrSelectImgToUpload(false);
                getToken();
                break;
            case R.id.btn_application_coach:
                showActivity(aty, TrainerApplicationActivity.class);
                break;
            case R.id.btn_stay_city:
                startActivity(new Intent(aty, SettingAccountSafeActivity.class));

                break;
            case R.id.btn_sex:

                startActivity(new Intent(aty, SettingPrivateActivity.class));
                break;
            // The birthday is edited in a popup on this screen rather than in a separate activity.
            case R.id.btn_birthday:
                selectDate(tx_birthday);
                break;
            case R.id.btn_body_height:
                startActivity(new Intent(aty, SettingCommonActivity.class));
                break;
            case R.id.btn_body_weight:
                startActivity(new Intent(SettingNewActivity.this, AboutUsActivity.class));
                break;
            // Opens NickNameActivity with change_type 1 under request code 3008; onActivityResult
            // acts only on 3002, so this result starts no upload here.
            case R.id.btn_singature:
                Intent intent =
                        new Intent(SettingNewActivity.this, NickNameActivity.class);
                intent.putExtra("change_type", 1);
                startActivityForResult(intent, 3008);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                break;
            case R.id.btn_user_info:
                startActivity(new Intent(aty, SettingUserInfoActivity.class));
                break;
            default:
                break;
        }
    }

    /**
     * Asks the server for an upload token and stores it through getData. A failed request is
     * ignored, and the token field keeps its earlier value, which is null if no token has arrived
     * yet.
     */
    private void getToken() {
        GetQiniuUploadTokenRequest request = new GetQiniuUploadTokenRequest();
        new QiniuUploadTokenLoader(this, request, new DataObserver<GetQiniuUploadTokenResponse>() {
            @Override
            public void onLoadFinishObserver(GetQiniuUploadTokenResponse object) {
                getData(object.getUploadToken());
                Log.d("progress", "#########GetQiniuUploadTokenResponse####GetQiniuUploadTokenResponse#######");

            }

            @Override
            public void onLoadFailObserver(String errorCode, String errorMessage) {
            }
        }).startRequest();
    }

    @Override
    public void setRootView() {
        setContentView(R.layout.activity_setting_new);

    }

    /**
     * Background images picked while this screen lives build up here: each background upload
     * appends one Image and sends the whole list, so a second pick sends two entries.
     */
    List<Image> uploadImgList = new ArrayList<>();

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d("temp", "########requestCode########" + requestCode);
        // Only a successful crop result (request code 3002) is handled; its "pic_path" extra is
        // the cropped file.
        switch (resultCode) {
            case RESULT_OK:
                if (3002 == requestCode) {
                    String imgPath = data.getStringExtra("pic_path");
                    File file = new File(imgPath);
                    String qiNiuCustomFileName = file.getName();
                    Log.d("temp", "########cach call back imgPath#######" + imgPath);
                    Log.d("temp", "########cach call back name#######" + qiNiuCustomFileName);
                    if (imgPath != null && AppManager.getInstance().getUserDetailInfo() != null) {
                        // This is the cached AppManager user; it is changed in place before being
                        // sent.
                        User user = AppManager.getInstance().getUserDetailInfo().getUser();

                        List<UploadItem> uploadItems = new ArrayList<UploadItem>();
                        // One upload item is built from the user ID, the local path and the tag
                        // "SETTING"; the item's generated file name, not the local file name, is
                        // what gets stored on the profile.
                        UploadItem uploadItem = UploadItemFactory.getInstance()
                                .createItem(AppManager.getInstance().getUserDetailInfo().getUser().getUserID(), imgPath,
                                        "SETTING");
                        uploadItems.add(uploadItem);
                        final UploadTask uploadTask = new UploadTask();
                        uploadTask.setUploadItems(uploadItems);

                        String qiNiuImgPath = uploadItem.getFileName();

                        // The current time in milliseconds serves as both the task ID string and
                        // the task's key in UploadTaskManager's map.
                        long taskKey = System.currentTimeMillis();
                        uploadTask.setTaskId(taskKey + "");

                        UpdateUserProfileRequest updateRequest = new UpdateUserProfileRequest();
                        switch (requestId) {
                            // For the avatar, the local file is shown at once and the head image
                            // is pointed at the uploaded file name.
                            case R.id.img_user_avatar:
                                imageLoader.display(img_user_avatar, imgPath, 400, 400);
                                user.setHeadImg(qiNiuImgPath);

                                break;
                            case R.id.vip_bg_main_image:
                                Image image = new Image();

                                Log.d("bgimg", "########qiNiuCustomFileName##########" + qiNiuImgPath);
                                image.setImgName(qiNiuImgPath);
                                // The background's recorded size is the screen width by 9/16 of
                                // it, multiplying first: a width of 1080 gives 1080 * 9 / 16 =
                                // 607.
                                image.setWidth((long) AppManager.getInstance().getScreenWidth());
                                image.setHeight(AppManager.getInstance().getScreenWidth() * 9L / 16L);
                                image.setUserID(user.getUserID());
                                uploadImgList.add(image);

                                Log.d("bgimg", "########user.setImageList(uploadImgList)##########" + uploadImgList.size());

                                updateRequest.setImageList(uploadImgList);

                                imageLoader.display(vip_bg_main_image, imgPath);
                                break;
                            default:
                                break;

                        }
                        // The user is attached in both cases, so the request carries the full user
                        // object even when requestId matches neither view.
                        updateRequest.setUser(user);
                        // The profile update is attached to the upload task rather than started
                        // here; on success it reloads user detail so the screen shows the server's
                        // values.
                        uploadTask.setRequestTask(new UpdateUserProfileTask(this, updateRequest, new DataObserver<UpdateUserProfileResponse>() {

                            @Override
                            public void onLoadFinishObserver(UpdateUserProfileResponse object) {
                                ViewInject.toast("更新成功!");
                                getUserInfo();
                            }

                            @Override
                            public void onLoadFailObserver(String errorCode, String errorMessage) {
                                ViewInject.toast("更新失败!" + errorMessage);
                                System.out.println(errorMessage);
                            }
                        }));

                        // The token is set before startUpload and is whatever getToken last
                        // stored.
                        uploadTask.setToken(token);
                        UploadTaskManager.getInstance().getTasks().put(taskKey, uploadTask);
                        Log.d("temp", "#######uploadTask.startUpload()##########");
                        uploadTask.startUpload();

                    }

                }
                break;
            default:
                break;
        }

    }

    /**
     * Reloads the user by account ID, stores the response in AppManager, replaces mUser and
     * redraws. It does nothing when mUser is null, and a failure is ignored.
     */
    final void getUserInfo() {
        if (mUser != null) {
            GetUserDetailRequest getUserDetailRequest = new GetUserDetailRequest();
            getUserDetailRequest.setAccount(mUser.getUserID());

            new UserDetailLoader(aty, getUserDetailRequest,
                    new DataObserver<GetUserDetailResponse>() {
                        @Override
                        public void onLoadFinishObserver(GetUserDetailResponse object) {

                            AppManager.getInstance().setUserDetailInfo(object);
                            mUser = object.getUser();
                            refreshUserInfo();

                        }

                        @Override
                        public void onLoadFailObserver(String errorCode, String errorMessage) {

                        }
                    }).startRequest();

        }
    }

    @Override
    protected void onSelectImageSuccess(String destPath) {
        super.onSelectImageSuccess(destPath);
        // A picked image always goes to PicCutActivity under request code 3002 with
        // KEY_WORDS_FROM_SETTING_ACTIVITY set; only the background adds PIC_VIDEO_STALY "MOVIE",
        // and the avatar uses the crop screen's default.
        if (destPath != null) {

            // 执行裁切操作，进入裁切页面
            Intent targetIntent = new Intent(aty, PicCutActivity.class);
            targetIntent.putExtra("pic_path", destPath);
            targetIntent.putExtra("KEY_WORDS_FROM_SETTING_ACTIVITY", true);
            switch (requestId) {
                case R.id.vip_bg_main_image:
                    targetIntent.putExtra("PIC_VIDEO_STALY", "MOVIE");

                    break;
                default:
                    break;

            }

            // 进行显示图片的裁剪
            startActivityForResult(targetIntent, 3002);
        }
    }

    @Override
    protected void onSelectImageFail() {
        super.onSelectImageFail();
        ViewInject.toast("选择图片失败");
    }

    /**
     * Saves the birthday by parsing tx_birthday with yyyy-MM-dd, so the picker must write the date
     * into the view in that form; selectDate's confirm listener sets that text just before calling
     * this. Nothing is sent when AppManager holds no user detail. Success and failure only show a
     * toast, and the picked text stays on screen either way.
     */
    final void modifyBirthday() {

        if (AppManager.getInstance().getUserDetailInfo() != null) {
            User user = AppManager.getInstance().getUserDetailInfo().getUser();

            UpdateUserProfileRequest updateRequest = new UpdateUserProfileRequest();
            user.setBirthday((DateUtils.parseWithPattern("yyyy-MM-dd", tx_birthday.getText().toString())));
            updateRequest.setUser(user);

            new UpdateUserProfileTask(aty, updateRequest, new DataObserver<UpdateUserProfileResponse>() {
                @Override
                public void onLoadFinishObserver(UpdateUserProfileResponse object) {
                    ViewInject.toast("修改生日成功");
                }

                @Override
                public void onLoadFailObserver(String errorCode, String errorMessage) {
                    ViewInject.toast("修改生日失败" + errorMessage);
                }
            }).startRequest();

        }

    }

    /**
     * Builds a full-screen, focusable popup that holds the date wheel, starting at the user's
     * birthday, or at today when none is set.
     */
    private void selectDate(final TextView textView) {
        LayoutInflater inflater = LayoutInflater.from(SettingNewActivity.this);
        View view = getLayoutInflater().inflate(R.layout.window_date_select, null, false);
        LinearLayout selectDateWrapper = (LinearLayout) view.findViewById(R.id.date_view_handle);
        final View timeView = inflater.inflate(R.layout.timepicker, null);
        wheelMain = new TimePickerWheel(timeView, false);
        wheelMain.screenHeight = ((int) (ScreenUtils.getScreenSize(aty).y));
        Calendar calendar = Calendar.getInstance();
        if (mUser.getBirthday() != null) {
            calendar.setTime(mUser.getBirthday());
        }
        int year = calendar.get(Calendar.YEAR);
        // Calendar months are zero-based, so March reaches setDate as 2.
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DATE);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int min = calendar.get(Calendar.MINUTE);

        wheelMain.setDate(year, month, day);

        selectDateWrapper.addView(timeView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setAnimationStyle(R.style.dateWindowStyle);
        view.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
            }
        });
        view.findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm writes the picked date into the view, closes the popup, then saves it;
                // cancel only closes the popup.
                textView.setText(wheelMain.getTime());
                popupWindow.dismiss();
                modifyBirthday();
            }
        });
        // The popup is anchored to parent_view at the left edge with no offset.
        popupWindow.showAtLocation(parent_view, Gravity.LEFT, 0, 0);

    }

}
