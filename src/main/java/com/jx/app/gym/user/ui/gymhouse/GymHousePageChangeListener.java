/*
 * Keeps GymHouseActivity's tab bar in step with its ViewPager: selecting a page makes the tab with
 * the same index current. The scroll callbacks do nothing.
 */
package com.jx.app.gym.user.ui.gymhouse;

import android.support.v4.view.ViewPager;

class GymHousePageChangeListener implements ViewPager.OnPageChangeListener {

    final GymHouseActivity owner;

    GymHousePageChangeListener(GymHouseActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onPageSelected(int i) {
        owner.tabNavigation.setCurrentTab(i);
    }

    @Override
    public void onPageScrolled(int i, float v, int i2) {
    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }

}
