/*
 * Shows and edits the signed-in user's profile: height, weight, birthday, city, signature,
 * nickname, avatar and gender. The User object is taken from AppManager in setRootView and kept in
 * mUser. updateData fills every field from it, and runs again after each gender save and after
 * accepted results from child screens. Gender and birthday are saved at once through
 * UpdateUserProfileTask, while nickname, signature, city, height and weight are edited in other
 * activities started for a result. The avatar goes through an upload task that carries the profile
 * update, using the upload token that getToken stores beforehand.
 */
package com.jx.app.gym.user.ui.myself;

import android.content.Intent;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.jx.app.gym.app.AppManager;
import com.jx.app.gym.callback.BaseRequestTask;
import com.jx.app.gym.request.QiniuUploadTokenLoader;
import com.jx.app.gym.request.UpdateUserProfileTask;
import com.jx.app.gym.thirdwidget.timepicker.TimePickerWheel;
import com.jx.app.gym.ui.widgets.AppTitleBar;
import com.jx.app.gym.ui.widgets.TitleBarClickListener;
import com.jx.app.gym.user.R;
import com.jx.app.gym.user.ui.common.UploadImageActivity;
import com.jx.app.gym.utils.DateUtils;
import com.jx.app.gym.utils.ScreenUtils;
import com.jx.app.gym.utils.upload.UploadItem;
import com.jx.app.gym.utils.upload.UploadItemFactory;
import com.jx.app.gym.utils.upload.UploadTask;
import com.jx.app.gym.utils.upload.UploadTaskManager;
import com.jx.gym.co.account.UpdateUserProfileRequest;
import com.jx.gym.co.account.UpdateUserProfileResponse;
import com.jx.gym.co.config.GetQiniuUploadTokenRequest;
import com.jx.gym.co.config.GetQiniuUploadTokenResponse;
import com.jx.gym.entity.account.User;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.kymjs.kjframe.KJBitmap;
import org.kymjs.kjframe.ui.BindView;
import org.kymjs.kjframe.ui.ViewInject;

/**
 * 我的--设置--个人资料
 */
public class SettingUserInfoActivity extends UploadImageActivity implements CompoundButton.OnCheckedChangeListener {

    /**
     * Loads the avatar from the remote URL in updateData and from the local file just picked in
     * onSelectImageSuccess.
     */
    private KJBitmap imageLoader;

    @BindView(id = R.id.app_title_bar)
    AppTitleBar app_title_bar;

    @BindView(id = R.id.parent_view)
    private View parent_view;

    @BindView(id = R.id.tx_user_nick_name)
    private TextView textViewNickName;

    @BindView(id = R.id.textViewSign)
    private TextView textViewSign;

    @BindView(id=R.id.tx_birthday)
    private TextView textViewBirthday;

    @BindView(id=R.id.tx_location)
    private TextView textViewLocation;

    @BindView(id=R.id.tx_height)
    private TextView textViewHeight;

    @BindView(id=R.id.checkBok_female)
    private CheckBox checkBoxFemale;

    @BindView(id=R.id.checkBok_male)
    private CheckBox checkBoxMale;

    @BindView(id=R.id.tx_weight)
    private TextView textViewWeight;

    @BindView(id=R.id.img_user_avatar,click = true)
    private ImageView img_user_avatar;
    /**
     * Reference to AppManager's current User; gender edits change it in place, and updateData
     * reads it on every redraw.
     */
    User mUser;

    @BindView(id=R.id.btn_weight,click = true)
    private View bthWeight;

    @BindView(id=R.id.btn_height,click = true)
    private View btnHeight;

    @BindView(id=R.id.btn_nickName,click = true)
    private View btnNickName;

    @BindView(id=R.id.btn_sign,click = true)
    private View btnSign;

    @BindView(id=R.id.btn_birthday,click = true)
    private View btnBirthday;

    @BindView(id=R.id.btn_location,click = true)
    private View btnLocation;

    @BindView(id=R.id.imageViewMale,click = true)
    private ImageView imageViewMale;

    @BindView(id=R.id.imageViewFemale,click = true)
    private ImageView imageViewFemale;


    /**
     * Creates the image loader and caches the user object that the later methods read;
     * getUserDetailInfo must be non-null here or the chained call throws.
     */
    @Override
    public void setRootView() {
        setContentView(R.layout.activity_setting_user_info);
        imageLoader = new KJBitmap();
        mUser = AppManager.getInstance().getUserDetailInfo().getUser();
    }

