/*
 * After a successful unlike request, this restores the praise icon, shows the count minus one and
 * marks the cached moment as not liked. The response is read as an AddLikeResponse. A failure
 * leaves the display as it is.
 */
package com.jx.app.gym.user.ui.item;

import android.graphics.drawable.Drawable;

import com.jx.app.gym.callback.BaseRequestTask;
import com.jx.app.gym.user.R;
import com.jx.gym.co.comment.AddLikeResponse;

class MomentUnlikeSuccessCallback implements BaseRequestTask.DataObserver {

    final ItemFqaMomentDetail outerDetail;

    MomentUnlikeSuccessCallback(ItemFqaMomentDetail itemFqaMomentDetail) {
        outerDetail = itemFqaMomentDetail;
    }

    @Override
    public void onLoadFinishObserver(Object response) {
        onLikeRemoved((AddLikeResponse) response);
    }

    public void onLikeRemoved(final AddLikeResponse response) {
        Drawable drawable = outerDetail.getResources().getDrawable(R.drawable.praise_ico_big);
        // setCompoundDrawables needs explicit bounds, so they are set to the drawable's minimum
        // size.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        outerDetail.tx_praise_number.setCompoundDrawables(drawable, null, null, null);
        // The text is derived before the model changes. For example, a count of 5 shows "4", then
        // likeNo becomes 4. No lower bound is applied, so a count of 0 would become -1.
        outerDetail.tx_praise_number.setText(Integer.toString(outerDetail.mMoment.getLikeNo() - 1));
        outerDetail.mMoment.setIsLikedByMeYN("N");
        outerDetail.mMoment.setLikeNo(outerDetail.mMoment.getLikeNo() - 1);
    }

    @Override
    public void onLoadFailObserver(String errorCode, String errorMessage) {

    }
}
