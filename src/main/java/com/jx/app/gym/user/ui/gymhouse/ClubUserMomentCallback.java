/*
 * Puts the club members' moment list into GymDynamicFragment. It replaces the fragment's moments,
 * refreshes the gallery adapter, selects the second item when there are at least three, and shows
 * the separator only for a non-empty list.
 */
package com.jx.app.gym.user.ui.gymhouse;

import com.jx.app.gym.callback.BaseRequestTask;
import com.jx.gym.co.moment.GetClubUserMomentListResponse;

class ClubUserMomentCallback implements BaseRequestTask.DataObserver {

    final GymDynamicFragment owner;

    ClubUserMomentCallback(GymDynamicFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onLoadFinishObserver(Object data) {
        handleMomentList((GetClubUserMomentListResponse) data);
    }

    @Override
    public void onLoadFailObserver(String code, String error) {
        // ignore it if club moments are failed to load
    }

    public void handleMomentList(GetClubUserMomentListResponse response) {
        // response.getList() must not be null, because size() is called on it right below.
        owner.moments = response.getList();
        owner.momentAdapter.notifyDataSetChanged();
        // With three or more moments, index 1 is selected so that one item sits on each side. With
        // fewer moments the gallery keeps its default.
        if (owner.moments.size() >= 3) {
            owner.momentGallery.setSelection(1);// default to second
        }

        if (owner.moments.size() > 0) {
            owner.momentSeparator.setVisibility(android.view.View.VISIBLE);
        } else {
            owner.momentSeparator.setVisibility(android.view.View.GONE);
        }
    }

}
