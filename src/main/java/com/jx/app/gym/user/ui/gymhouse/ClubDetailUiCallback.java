/*
 * Fills the club header of GymHouseActivity from a club-detail response. It stores the club on the
 * owner, loads the first background image and the logo through Universal Image Loader, shows the
 * business hours, and shows or hides four facility labels. A failed load is ignored, so the header
 * keeps what it showed before.
 */
package com.jx.app.gym.user.ui.gymhouse;

import android.view.View;

import com.jx.app.gym.callback.BaseRequestTask;
import com.jx.gym.co.club.GetClubDetailResponse;

class ClubDetailUiCallback implements BaseRequestTask.DataObserver {

    final GymHouseActivity owner;

    ClubDetailUiCallback(GymHouseActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onLoadFinishObserver(Object data) {
        updateClubInfo((GetClubDetailResponse) data);
    }

    @Override
    public void onLoadFailObserver(String code, String error) {
        // ignore it if club request is failed to load
    }

    /**
     * owner.club is overwritten even with null. Every view update is skipped when the club or its
     * background image array is null, so such a club shows neither logo nor facilities.
     */
    public void updateClubInfo(GetClubDetailResponse response) {
        owner.club = response.getClub();

        if (owner.club != null && owner.club.getBackgroundImageURLs() != null) {
            // Only index 0 is used, and an empty array or a null first entry leaves the background
            // image as it was.
            if (owner.club.getBackgroundImageURLs().length > 0 && owner.club.getBackgroundImageURLs()[0] != null) {
                com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(
                        owner.club.getBackgroundImageURLs()[0], owner.gymClubHouseImage,
                        owner.options, owner.animateFirstListener);
            }

            if (owner.club.getLogoURL() != null) {
                com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(owner.club.getLogoURL(), owner.logoImage,
                        owner.options, owner.animateFirstListener);
            }

            // Null hours show as empty text instead of the word null.
            owner.businessTimeText.setText(
                    owner.club.getBusinessHours() != null ? owner.club.getBusinessHours() : "");
            // Each facility flag must equal "Y" exactly, and any other value, including null or
            // "y", hides its label.
            owner.poolText
                    .setVisibility("Y".equals(owner.club.getHasSwimPoolYN()) ? View.VISIBLE : View.GONE);
            owner.showerText
                    .setVisibility("Y".equals(owner.club.getHasShowerYN()) ? View.VISIBLE : View.GONE);
            owner.lockText
                    .setVisibility("Y".equals(owner.club.getHasLockYN()) ? View.VISIBLE : View.GONE);
            owner.wifiText
                    .setVisibility("Y".equals(owner.club.getHasWifiYN()) ? View.VISIBLE : View.GONE);
        }

    }
}
