/*
 * Opens the topic detail screen for the Topic stored as the clicked view's tag, which
 * MomentDetailCallback2 sets on the topic title; a view with no tag is ignored.
 */
package com.jx.app.gym.user.ui.item;

import android.content.Intent;
import android.view.View;

import com.jx.app.gym.user.ui.gymhouse.social.TopicDetailActivity;
import com.jx.gym.entity.topic.Topic;

class TopicClickListener implements View.OnClickListener {
    final MomentDetailCallback2 detailCallback;

    TopicClickListener(MomentDetailCallback2 detailCallback) {
        this.detailCallback = detailCallback;
    }

    @Override
    public void onClick(View v) {
        Topic topic = (Topic) v.getTag();
        if (topic != null) {
            Intent i = new Intent(detailCallback.bottom.getContext(), TopicDetailActivity.class);
            // The Topic goes into the intent under "topic", so it must be Serializable or
            // Parcelable for putExtra to accept it.
            i.putExtra("topic", topic);
            detailCallback.bottom.getContext().startActivity(i);
        }
    }
}
