/*
 * Privacy settings screen titled "隐私": initData binds the title bar and four open/close text views
 * by ID, then reads the current user from AppManager. Clicks go on to the base class with no
 * further handling here.
 */
package com.jx.app.gym.user.ui.myself;

import android.view.View;
import android.widget.TextView;

import com.jx.app.gym.app.AppManager;
import com.jx.app.gym.ui.widgets.AppTitleBar;
import com.jx.app.gym.user.R;
import com.jx.app.gym.user.ui.base.NoLoginBaseActivity;
import com.jx.gym.entity.account.User;

public class SettingPrivateActivity extends NoLoginBaseActivity {

    private AppTitleBar app_title_bar;
    private TextView tx_focus_open;
    private TextView tx_focus_close;
    private TextView tx_get_friends_open;
    private TextView tx_get_friends_close;
    private User mUser;

    @Override
    public void initData() {
        super.initData();
        // Must run before setTitleText below, because app_title_bar stays null until initView
        // binds it.
        initView();
        mUser = AppManager.getInstance().getUserDetailInfo().getUser();
        app_title_bar.setTitleText("隐私");

    }

    private void initView() {
        app_title_bar = (AppTitleBar) findViewById(R.id.app_title_bar);
        tx_focus_open = (TextView) findViewById(R.id.tx_focus_open);
        tx_focus_close = (TextView) findViewById(R.id.tx_focus_close);
        tx_get_friends_open = (TextView) findViewById(R.id.tx_get_friends_open);
        tx_get_friends_close = (TextView) findViewById(R.id.tx_get_friends_close);

    }

    @Override
    public void widgetClick(View v) {
        super.widgetClick(v);
        int id = v.getId();
    }

    @Override
    public void setRootView() {
        setContentView(R.layout.activity_setting_private);
    }
}
