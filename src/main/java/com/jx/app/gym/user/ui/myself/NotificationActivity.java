/*
 * Shows four on/off switches for comment, like, @ (fans) and system notifications, and saves each
 * change to the server. Each switch is a pair of TextViews: the selected one is white on the
 * share_selected background, the other gray with no background. initData first binds the views
 * through initView, then paints every pair from the cached user's UserSetting. A tap repaints its
 * pair at once and calls update. update writes "Y" or "N" into the cached setting, sends it with
 * UpdateUserSettingTask and reports the outcome only by toast.
 */
package com.jx.app.gym.user.ui.myself;

import android.content.res.ColorStateList;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.jx.app.gym.app.AppManager;
import com.jx.app.gym.callback.BaseRequestTask;
import com.jx.app.gym.request.UpdateUserSettingTask;
import com.jx.app.gym.ui.widgets.AppTitleBar;
import com.jx.app.gym.user.R;
import com.jx.app.gym.user.ui.base.MyBaseActivity;
import com.jx.app.gym.utils.ToastUtils;
import com.jx.gym.co.account.UpdateUserSettingRequest;
import com.jx.gym.co.account.UpdateUserSettingResponse;
import com.jx.gym.entity.account.UserSetting;

/**
 * 设置消息提醒
 */

public class NotificationActivity extends MyBaseActivity {
    /**
     * Codes passed to update to choose which setting field gets the flag. Their order is local to
     * this class and does not match the tab positions in NewsFragmentFactory, where @ is 1 and
     * like is 2.
     */
    private static final int COMMENT = 0;//评论
    private static final int PRAISE = 1;//赞过
    private static final int AT = 2;//好友通知
    private static final int SYSTEM = 3;//系统通知


    private AppTitleBar app_title_bar;
    private TextView tx_comment_notifi_open;
    private TextView tx_comment_notifi_close;
    private TextView tx_praise_notifi_open;
    private TextView tx_praise_notifi_close;
    private TextView tx_fans_notifi_open;
    private TextView tx_fans_notifi_close;
    private TextView tx_system_notifi_open;
    private TextView tx_system_notifi_close;
    /**
     * Text colors for the selected (white) and unselected (gray) side of a pair, loaded once in
     * initData and reused by every click.
     */
    private ColorStateList fontColorWhite;
    private ColorStateList fontColorGray;
    /**
     * Read only in initData to paint the starting state; update fetches the setting from
     * AppManager again.
     */
    private UserSetting mUserSetting;

    @Override
    public void initData() {
        super.initData();

        // Must run before anything below, since the title bar and the eight TextViews stay null
        // until found here.
        initView();
        app_title_bar.setTitleText(R.string.str_personal_remind);
        fontColorWhite = getResources().getColorStateList(R.color.white);//白色
        fontColorGray = getResources().getColorStateList(R.color.light_gray19);//灰色

        //"Y" 代表开启开关 其他代表关闭
        mUserSetting = AppManager.getInstance().getUserDetailInfo().getUser().getUserSetting();
        //设置评论提醒
        if ("Y".equals(mUserSetting.getIsReceiveCommentNotificationYN())) {
            // Requires the cached user detail and its UserSetting to be present when the screen
            // opens. Only the exact string "Y" turns a switch on; "N", null or any other value
            // paints the close side as selected.
            tx_comment_notifi_close.setTextColor(fontColorGray);
            tx_comment_notifi_open.setTextColor(fontColorWhite);
            tx_comment_notifi_open.setBackgroundResource(R.drawable.share_selected);
            // Clearing the other side's background keeps exactly one side of the pair highlighted.
            tx_comment_notifi_close.setBackgroundDrawable(null);
        } else {
            tx_comment_notifi_open.setTextColor(fontColorGray);
            tx_comment_notifi_close.setTextColor(fontColorWhite);
            tx_comment_notifi_close.setBackgroundResource(R.drawable.share_selected);
            tx_comment_notifi_open.setBackgroundDrawable(null);
        }
        //点赞提醒
        if ("Y".equals(mUserSetting.getIsReceiveLikeNotificationYN())) {
            // The like pair is painted from IsReceiveLikeNotificationYN by the same "Y" rule.
            tx_praise_notifi_close.setTextColor(fontColorGray);
            tx_praise_notifi_open.setTextColor(fontColorWhite);
            tx_praise_notifi_open.setBackgroundResource(R.drawable.share_selected);
            tx_praise_notifi_close.setBackgroundDrawable(null);
        } else {
            tx_praise_notifi_open.setTextColor(fontColorGray);
            tx_praise_notifi_close.setTextColor(fontColorWhite);
            tx_praise_notifi_close.setBackgroundResource(R.drawable.share_selected);
            tx_praise_notifi_open.setBackgroundDrawable(null);
        }
        //好友提醒
        if ("Y".equals(mUserSetting.getIsReceiveAtNotificationYN())) {
            // The fans pair reflects the @ notification field, matching the AT code its taps send.
            tx_fans_notifi_close.setTextColor(fontColorGray);
            tx_fans_notifi_open.setTextColor(fontColorWhite);
            tx_fans_notifi_open.setBackgroundResource(R.drawable.share_selected);
            tx_fans_notifi_close.setBackgroundDrawable(null);
        } else {
            tx_fans_notifi_open.setTextColor(fontColorGray);
            tx_fans_notifi_close.setTextColor(fontColorWhite);
            tx_fans_notifi_close.setBackgroundResource(R.drawable.share_selected);
            tx_fans_notifi_open.setBackgroundDrawable(null);
        }
        //系统提醒
        if ("Y".equals(mUserSetting.getIsReceiveSysNotificationYN())) {
            tx_system_notifi_close.setTextColor(fontColorGray);
            tx_system_notifi_open.setTextColor(fontColorWhite);
            tx_system_notifi_open.setBackgroundResource(R.drawable.share_selected);
            tx_system_notifi_close.setBackgroundDrawable(null);
        } else {
            tx_system_notifi_open.setTextColor(fontColorGray);
            tx_system_notifi_close.setTextColor(fontColorWhite);
            tx_system_notifi_close.setBackgroundResource(R.drawable.share_selected);
            tx_system_notifi_open.setBackgroundDrawable(null);
        }
    }

