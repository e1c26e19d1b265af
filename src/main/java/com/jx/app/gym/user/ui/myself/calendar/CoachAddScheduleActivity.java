/*
 * setRootView installs the activity_coach_add_schedule layout; this class defines no other
 * behavior.
 */
package com.jx.app.gym.user.ui.myself.calendar;

import com.jx.app.gym.user.R;
import com.jx.app.gym.user.ui.base.MyBaseActivity;

/**
 *
 * 添加课程
 *
 */
public class CoachAddScheduleActivity extends MyBaseActivity{

    @Override
    public void setRootView() {
        setContentView(R.layout.activity_coach_add_schedule);

    }

}
