/*
 * After a successful like request, this switches the praise count's left icon to the lit heart,
 * shows the count plus one and records the like on the cached moment. A failure leaves the display
 * unchanged.
 */
package com.jx.app.gym.user.ui.item;

import android.graphics.drawable.Drawable;

import com.jx.app.gym.callback.BaseRequestTask;
import com.jx.app.gym.user.R;
import com.jx.gym.co.comment.AddLikeResponse;

class MomentLikeSuccessCallback implements BaseRequestTask.DataObserver {

    final ItemFqaMomentDetail outerDetail;

    MomentLikeSuccessCallback(ItemFqaMomentDetail itemFqaMomentDetail) {
        outerDetail = itemFqaMomentDetail;
    }

    @Override
    public void onLoadFinishObserver(Object response) {
        onLikeAdded((AddLikeResponse) response);
    }

    public void onLikeAdded(final AddLikeResponse response) {
        Drawable drawable = outerDetail.getResources().getDrawable(R.drawable.icon_love_light_small2);
        // setCompoundDrawables needs explicit bounds, so they are set to the drawable's minimum
        // size.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        outerDetail.tx_praise_number.setCompoundDrawables(drawable, null, null, null);
        // The text is computed from the old count before the model is updated. For example, a
        // count of 4 shows "5", then getLikeNo becomes 5. Swapping these steps would display 6.
        outerDetail.tx_praise_number.setText(Integer.toString(outerDetail.mMoment.getLikeNo() + 1));
        outerDetail.mMoment.setIsLikedByMeYN("Y");
        outerDetail.mMoment.setLikeNo(outerDetail.mMoment.getLikeNo() + 1);
    }

    @Override
    public void onLoadFailObserver(String errorCode, String errorMessage) {

    }
}
