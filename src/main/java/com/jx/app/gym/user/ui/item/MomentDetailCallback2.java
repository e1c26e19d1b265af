/*
 * Fills the moment detail bottom bar from a detail response. The response moment replaces the
 * bar's cached moment. The code then sets, in turn, the text, the like and comment counts, the
 * source course, labels, topic, user info, view count, auto-play flag and liked icon. Most
 * sections change a view only when data is present, so earlier values remain otherwise.
 * TopicClickListener later reads the Topic stored here as the title view's tag.
 */
package com.jx.app.gym.user.ui.item;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.jx.app.gym.callback.BaseRequestTask;
import com.jx.app.gym.user.R;
import com.jx.gym.co.moment.GetMomentDetailResponse;
import com.jx.gym.entity.lbl.Label;
import com.jx.gym.entity.topic.Topic;

import org.kymjs.kjframe.utils.StringUtils;

import java.util.List;

class MomentDetailCallback2 implements BaseRequestTask.DataObserver {
    final ItemMomentDetailBottom bottom;

    MomentDetailCallback2(ItemMomentDetailBottom bottom) {
        this.bottom = bottom;
    }

    /**
     * Failures are ignored and the bar keeps its previous content.
     */
    @Override
    public void onLoadFailObserver(String errorCode, String errorMessage) {

    }

    @Override
    public void onLoadFinishObserver(Object result) {

        GetMomentDetailResponse res = (GetMomentDetailResponse) result;
        onDetailLoaded(res);

    }

    public void onDetailLoaded(GetMomentDetailResponse res) {

        // The like and unlike callbacks later adjust this same object, so it must be the fresh one
        // from the response.
        bottom.mMoment = res.getMoment();

        // Empty or null content leaves both text views at their current visibility rather than
        // hiding them.
        if (!StringUtils.isEmpty(bottom.mMoment.getContent())) {
            bottom.tx_moment_content.setVisibility(View.VISIBLE);
            bottom.tx_moment_content_handle.setVisibility(View.VISIBLE);
            bottom.tx_moment_content.setText(bottom.mMoment.getContent());
        }

        // Counts are null-checked; a null count leaves the old text in place.
        if (bottom.mMoment.getLikeNo() != null) {
            bottom.tx_praise_number.setText(bottom.mMoment.getLikeNo() + "");

        }
        if (bottom.mMoment.getCommentNo() != null) {
            bottom.tx_discuss_nmuber.setText(bottom.mMoment.getCommentNo() + "");
        }

        // 加载动态上来自的课程
        if (bottom.mMoment.getServiceIDs() != null && bottom.mMoment.getServiceList() != null && bottom.mMoment.getServiceList().size() > 0) {
            // Only the first course in the list is named, even when several are attached.
            bottom.ll_come_from.setVisibility(View.VISIBLE);

            bottom.tx_service_name.setText(bottom.mMoment.getServiceList().get(0).getName());

        } else {
            bottom.ll_come_from.setVisibility(View.GONE);
        }

        List<Label> lables = bottom.mMoment.getLabelList();

        // A non-null list shows the bar even when it is empty; a null list hides it.
        if (lables != null) {
            bottom.label_bar.setVisibility(View.VISIBLE);

            // Index 0 fills first_tag and every later index overwrites second_tag, so with three
            // labels the second tag ends up showing the third; null entries are skipped.
            for (int i = 0; i < lables.size(); i++) {
                if (i == 0) {
                    if (lables.get(i) != null) {
                        bottom.first_tag.setText(lables.get(i).getName());
                        bottom.first_tag.setTag(lables.get(i));
                        bottom.first_tag.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (lables.get(i) != null) {
                        bottom.second_tag.setVisibility(View.VISIBLE);
                        bottom.second_tag.setText(lables.get(i).getName());
                        bottom.second_tag.setTag(lables.get(i));
                    }
                }
            }

        } else {
            bottom.label_bar.setVisibility(View.GONE);
        }

        List<Topic> topics = bottom.mMoment.getTopicList();

        //添加话题
        if (topics != null && topics.size() > 0) {
            bottom.topic_bar.setVisibility(View.VISIBLE);
            bottom.tx_topic_title.setText(topics.get(0).getTitle());
            bottom.tx_topic_title.setTag(topics.get(0));
            // The listener opens the Topic set as this view's tag just above.
            bottom.tx_topic_title.setOnClickListener(new TopicClickListener(this));

        } else {
            bottom.topic_bar.setVisibility(View.GONE);
        }

        bottom.user_info_bar.setmMoment(bottom.mMoment);

        bottom.tx_view_count.setText(bottom.mMoment.getViewByNo() + "");

        if (bottom.mUserSetting != null && bottom.mUserSetting.getIsAutoPlayVideoUnderWifiYN() != null && "Y".equals(bottom.mUserSetting.getIsAutoPlayVideoUnderWifiYN())) {
            // Auto-play is on only when the user setting exists and equals "Y"; a missing setting
            // or value means off.
            bottom.isStart = true;
        } else {
            bottom.isStart = false;
        }

        // 本人是否点过赞

        if (bottom.mMoment.getIsLikedByMeYN().equals("Y")) {
            // Only the liked case sets an icon; for any other value the icon already on the view
            // remains.
            Drawable leftDrawable = bottom.getResources().getDrawable(R.drawable.icon_love_light_small2);
            // / 这一步必须要做,否则不会显示.
            leftDrawable.setBounds(0, 0, leftDrawable.getMinimumWidth(), leftDrawable.getMinimumHeight());
            bottom.tx_praise_number.setCompoundDrawables(leftDrawable, null, null, null);
        }


    }

}