    /**
     * The gender listener is attached to both boxes before the first updateData, which detaches
     * and reattaches them itself so its own setChecked calls do not trigger a save.
     */
    @Override
    public void initData() {
        super.initData();
        app_title_bar.setTitleText(getString(R.string.str_personal_info));
        app_title_bar.setOnClickListener(new TitleClickListener());
        checkBoxFemale.setOnCheckedChangeListener( this );
        checkBoxMale.setOnCheckedChangeListener( this );
        updateData();
    }
    /**
     * Qiniu upload token, written by getToken's success callback through getData and read when an
     * avatar upload starts; it stays null until the first response arrives.
     */
    private String token;

    final void getData(String token){
        this.token = token;
    }

    /**
     * 更新数据
     */
    final void updateData(){
        // Fills every field from mUser, showing "--" when a value is null; height 172.5 shows as
        // "172.5cm" and weight 65 as "65.0kg" through the one-decimal format.
        try
        {
            if(mUser.getHeight() != null )
            {
                textViewHeight.setText(String.format("%.1fcm",mUser.getHeight()));
            }
            else
            {
                textViewHeight.setText("--");
            }
            if(mUser.getWeight() != null )
            {
                textViewWeight.setText(String.format("%.1fkg" ,mUser.getWeight()));
            }
            else
            {
                textViewWeight.setText("--");
            }

            // Shown as year/month/day, e.g. 1990/05/03; an IllegalArgumentException from
            // formatting leaves "--" in place.
            String birthday ="--";
            try
            {
                if( mUser.getBirthday() != null )
                {
                    SimpleDateFormat dtFmt = new SimpleDateFormat("yyyy/MM/dd");
                    birthday = dtFmt.format(mUser.getBirthday());
                }
            }
            catch (IllegalArgumentException e)
            {
                ;
            }
            textViewBirthday.setText(birthday);

            String city = "--";
            if( mUser.getCity() != null )
            {
                city = mUser.getCity();
            }
            textViewLocation.setText(city);

            String signature = "--";
            if( mUser.getSignature() != null)
            {
                signature = mUser.getSignature();
            }
            textViewSign.setText(signature);

            String nickName = "--";
            if( mUser.getUserNickName() != null)
            {
                nickName = mUser.getUserNickName();
            }

            textViewNickName.setText(nickName);
            String headImgURL = mUser.getHeadImgURL();
            // A null or empty URL leaves whatever the image view already shows.
            if(headImgURL != null && headImgURL.length() >0)
            {
                imageLoader.display(img_user_avatar, headImgURL);
            }

            // Listeners are removed first so the setChecked calls below do not fire
            // onCheckedChanged and send another profile update.
            checkBoxFemale.setOnCheckedChangeListener(null);
            checkBoxMale.setOnCheckedChangeListener(null);
            // Code 0 checks female and any other non-null code checks male; a null code throws
            // here and lands in the catch below.
            if( mUser.getGenderCode().intValue() == 0) //这里看是否是女
            {
                checkBoxMale.setChecked( false );
                checkBoxFemale.setChecked( true );
            }
            else
            {
                checkBoxMale.setChecked( true );
                checkBoxFemale.setChecked( false );
            }

            checkBoxFemale.setOnCheckedChangeListener( this );
            checkBoxMale.setOnCheckedChangeListener( this );
        }
        catch ( NullPointerException e )
        {
            // Any NullPointerException in the try, such as a null gender code, skips the remaining
            // steps, so the listeners are put back here to keep the boxes working.
            checkBoxFemale.setOnCheckedChangeListener( this );
            checkBoxMale.setOnCheckedChangeListener( this );
        }
    }
    /**
     * Fired by either box. Female checked sets 0 and unchecked sets 1; male checked sets 1 and
     * unchecked sets 0. The whole mUser is then sent to the server, and the other box is only
     * brought in line when updateData runs in the callbacks.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView,
                                 boolean isChecked) {
        if( buttonView == checkBoxFemale)
        {
            if(isChecked)
            {
                mUser.setGenderCode(0);
            }
            else
            {
                mUser.setGenderCode(1);
            }
        }
        else if(buttonView == checkBoxMale)
        {
            if(isChecked)
            {
                mUser.setGenderCode( 1 );
            }
            else
            {
                mUser.setGenderCode( 0 );
            }
        }
        UpdateUserProfileRequest request = new UpdateUserProfileRequest();
        request.setUser(mUser);
        UpdateUserProfileTask task = new UpdateUserProfileTask(aty, request, new BaseRequestTask.DataObserver<UpdateUserProfileResponse>() {
            @Override
            public void onLoadFinishObserver(UpdateUserProfileResponse response) {
                ViewInject.toast("修改性别成功");
                disMissProgressDialog();
                updateData();
            }
            @Override
            public void onLoadFailObserver(String uri, String ErrorMsg) {
                disMissProgressDialog();
                ViewInject.toast("修改性别失败"+ErrorMsg);
                // On failure the code is flipped between 0 and 1 to undo the change made above,
                // and the boxes are redrawn from it.
                if( mUser.getGenderCode().intValue() == 0)
                {
                    mUser.setGenderCode(1);
                }
                else
                {
                    mUser.setGenderCode(0);
                }
                updateData();
            }
        });
        task.startRequest();
    }

    @Override
    public void widgetClick(View v) {
        super.widgetClick(v);
        switch (v.getId()) {
            // The upload token is requested right after image selection starts, so it can arrive
            // while the user picks an image.
            case R.id.img_user_avatar://点击头像上传头像
                takePhotoOrSelectImgToUpload(false);
                getToken();
                break;

            case R.id.btn_sign://修改签名
                // Nickname and signature share NickNameActivity and request code 3008; the
                // change_type extra is 1 for signature and 0 for nickname.
                Intent signature_intent = new Intent(this, NickNameActivity.class);
                signature_intent.putExtra("change_type", 1);
                startActivityForResult(signature_intent, 3008);
                overridePendingTransition(R.anim.slide_in_right,
                        R.anim.slide_out_left);
                break;

            case R.id.btn_birthday://修改生日
                // The birthday is edited in a popup on this screen rather than in a child
                // activity.
                selectDate(textViewBirthday);
                break;

            case R.id.btn_nickName://修改昵称
                Intent nickNameIntent = new Intent(this, NickNameActivity.class);
                nickNameIntent.putExtra("change_type", 0);
                startActivityForResult(nickNameIntent, 3008);
                overridePendingTransition(R.anim.slide_in_right,
                        R.anim.slide_out_left);
                break;

            case R.id.btn_location://修改住址
                // Request code 3012 is among the codes onActivityResult accepts, so a returned
                // city leads to a redraw.
                Intent intent =new Intent(this, SelectCityActivity.class);
                startActivityForResult(intent, 3012);
                break;

            case R.id.btn_height://修改身高
                Intent height_intent = new Intent( aty , UserSetHeightActivity.class );
                // Passes sex true for code 1 and false for code 0; a null or other code sends no
                // extra.
                if(null != mUser.getGenderCode())
                {
                    if(mUser.getGenderCode() == 1)
                    {
                        height_intent.putExtra("sex", true);
                    }
                    else if(mUser.getGenderCode() == 0)
                    {
                        height_intent.putExtra("sex", false);
                    }
                }

                startActivityForResult(height_intent, 3006);
                break;

            case R.id.btn_weight://修改体重
                Intent weight_intent = new Intent( this , UserSetWeightActivity.class );
                // Same sex extra rule as for height.
                if(null != mUser.getGenderCode())
                {
                    if(mUser.getGenderCode() == 1)
                    {
                        weight_intent.putExtra("sex", true);
                    }
                    else if(mUser.getGenderCode() == 0)
                    {
                        weight_intent.putExtra("sex", false);
                    }
                }

                startActivityForResult( weight_intent , 3007);
                break;
            default:
                break;
        }
    }
    /**
     * Builds a one-item upload task for the chosen file, tagged "SETTING". It attaches a profile
     * update whose user already has its head image set to the upload item's file name. The local
     * file is shown at once at 400 by 400. The current time in milliseconds is both the task id,
     * as a string, and the long key under which UploadTaskManager holds the task.
     */
    @Override
    protected void onSelectImageSuccess(String filePath) {
        User user = AppManager.getInstance().getUserDetailInfo().getUser();  //先拿到当前用户
        List<UploadItem> uploadList = new ArrayList<UploadItem>();
        UploadItem uploadItem = UploadItemFactory.getInstance().createItem(user.getUserID(), filePath, "SETTING");
        uploadList.add(uploadItem);
        UploadTask uploadTask = new UploadTask(); // 创建上传任务
        uploadTask.setUploadItems(uploadList);  // 任务中加入要上传的资源

        String headImgUrl = uploadItem.getFileName();
        long currentTimeMillis = System.currentTimeMillis();
        uploadTask.setTaskId(String.valueOf(currentTimeMillis));

        UpdateUserProfileRequest request = new UpdateUserProfileRequest();
        imageLoader.display( img_user_avatar, filePath, 400, 400 );
        user.setHeadImg(headImgUrl);
        request.setUser(user);
        uploadTask.setRequestTask(new UpdateUserProfileTask(this, request, new BaseRequestTask.DataObserver<UpdateUserProfileResponse>() {

            @Override
            public void onLoadFinishObserver(UpdateUserProfileResponse response) {
                ViewInject.toast("更新成功!");
            }

            @Override
            public void onLoadFailObserver(String uri, String ErrorMsg) {
                ViewInject.toast("更新失败!" + ErrorMsg);
            }
        }));
        // Uses whatever token getToken has stored by this moment.
        uploadTask.setToken(token);
        UploadTaskManager.getInstance().getTasks().put(currentTimeMillis, uploadTask);
        uploadTask.startUpload();

    }