    /**
     * Looks up the title bar and the eight switch views by id and registers their clicks.
     */
    private void initView() {
        app_title_bar = (AppTitleBar) findViewById(R.id.app_title_bar);
        tx_comment_notifi_open = (TextView) findViewById(R.id.tx_comment_notifi_open);
        tx_comment_notifi_close = (TextView) findViewById(R.id.tx_comment_notifi_close);
        tx_praise_notifi_open = (TextView) findViewById(R.id.tx_praise_notifi_open);
        tx_praise_notifi_close = (TextView) findViewById(R.id.tx_praise_notifi_close);
        tx_fans_notifi_open = (TextView) findViewById(R.id.tx_fans_notifi_open);
        tx_fans_notifi_close = (TextView) findViewById(R.id.tx_fans_notifi_close);
        tx_system_notifi_open = (TextView) findViewById(R.id.tx_system_notifi_open);
        tx_system_notifi_close = (TextView) findViewById(R.id.tx_system_notifi_close);
        // All eight views report to this activity; widgetClick tells them apart by view id.
        tx_system_notifi_close.setOnClickListener(this);
        tx_system_notifi_open.setOnClickListener(this);
        tx_fans_notifi_close.setOnClickListener(this);
        tx_fans_notifi_open.setOnClickListener(this);
        tx_praise_notifi_close.setOnClickListener(this);
        tx_praise_notifi_open.setOnClickListener(this);
        tx_comment_notifi_close.setOnClickListener(this);
        tx_comment_notifi_open.setOnClickListener(this);

    }

