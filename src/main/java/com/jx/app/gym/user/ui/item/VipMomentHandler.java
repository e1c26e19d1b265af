/*
 * Handler bound to a VIP moment item. When it receives a message whose what is 7, it opens the
 * comment list screen for the item's current moment; any other message is ignored.
 */
package com.jx.app.gym.user.ui.item;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.jx.app.gym.user.ui.momentdetails.CommentListActivity;

class VipMomentHandler extends Handler {

    final ItemGymVipMoment outerMoment;

    /**
     * It is built with the no-argument Handler constructor, so it must be created on a thread that
     * has a Looper, and its messages are handled on that thread.
     */
    VipMomentHandler(ItemGymVipMoment itemGymVipMoment) {
        outerMoment = itemGymVipMoment;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 7:
                Intent intent = new Intent(outerMoment.getContext(), CommentListActivity.class);
                intent.putExtra("moment", outerMoment.mMoment);
                outerMoment.getContext().startActivity(intent);
                break;
        }
    }
}