    /**
     * Back closes this screen; the next button has no action.
     */
    private class TitleClickListener extends TitleBarClickListener {
        @Override
        public void onNextClicked() {

        }

        @Override
        public void onBackClicked() {
            SettingUserInfoActivity.this.finish();
        }
    }

    /**
     * 获取七牛的token
     */
    private void getToken() {
        // Fetches an upload token and stores it through getData on success; a failure leaves the
        // previous token in place.
        GetQiniuUploadTokenRequest request =new GetQiniuUploadTokenRequest();
        QiniuUploadTokenLoader bodyLoader = new QiniuUploadTokenLoader(SettingUserInfoActivity.this,request,new BaseRequestTask.DataObserver<GetQiniuUploadTokenResponse>() {

            @Override
            public void onLoadFinishObserver(GetQiniuUploadTokenResponse response) {
                getData(response.getUploadToken());
                Log.d("progress", "#########GetQiniuUploadTokenResponse####GetQiniuUploadTokenResponse#######");
            }

            @Override
            public void onLoadFailObserver(String uri, String ErrorMsg) {
            }
        });
        bodyLoader.startRequest();
    }


    /**
     * Shows a full-screen, focusable popup holding a date wheel, set to the user's birthday or to
     * today when none is set. Calendar months count from zero, so a birthday in March passes month
     * 2 to setDate.
     */
    private void selectDate(final TextView tv) {
        LayoutInflater inflater = LayoutInflater.from(this);
        View contentView = getLayoutInflater().inflate(R.layout.window_date_select, null, false);
        LinearLayout dateViewContainer = (LinearLayout) contentView.findViewById(R.id.date_view_handle);
        View view_test = inflater.inflate(R.layout.timepicker, null);
        final TimePickerWheel pickerWheel = new TimePickerWheel(view_test, false);
        // The wheel receives the screen height in pixels, read through ScreenUtils.
        pickerWheel.screenHeight = ScreenUtils.getScreenSize(aty).y;

        Calendar c = Calendar.getInstance();
        if(mUser.getBirthday() != null)
        {
            c.setTime(mUser.getBirthday());
        }
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DATE);
        int hour = c.get(Calendar.HOUR_OF_DAY);
        int minute = c.get(Calendar.MINUTE);

