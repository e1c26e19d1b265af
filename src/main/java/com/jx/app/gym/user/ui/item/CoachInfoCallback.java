/*
 * Fills a club dynamic item's coach area from a user-detail response: stores the user on the item,
 * sets the name and loads the head image through the shared bitmap loader.
 */
package com.jx.app.gym.user.ui.item;

import android.util.Log;

import com.jx.app.gym.app.AppManager;
import com.jx.app.gym.callback.BaseRequestTask;
import com.jx.app.gym.user.R;
import com.jx.gym.co.account.GetUserDetailResponse;

class CoachInfoCallback implements BaseRequestTask.DataObserver {
    final ItemClubDynamic clubDynamic;

    CoachInfoCallback(ItemClubDynamic clubDynamic) {
        this.clubDynamic = clubDynamic;
    }

    /**
     * Failures are ignored; the coach views keep whatever they showed.
     */
    @Override
    public void onLoadFailObserver(String errorCode, String errorMessage) {

    }

    @Override
    public void onLoadFinishObserver(Object result) {
        GetUserDetailResponse response = (GetUserDetailResponse) result;
        loadCoachInfo(response);

    }

    public void loadCoachInfo(GetUserDetailResponse userDetailResponse) {
        // A null response or a null user returns early, so the item's manager field is also left
        // unchanged.
        if (userDetailResponse == null || userDetailResponse.getUser() == null) {

            return;
        }

        clubDynamic.manager = userDetailResponse.getUser();
        Log.d("fragment", "#########manager.getName()########" + clubDynamic.manager.getName());

        // A null name becomes an empty string, so the view never shows "null".
        clubDynamic.tx_coach_name.setText(clubDynamic.manager.getName() != null ? clubDynamic.manager.getName() : "");

        // With no image URL the image view is left untouched; otherwise the URL is displayed, with
        // the default square avatar resource passed along.
        if (clubDynamic.manager.getHeadImgURL() != null)
            AppManager.getInstance().getKJBitmap().display(clubDynamic. img_coach, clubDynamic.manager.getHeadImgURL(), R.drawable.default_user_avatar_square);

    }

}
