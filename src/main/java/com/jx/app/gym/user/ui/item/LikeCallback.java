/*
 * Updates the detail bottom bar after a like succeeds: it switches the count's left icon to the
 * lit heart, raises the shown count by one and marks the cached moment as liked. Failures are
 * ignored, so the bar keeps its unliked state.
 */
package com.jx.app.gym.user.ui.item;

import android.graphics.drawable.Drawable;

import com.jx.app.gym.callback.BaseRequestTask;
import com.jx.app.gym.user.R;
import com.jx.gym.co.comment.AddLikeResponse;

class LikeCallback implements BaseRequestTask.DataObserver {
    final ItemMomentDetailBottom bottom;

    LikeCallback(ItemMomentDetailBottom bottom) {
        this.bottom = bottom;
    }

    @Override
    public void onLoadFailObserver(String errorCode, String errorMessage) {

    }

    @Override
    public void onLoadFinishObserver(Object result) {
        AddLikeResponse res = (AddLikeResponse) result;
        onLikeSuccess(res);
    }

    public void onLikeSuccess(AddLikeResponse res) {

        Drawable leftDrawable = bottom.getResources().getDrawable(R.drawable.icon_love_light_small2);
        // / 这一步必须要做,否则不会显示.
        leftDrawable.setBounds(0, 0, leftDrawable.getMinimumWidth(), leftDrawable.getMinimumHeight());
        bottom.tx_praise_number.setCompoundDrawables(leftDrawable, null, null, null);
        // The text is computed from the old count before the model is raised below, so both end up
        // equal: with 7 likes the view shows 8 and the moment stores 8.
        bottom.tx_praise_number.setText(Integer.toString(bottom.mMoment.getLikeNo() + 1));
        bottom.mMoment.setIsLikedByMeYN("Y");
        bottom.mMoment.setLikeNo(bottom.mMoment.getLikeNo() + 1);
    }

}