    @Override
    public void widgetClick(View v) {
        super.widgetClick(v);
        // Each case repaints the pair before calling update, so the switch shows the new state at
        // once and is not changed back if the request fails.
        switch (v.getId()) {
            case R.id.tx_comment_notifi_open://评论提醒的开关
                tx_comment_notifi_close.setTextColor(fontColorGray);
                tx_comment_notifi_open.setTextColor(fontColorWhite);
                tx_comment_notifi_open.setBackgroundResource(R.drawable.share_selected);
                tx_comment_notifi_close.setBackgroundDrawable(null);
                // For example, tapping comment-open calls update("Y", 0), which sets
                // IsReceiveCommentNotificationYN to "Y".
                update("Y", COMMENT);
                break;
            case R.id.tx_comment_notifi_close://评论提醒的开关
                tx_comment_notifi_open.setTextColor(fontColorGray);
                tx_comment_notifi_close.setTextColor(fontColorWhite);
                tx_comment_notifi_close.setBackgroundResource(R.drawable.share_selected);
                tx_comment_notifi_open.setBackgroundDrawable(null);
                update("N", COMMENT);
                break;
            case R.id.tx_praise_notifi_open://赞的提醒的开关
                tx_praise_notifi_close.setTextColor(fontColorGray);
                tx_praise_notifi_open.setTextColor(fontColorWhite);
                tx_praise_notifi_open.setBackgroundResource(R.drawable.share_selected);
                tx_praise_notifi_close.setBackgroundDrawable(null);
                update("Y", PRAISE);
                break;
            case R.id.tx_praise_notifi_close://赞提醒的开关
                tx_praise_notifi_open.setTextColor(fontColorGray);
                tx_praise_notifi_close.setTextColor(fontColorWhite);
                tx_praise_notifi_close.setBackgroundResource(R.drawable.share_selected);
                tx_praise_notifi_open.setBackgroundDrawable(null);
                update("N", PRAISE);
                break;
            // The fans views drive the AT code, which sets the @ notification field.
            case R.id.tx_fans_notifi_open://粉丝提醒的开关
                tx_fans_notifi_close.setTextColor(fontColorGray);
                tx_fans_notifi_open.setTextColor(fontColorWhite);
                tx_fans_notifi_open.setBackgroundResource(R.drawable.share_selected);
                tx_fans_notifi_close.setBackgroundDrawable(null);
                update("Y", AT);
                break;
            case R.id.tx_fans_notifi_close://粉丝提醒的开关
                tx_fans_notifi_open.setTextColor(fontColorGray);
                tx_fans_notifi_close.setTextColor(fontColorWhite);
                tx_fans_notifi_close.setBackgroundResource(R.drawable.share_selected);
                tx_fans_notifi_open.setBackgroundDrawable(null);
                update("N", AT);
                break;
            case R.id.tx_system_notifi_open://系统提醒的开关
                tx_system_notifi_close.setTextColor(fontColorGray);
                tx_system_notifi_open.setTextColor(fontColorWhite);
                tx_system_notifi_open.setBackgroundResource(R.drawable.share_selected);
                tx_system_notifi_close.setBackgroundDrawable(null);
                // The system switches follow the same order: repaint first, then update with
                // SYSTEM.
                update("Y", SYSTEM);
                break;
            case R.id.tx_system_notifi_close://系统提醒的开关
                tx_system_notifi_open.setTextColor(fontColorGray);
                tx_system_notifi_close.setTextColor(fontColorWhite);
                tx_system_notifi_close.setBackgroundResource(R.drawable.share_selected);
                tx_system_notifi_open.setBackgroundDrawable(null);
                update("N", SYSTEM);
                break;
        }
    }

    /**
     * 更新设置状态
     * @param flag "Y" 开启, "N" 关闭
     * @param pos 提醒类型
     */
    private void update(String flag, int pos) {
        // Built fresh on each tap; it carries the whole UserSetting, not just the changed flag.
        final UpdateUserSettingRequest updateUserSettingRequest = new UpdateUserSettingRequest();
        // The flag is set on the UserSetting object returned by the cached user, and that same
        // object is sent.
        UserSetting userSetting = AppManager.getInstance().getUserDetailInfo().getUser().getUserSetting();
        // The user ID and the setting's id are filled in so the request names the record to
        // update.
        userSetting.setUserId(AppManager.getInstance().getUserDetailInfo().getUser().getUserID());
        userSetting.setId(AppManager.getInstance().getUserDetailInfo().getUser().getUserSetting().getId());
        // Logs the setting id that the request will carry.
        Log.d("temp", "@@@@@@@@@@@@@@AppManager.getInstance().getUserDetailInfo().getUser().getUserSetting().getId()@@@@@@@@@@@@@@@@@@" + AppManager.getInstance().getUserDetailInfo().getUser().getUserSetting().getId());
        // A pos other than the four codes sets no flag, but the request is still sent.
        switch (pos) {
            case COMMENT://评论
                userSetting.setIsReceiveCommentNotificationYN(flag);
                break;
            case PRAISE://赞
                userSetting.setIsReceiveLikeNotificationYN(flag);
                break;
            case AT://粉丝
                userSetting.setIsReceiveAtNotificationYN(flag);
                break;
            case SYSTEM://系统
                userSetting.setIsReceiveSysNotificationYN(flag);
                break;
        }
        updateUserSettingRequest.setUserSetting(userSetting);
        // Success and failure only show a toast; the screen stays open and the repainted switch is
        // left as it is.
        new UpdateUserSettingTask(this, updateUserSettingRequest, new BaseRequestTask.DataObserver<UpdateUserSettingResponse>() {
            @Override
            public void onLoadFinishObserver(UpdateUserSettingResponse result) {
                ToastUtils.show(NotificationActivity.this, "设置成功");
            }

            @Override
            public void onLoadFailObserver(String errorCode, String errorMsg) {
                // The server's error message is not shown here, only a fixed text.
                ToastUtils.show(NotificationActivity.this, "设置失败");
            }
        }).startRequest();

    }

    @Override
    public void setRootView() {
        setContentView(R.layout.activity_notification);
    }
}
