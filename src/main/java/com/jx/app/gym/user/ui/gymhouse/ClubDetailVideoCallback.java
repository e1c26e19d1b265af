/*
 * Updates the promotional video strip of GymDynamicFragment from a club-detail response. It stores
 * the club and its video list on the fragment, refreshes the video adapter, selects a middle item
 * and toggles the separator. A failed load changes nothing.
 */
package com.jx.app.gym.user.ui.gymhouse;

import com.jx.app.gym.callback.BaseRequestTask;
import com.jx.gym.co.club.GetClubDetailResponse;

class ClubDetailVideoCallback implements BaseRequestTask.DataObserver {

    final GymDynamicFragment owner;

    ClubDetailVideoCallback(GymDynamicFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onLoadFinishObserver(Object data) {
        handleClubDetail((GetClubDetailResponse) data);
    }

    @Override
    public void onLoadFailObserver(String code, String error) {
        // ignore it if club detail is failed to load
    }

    // 接收俱乐部宣传视频更新
    public void handleClubDetail(GetClubDetailResponse response) {
        owner.club = response.getClub();
        // Videos count only when the club, its background image array and a non-empty video list
        // are all present. A club with videos but no background array still hides the separator.
        boolean hasVideo = false;
        // 视频
        if (owner.club != null
                && owner.club.getBackgroundImageURLs() != null
                && owner.club.getShowsVideoList() != null
                && owner.club.getShowsVideoList().size() > 0) {
            hasVideo = true;

            owner.videos = owner.club.getShowsVideoList();
            owner.videoAdapter.notifyDataSetChanged();
            // Picks the middle item. Five videos give position 2, and one video gives 0, which
            // keeps the gallery's default selection.
            int videoPos = owner.videos.size() / 2;
            if (videoPos > 0) {
                owner.videoGallery.setSelection(videoPos);
            }
            // This callback only ever makes the title visible and never hides it again.
            if (owner.videos.size() > 0) {
                owner.videoAdTitle.setVisibility(android.view.View.VISIBLE);
            }
        }

        if (!hasVideo) {
            owner.videoSeparator.setVisibility(android.view.View.GONE);
        } else {
            owner.videoSeparator.setVisibility(android.view.View.VISIBLE);
        }
    }

}