        pickerWheel.setDate(year, month, day);

        dateViewContainer.addView(view_test,new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));
        final PopupWindow window = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        window.setAnimationStyle(R.style.dateWindowStyle);
        contentView.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(null != window && window.isShowing()) {
                    window.dismiss();
                }
            }
        });

        contentView.findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The wheel's text must be written into the view before modifyBirthday runs, since
                // the save parses the text back from textViewBirthday.
                tv.setText(pickerWheel.getTime());
                window.dismiss();
                modifyBirthday();
            }
        });

        window.showAtLocation(parent_view, Gravity.LEFT, 0, 0);


    }
    /**
     * 修改生日
     */
    final void modifyBirthday(){
        // Parses the birthday text with the pattern yyyy-MM-dd, sets it on AppManager's user and
        // sends the whole user; nothing is sent when user detail info is null. The screen is not
        // redrawn on either outcome.
        if(AppManager.getInstance().getUserDetailInfo() != null )
        {
            User newUser = AppManager.getInstance().getUserDetailInfo().getUser();
            UpdateUserProfileRequest request = new UpdateUserProfileRequest();
            newUser.setBirthday(DateUtils.parseWithPattern("yyyy-MM-dd", (String) textViewBirthday.getText().toString()));
            request.setUser(newUser);
            UpdateUserProfileTask task = new UpdateUserProfileTask(aty, request, new BaseRequestTask.DataObserver<UpdateUserProfileResponse>() {
                @Override
                public void onLoadFinishObserver(UpdateUserProfileResponse response) {
                    ViewInject.toast("修改生日成功");
                }

                @Override
                public void onLoadFailObserver(String uri, String ErrorMsg) {
                    ViewInject.toast("修改生日失败" + ErrorMsg);
                }
            });
            task.startRequest();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode ,Intent data ) {
        super.onActivityResult( requestCode ,resultCode, data );
        // Only results that carry an Intent and RESULT_OK, with one of the listed request codes,
        // refresh the screen by rereading mUser; a cancelled child screen changes nothing.
        if( data == null)
        {
            return;
        }
        switch (resultCode) {
            case RESULT_OK:

                if( requestCode == 3006 || requestCode == 3005 || requestCode == 3007 || requestCode == 3008 || requestCode == 3012|| requestCode == 3011)
                {
                    updateData();
                }
                break;
            default:
                break;
        }
    }
}
