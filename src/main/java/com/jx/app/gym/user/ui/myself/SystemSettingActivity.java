/*
 * Shows the system settings screen, with a link to the about page and a logout button. Logout
 * sends a logout request, clears cached app data and finishes every activity on the KJFrame stack.
 * It then starts the splash screen in a new task and kills its own process, so the app starts
 * over.
 */
package com.jx.app.gym.user.ui.myself;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.jx.app.gym.app.AppManager;
import com.jx.app.gym.callback.BaseRequestTask;
import com.jx.app.gym.request.LoginTask;
import com.jx.app.gym.ui.widgets.AppTitleBar;
import com.jx.app.gym.user.R;
import com.jx.app.gym.user.ui.base.MyBaseActivity;
import com.jx.app.gym.user.ui.start.SplashActivity;
import com.jx.gym.co.account.LoginRequest;
import com.jx.gym.co.account.LoginResponse;

import org.kymjs.kjframe.ui.BindView;
import org.kymjs.kjframe.ui.KJActivityStack;

/**
 * 设置
 */
public class SystemSettingActivity extends MyBaseActivity {

    @BindView(id = R.id.app_title_bar)
    private AppTitleBar app_title_bar;

    @BindView(id=R.id.vg_aboutUs,click = true)
    private ViewGroup vgAboutUs;

    @BindView(id=R.id.btn_logout,click = true)
    private Button btn_logout;

    @Override
    public void initData() {
        super.initData();
        app_title_bar.setTitleText("系统设置");
    }

    @Override
    public void setRootView() {
        setContentView(R.layout.activity_system_setting);      // 注意需要继承MyBaseActivity
    }

    @Override
    public void widgetClick(View v) {
        super.widgetClick(v);
        switch (v.getId()) {
            case R.id.vg_aboutUs: // 点击跳转到关于我们界面
                startActivity(new Intent(this, AboutUsActivity.class));
                break;

            case R.id.btn_logout: // 注销
                doLogout();
                break;
        }
    }

    /**
     * The logout request is only started, not waited for: cache clearing, activity teardown and
     * the process kill run right after it, so its callbacks may never run. The user ID is read
     * when the request is built, before clearCachedInfos runs.
     */
    private void doLogout(){
        LoginRequest loginRequest =new LoginRequest();
        loginRequest.setAccount(AppManager.getInstance().getUserDetailInfo().getUser().getUserID());
        loginRequest.setLoginType("OUT");
        LoginTask loadTask = new LoginTask(SystemSettingActivity.this, loginRequest, new BaseRequestTask.DataObserver<LoginResponse>() {

            @Override
            public void onLoadFinishObserver(LoginResponse response) {
                AppManager.getInstance().getHttpClient().clearSession();
            }

            @Override
            public void onLoadFailObserver(String uri, String ErrorMsg) {
                Log.d("temp", "######### login onLoadFailObserver ErrorMsg############" + ErrorMsg);
            }
        });
        loadTask.startRequest();

        AppManager.getInstance().clearCachedInfos();
        // This uses the framework call KJActivityStack.create().finishAllActivity() as it stands. It runs before the restart.
        KJActivityStack.create().finishAllActivity();

        restartApp();
    }

    /**
     * 重新启动应用
     */
    public void restartApp() {
        // The application-level AppManager serves as the context, which is why
        // FLAG_ACTIVITY_NEW_TASK is added, and KEY_WORDS_LOGED_OUT is set to true for
        // SplashActivity to read. The process is killed right after the start call, so no
        // in-memory state from this session carries over.
        Intent intent = new Intent( AppManager.getInstance(),SplashActivity.class);
        intent.putExtra("KEY_WORDS_LOGED_OUT", true);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppManager.getInstance().startActivity(intent);
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}
