/*
 * Sets the activity_gym_program layout and adds no behaviour beyond NoLoginBaseActivity.
 */
package com.jx.app.gym.user.ui.gymhouse;

import com.jx.app.gym.user.R;
import com.jx.app.gym.user.ui.base.NoLoginBaseActivity;

/***
 * 健身圈-健身方案
 */
public class GymProgramActivity extends NoLoginBaseActivity {

    @Override
    public void setRootView() {
        this.setContentView(R.layout.activity_gym_program);
    }

}
