/*
 * Fills a gym house item's offer panel from a notification list response. It sorts the
 * notifications with the item's CreateTimeComparator, keeps the first one in the item's notifi
 * field, and shows its title, content, date and a seal icon chosen by its label. A null or empty
 * list, or a failure, leaves the panel as it is.
 */
package com.jx.app.gym.user.ui.item;

import com.jx.app.gym.callback.BaseRequestTask;
import com.jx.app.gym.user.R;
import com.jx.app.gym.utils.DateUtils;
import com.jx.gym.co.notification.GetNotificationListResponse;
import com.jx.gym.entity.notification.Notification;

import java.util.Collections;
import java.util.List;

class GymNotificationCallback implements BaseRequestTask.DataObserver {

    final ItemGymHouse outerHouse;

    GymNotificationCallback(ItemGymHouse itemGymHouse) {
        outerHouse = itemGymHouse;
    }

    @Override
    public void onLoadFinishObserver(Object response) {
        showLatestNotification((GetNotificationListResponse) response);
    }

    public void showLatestNotification(final GetNotificationListResponse response) {
        List<Notification> result = response.getList();
        if (result != null && result.size() > 0) {
            // 排序
            Collections.sort(result, outerHouse.new CreateTimeComparator());
            outerHouse.notifi = result.get(0);
            outerHouse.tx_gym_youhui_title.setText(outerHouse.notifi.getTitle());
            outerHouse.tx_gym_youhui_content.setText(outerHouse.notifi.getContent());
            // The creation time is shown as a four-digit year, month and day separated by slashes.
            final String date = DateUtils.formatWithPattern(outerHouse.notifi.getCreateTime(),
                    "yyyy/MM/dd");
            outerHouse.tx_gym_youhui_time.setText(date);
            // The labels DISCOUNT, EVENT and MSG each map to their own seal drawable, and any
            // other label keeps the previous icon. A null label throws here, because equals is
            // called on it.
            String label = outerHouse.notifi.getLabel();
            // 设置图标
            if (label.equals("DISCOUNT")) {
                outerHouse.img_gym_youhui_notifi.setImageResource(R.drawable.seal_3);
            } else if (label.equals("EVENT")) {
                outerHouse.img_gym_youhui_notifi.setImageResource(R.drawable.seal_1);
            } else if (label.equals("MSG")) {
                outerHouse.img_gym_youhui_notifi.setImageResource(R.drawable.seal_2);
            }
        }
    }

    @Override
    public void onLoadFailObserver(String errorCode, String errorMessage) {

    }
}
