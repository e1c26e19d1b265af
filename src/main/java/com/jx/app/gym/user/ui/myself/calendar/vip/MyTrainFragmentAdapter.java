/*
 * Supplies a two-page pager of appointment lists, where page 0 is ongoing appointments and page 1
 * is past ones. Each page is a MineAppointmentFragment built with its page index as the
 * constructor argument.
 */
package com.jx.app.gym.user.ui.myself.calendar.vip;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

public class MyTrainFragmentAdapter extends FragmentPagerAdapter {

    public MyTrainFragmentAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public int getCount() {
        return 2;
    }


    private  MineAppointmentFragment mOngoingMineAppointmentFragment;

    private  MineAppointmentFragment mHisMineAppointmentFragment;

    @Override
    public Fragment getItem(int pos) {
        Fragment f = null;
        switch (pos) {
            case 0:
               // ongoing appointments
               mOngoingMineAppointmentFragment =new MineAppointmentFragment(0);
               f = mOngoingMineAppointmentFragment;
                break;
            case 1:
                // past appointments
                mHisMineAppointmentFragment =new MineAppointmentFragment(1);
                f = mHisMineAppointmentFragment;
                break;
        }
        return f;
    }
}
