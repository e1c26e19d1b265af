/*
 * Merges the friend list from a finished request into AppManager.mFriendsUserMap, keyed by user
 * ID. Failed loads are ignored.
 */
package com.jx.app.gym.app;

import com.jx.app.gym.callback.BaseRequestTask;
import com.jx.gym.co.account.GetUserFriendListResponse;
import com.jx.gym.entity.account.User;

import java.util.List;

class FriendsListListener implements BaseRequestTask.DataObserver {
    final AppManager appManager;

    FriendsListListener(AppManager appManager) {
        this.appManager = appManager;
    }

    @Override
    public void onLoadFinishObserver(Object result) {
        applyFriendsList((GetUserFriendListResponse) result);
    }

    public void applyFriendsList(GetUserFriendListResponse resp) {
        List<User> friendList = resp.getList();
        // Entries are only added here, never removed, so users missing from a newer list stay in
        // the map from earlier calls.
        for (User u : friendList) {
            appManager.mFriendsUserMap.put(u.getUserID(), u);
        }
    }

    @Override
    public void onLoadFailObserver(String token, String errorMsg) {

    }
}
