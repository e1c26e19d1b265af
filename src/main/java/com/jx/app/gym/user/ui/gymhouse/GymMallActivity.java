/*
 * Shows the mall layout with its title bar text set to 商城 in initData, and on resume shows a toast
 * saying the feature is still being completed.
 */
package com.jx.app.gym.user.ui.gymhouse;

import com.jx.app.gym.ui.widgets.AppTitleBar;
import com.jx.app.gym.user.R;
import com.jx.app.gym.user.ui.base.NoLoginBaseActivity;

import org.kymjs.kjframe.ui.BindView;

/**
 * 健身圈-商城
 */
public class GymMallActivity extends NoLoginBaseActivity{

    @BindView(id = R.id.app_title_bar)
    private AppTitleBar titleBar;

    /**初始化数据*/
    @Override
    public void initData() {
        super.initData();
        titleBar.setTitleText("商城");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Called from onResume, so the notice shows each time the user comes back to this screen,
        // not only on first open.
        org.kymjs.kjframe.ui.ViewInject.toast("功能完善中，尽请期待！");
    }

    @Override
    public void setRootView() {
        this.setContentView(R.layout.activity_gym_mall);
    }
}
