/*
 * Opens the profile screen for the user shown in a fans list item when its avatar is clicked. It
 * passes that user and a flag marking the avatar as the entry point.
 */
package com.jx.app.gym.user.ui.item;

import android.content.Intent;
import android.view.View;

import com.jx.app.gym.user.ui.myself.MyselfActivity;

class FansAvatarClickListener implements View.OnClickListener {

    final ItemFans outerFans;

    FansAvatarClickListener(ItemFans itemFans) {
        outerFans = itemFans;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent().setClass(outerFans.mContext, MyselfActivity.class);
        intent.putExtra("user", outerFans.user);
        intent.putExtra("KEY_FROME_AVATAR", true);//点击头像
        outerFans.mContext.startActivity(intent);
    }
}
