/*
 * Edits one text field of the logged-in user's profile: nickname, signature, email or user name,
 * picked by the CHANGE_TYPE intent extra. initData reads the extra and sets the matching title. A
 * tap on the confirm button validates the input, writes it into the User taken from AppManager's
 * cached user detail, and sends that user in an UpdateUserProfileTask. On success the screen
 * returns RESULT_OK and closes; on failure it shows the server message and stays open.
 */
package com.jx.app.gym.user.ui.myself;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.jx.app.gym.app.AppManager;
import com.jx.app.gym.callback.BaseRequestTask;
import com.jx.app.gym.request.UpdateUserProfileTask;
import com.jx.app.gym.ui.widgets.AppTitleBar;
import com.jx.app.gym.user.R;
import com.jx.app.gym.user.ui.base.MyBaseActivity;
import com.jx.app.gym.utils.EmailUtils;
import com.jx.app.gym.utils.ToastUtils;
import com.jx.gym.co.account.UpdateUserProfileRequest;
import com.jx.gym.co.account.UpdateUserProfileResponse;
import com.jx.gym.entity.account.User;

import org.kymjs.kjframe.ui.BindView;
import org.kymjs.kjframe.ui.ViewInject;

/**
 * 昵称，签名，邮箱，用户名
 */

public class NickNameActivity extends MyBaseActivity {
    /**
     * Input equal to this value is treated as unchanged and is not written into the user.
     */
    String mOldNickName = "";

    /**
     * Intent extra key whose value is one of the four CHANGE_TYPE_ codes below; a missing extra
     * means nickname.
     */
    public static final String CHANGE_TYPE = "change_type";
    public static final int CHANGE_TYPE_NICK_NAME = 0;
    public static final int CHANGE_TYPE_SIGNATURE = 1;
    public static final int CHANGE_TYPE_MAIL = 2;
    public static final int CHANGE_TYPE_USER_NAME = 3;

    /**
     * click = true sends taps on this view to widgetClick.
     */
    @BindView(id = R.id.btn_confirm, click = true)
    TextView btn_confirm;                                   //确定按钮
    @BindView(id = R.id.app_title_bar)
    AppTitleBar app_title_bar;
    @BindView(id = R.id.new_nick_name)
    EditText new_nick_name;
    private int mChangeType = CHANGE_TYPE_NICK_NAME;

    @Override
    public void initData() {
        super.initData();
        mChangeType = getIntent().getIntExtra(CHANGE_TYPE, CHANGE_TYPE_NICK_NAME);
        // A value outside 0 to 3 matches no case, so the title bar keeps its existing text.
        switch (mChangeType) {
            case CHANGE_TYPE_NICK_NAME:
                app_title_bar.setTitleText("修改昵称");
                break;
            case CHANGE_TYPE_SIGNATURE:
                app_title_bar.setTitleText("修改签名");
                break;
            case CHANGE_TYPE_MAIL:
                app_title_bar.setTitleText("设置邮箱");
                break;
            case CHANGE_TYPE_USER_NAME:
                app_title_bar.setTitleText("修改名称");
        }
    }

    @Override
    public void setRootView() {
        setContentView(R.layout.activity_nick_name);
    }

    @Override
    public void widgetClick(View v) {
        super.widgetClick(v);
        switch (v.getId()) {
            case R.id.btn_confirm://确定按钮
                // Nothing is sent when no user detail is cached.
                if (AppManager.getInstance().getUserDetailInfo() != null) {
                    // Field changes are made on the User returned here, and that same object is
                    // then sent as the request body.
                    User user = AppManager.getInstance().getUserDetailInfo().getUser();
                    Log.d("temp","########user getUserID#########"+user.getUserID());
                    Log.d("temp","########user getUserNickName#########"+user.getUserNickName());
                    Log.d("temp","########user getId#########"+user.getId());

                    UpdateUserProfileRequest updateUserProfileRequest = new UpdateUserProfileRequest();
                    // Empty or unchanged input skips the edit, but the request below is still sent
                    // with the user as it was.
                    if (!TextUtils.isEmpty(new_nick_name.getText()) && !new_nick_name.getText().toString().equals(mOldNickName)) {

                        switch (mChangeType) {
                            case CHANGE_TYPE_NICK_NAME:
                                // Lengths under 10 pass: a 9-character nickname is set, while a
                                // 10-character one shows the toast and returns before any request.
                                if (!(new_nick_name.getText().length() < 10)) {
                                    ToastUtils.show(NickNameActivity.this, "昵称长度不能超过10哦");
                                    return;
                                } else {
                                    user.setUserNickName(new_nick_name.getText().toString());
                                }
                                break;
                            case CHANGE_TYPE_SIGNATURE:
                                user.setSignature(new_nick_name.getText().toString());
                                break;
                            case CHANGE_TYPE_USER_NAME:
                                // Same under-10 length rule as the nickname.
                                if (!(new_nick_name.getText().length() < 10)) {
                                    ToastUtils.show(NickNameActivity.this, "名称长度不能超过10哦");
                                    return;
                                } else {
                                    user.setUserName(new_nick_name.getText().toString());
                                }
                                break;
                            case CHANGE_TYPE_MAIL:
                                // Input that EmailUtils rejects stops here with a toast; only an
                                // accepted address is stored.
                                if (!EmailUtils.isEmail(new_nick_name.getText().toString())) {
                                    ToastUtils.show(this, "请输入正确的邮箱地址");
                                    return;
                                } else {
                                    user.setEmail(new_nick_name.getText().toString());
                                }
                                break;
                        }
                    }
                    updateUserProfileRequest.setUser(user);
                    new UpdateUserProfileTask(aty, updateUserProfileRequest, new BaseRequestTask.DataObserver<UpdateUserProfileResponse>() {
                        @Override
                        public void onLoadFinishObserver(UpdateUserProfileResponse result) {
                            ViewInject.toast("修改成功");
                            // RESULT_OK is set before finish so the activity that started this one
                            // can tell the profile was saved.
                            setResult(RESULT_OK);
                            finish();
                        }

                        @Override
                        public void onLoadFailObserver(String errorCode, String errorMsg) {
                            // The screen stays open after a failure, so the user can retry with
                            // the same input.
                            ViewInject.toast("修改失败" + errorMsg);
                            Log.d("temp","#########ErrorMsg######"+errorMsg);
                            Log.d("temp","#########errorCode######"+errorCode);
                        }
                    }).startRequest();
                }
                break;
            default:
                break;
        }
    }
}
