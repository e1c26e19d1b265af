/*
 * Toggles the like state of the detail item's moment on click. A logged-in user unlikes a moment
 * already liked and likes any other. A logged-out user is sent to login.
 */
package com.jx.app.gym.user.ui.item;

import android.view.View;

import com.jx.app.gym.app.AppManager;

class MomentLikeClickListener implements View.OnClickListener {

    final ItemFqaMomentDetail outerDetail;

    MomentLikeClickListener(ItemFqaMomentDetail itemFqaMomentDetail) {
        outerDetail = itemFqaMomentDetail;
    }

    @Override
    public void onClick(View view) {
        if (AppManager.getInstance().isLogedIn()) {
            /**
             * 判断动态是否已经点赞过
             */
            if ("Y".equals(outerDetail.mMoment.getIsLikedByMeYN())) {
                outerDetail.cancelLike();
            } else {
                outerDetail.addLike();
            }
        } else
            outerDetail.login();
    }
}
