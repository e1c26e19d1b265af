/*
 * Opens the comment list screen for the moment held by a VIP moment item when the item is clicked,
 * passing mMoment under the moment extra.
 */
package com.jx.app.gym.user.ui.item;

import android.content.Intent;
import android.view.View;

import com.jx.app.gym.user.ui.momentdetails.CommentListActivity;

class VipMomentClickListener implements View.OnClickListener {

    final ItemGymVipMoment outerMoment;

    VipMomentClickListener(ItemGymVipMoment itemGymVipMoment) {
        outerMoment = itemGymVipMoment;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(outerMoment.getContext(), CommentListActivity.class);
        // mMoment is read at click time, so the screen gets whatever moment the item holds at that
        // moment.
        intent.putExtra("moment", outerMoment.mMoment);
        outerMoment.getContext().startActivity(intent);
    }
}
