/*
 * When a tab changes, moves GymHouseActivity's ViewPager to the same position. This depends on the
 * tab order matching the page order.
 */
package com.jx.app.gym.user.ui.gymhouse;

import com.jx.app.gym.user.ui.widgets.FragmentTabNavigation;

class GymHouseTabListener implements FragmentTabNavigation.OnTabChangeListener {

    final GymHouseActivity owner;

    GymHouseTabListener(GymHouseActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onTabChange(int position, String title) {
        owner.viewPager.setCurrentItem(position);
    }
}
