/*
 * Shows the general settings screen, where the user picks whether videos auto-play on Wi-Fi and
 * clears the picture or audio caches. initData must run after setRootView so initView can find the
 * layout's views; it then paints the Wi-Fi toggle from the stored user setting and measures both
 * caches. Clicks on the registered views reach widgetClick, which either repaints the toggle and
 * sends the new value through update, or opens a confirmation dialog to clear a cache. The isPic
 * and isVideo flags carry the measured cache state from initData to the click handler and back
 * from each dialog.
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
import com.jx.app.gym.ui.widgets.SelectionDialog;
import com.jx.app.gym.user.R;
import com.jx.app.gym.user.ui.base.MyBaseActivity;
import com.jx.app.gym.utils.FileUtils;
import com.jx.app.gym.utils.ToastUtils;
import com.jx.gym.co.account.UpdateUserSettingRequest;
import com.jx.gym.co.account.UpdateUserSettingResponse;
import com.jx.gym.entity.account.User;
import com.jx.gym.entity.account.UserSetting;

import java.io.File;

/**
 * 通用设置页面
 * 
 */
public class SettingCommonActivity extends MyBaseActivity {
    private AppTitleBar app_title_bar;
    private ColorStateList fontColorWhite, fontColorGray;
    private User mUser;
    private UserSetting mUserSetting;
    private File picFile;
    private File videoFile;
    /**
     * Raw byte counts from FileUtils; zero means nothing to clear, and that row's label is hidden.
     */
    private long picSize;
    private long videoSize;

    private TextView tx_wifi_auto_open, tx_wifi_auto_close;
    private String PicCacheSize;
    private String VideoCacheSize;

    TextView tx_pic_cache, tx_video_cache;

    /**
     * Set only when the matching cache size was measured as non-zero; while false, clicks on that
     * cache row do nothing.
     */
    boolean isVideo = false;
    boolean isPic = false;

    @Override
    public void setRootView() {
        setContentView(R.layout.activity_setting_common);
    }

    @Override
    public void initData() {
        super.initData();
        // Must come before any view access below, or the toggle and cache labels would still be
        // null.
        initView();
        mUser = AppManager.getInstance().getUserDetailInfo().getUser();
        // 标题栏
        app_title_bar.setTitleText("通用");
        fontColorWhite = getResources().getColorStateList(R.color.white);
        fontColorGray = getResources().getColorStateList(R.color.light_gray19);
        mUserSetting = AppManager.getInstance().getUserDetailInfo().getUser().getUserSetting();
        // Only the exact string "Y" counts as on; null or any other value paints the off option as
        // selected.
        if ("Y".equals(mUserSetting.getIsAutoPlayVideoUnderWifiYN())) {
            tx_wifi_auto_close.setTextColor(fontColorGray);
            tx_wifi_auto_open.setTextColor(fontColorWhite);
            tx_wifi_auto_open.setBackgroundResource(R.drawable.share_selected);
            tx_wifi_auto_close.setBackgroundDrawable(null);
        } else {
            tx_wifi_auto_open.setTextColor(fontColorGray);
            tx_wifi_auto_close.setTextColor(fontColorWhite);
            tx_wifi_auto_close.setBackgroundResource(R.drawable.share_selected);
            tx_wifi_auto_open.setBackgroundDrawable(null);
        }
        // If either size lookup throws, both flags stay false and the cache labels keep whatever
        // visibility the layout gives them.
        try {
            videoSize = FileUtils.getAudioCacheSize();
            picSize = FileUtils.getAppCacheSize(this);
            Log.d("temp", "!!!!!!!!!!!!!!!!!!!!!!!!picSize!!!!!!!!!!!!!!!!!!!" + picSize);
            Log.d("temp", "!!!!!!!!!!!!!!!!!!!!!videoSize!!!!!!!!!!!!!!!!!!!!!!" + videoSize);
            // The formatted text is shown only for non-zero sizes; for example a 0-byte audio
            // cache hides the video label instead of showing a size.
            VideoCacheSize = FileUtils.formatFileSize(videoSize);
            PicCacheSize = FileUtils.formatFileSize(picSize);
            if (videoSize != 0) {
                isVideo = true;
                tx_video_cache.setVisibility(View.VISIBLE);
                tx_video_cache.setText(VideoCacheSize);
            } else {
                tx_video_cache.setVisibility(View.GONE);
            }
            if (picSize != 0) {
                isPic = true;
                tx_pic_cache.setVisibility(View.VISIBLE);
                tx_pic_cache.setText(PicCacheSize);
            } else {
                tx_pic_cache.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initView() {
        app_title_bar = (AppTitleBar) this.findViewById(R.id.app_title_bar);
        tx_pic_cache = (TextView) findViewById(R.id.tx_pic_cache);
        tx_video_cache = (TextView) findViewById(R.id.tx_video_cache);
        tx_wifi_auto_open = (TextView) findViewById(R.id.tx_wifi_auto_open);
        tx_wifi_auto_close = (TextView) findViewById(R.id.tx_wifi_auto_close);
        // Each listener is the activity itself, so all six views end up in widgetClick.
        tx_pic_cache.setOnClickListener(this);
        tx_video_cache.setOnClickListener(this);
        tx_wifi_auto_close.setOnClickListener(this);
        tx_wifi_auto_open.setOnClickListener(this);
        findViewById(R.id.btn_pic_cache).setOnClickListener(this);
        findViewById(R.id.btn_video_cache).setOnClickListener(this);
    }

    @Override
    public void widgetClick(View v) {
        super.widgetClick(v);
        // Both toggle cases swap the white text and selected background between the two options
        // before sending the new value, so the screen changes at once, without waiting for the
        // server.
        switch (v.getId()) {
            case R.id.tx_wifi_auto_open:
                tx_wifi_auto_close.setTextColor(fontColorGray);

                tx_wifi_auto_open.setTextColor(fontColorWhite);
                tx_wifi_auto_open.setBackgroundResource(R.drawable.share_selected);
                tx_wifi_auto_close.setBackgroundDrawable(null);
                update("Y");
                break;
            case R.id.tx_wifi_auto_close:
                tx_wifi_auto_open.setTextColor(fontColorGray);
                tx_wifi_auto_close.setTextColor(fontColorWhite);
                tx_wifi_auto_close.setBackgroundResource(R.drawable.share_selected);
                tx_wifi_auto_open.setBackgroundDrawable(null);
                update("N");
                break;
            // The row button and its size label open the same dialog.
            case R.id.btn_pic_cache:
            case R.id.tx_pic_cache:
                // 清除图片文件
                if (isPic) {

                    final SelectionDialog dialog = new SelectionDialog(this);
                    dialog.setHintText("您确定要删除该缓存吗？");
                    dialog.setCancelButton("取消", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                    dialog.setConfirmButton("确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Clearing empties the label but leaves it visible; resetting isPic
                            // stops a second dialog from opening until the screen is set up again.
                            FileUtils.clearMediaFiles(SettingCommonActivity.this);
                            ToastUtils.show(SettingCommonActivity.this, "清除成功!");
                            tx_pic_cache.setText("");
                            isPic = false;
                            dialog.dismiss();
                        }
                    });
                    dialog.show();

                }

                break;

            case R.id.btn_video_cache:
            case R.id.tx_video_cache:
                // Same flow as the picture cache, but it clears audio files and resets isVideo.
                if (isVideo) {
                    // 清除音频文件

                    final SelectionDialog dialog = new SelectionDialog(this);
                    dialog.setHintText("您确定要删除该缓存吗？");
                    dialog.setCancelButton("取消", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                    dialog.setConfirmButton("确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Removes the files counted by getAudioCacheSize in initData, which is
                            // what the video label showed.
                            FileUtils.clearAudioFiles();
                            ToastUtils.show(SettingCommonActivity.this, "清除成功!");
                            tx_video_cache.setText("");
                            isVideo = false;
                            dialog.dismiss();
                        }
                    });
                    dialog.show();

                }

                break;
            default:
                break;
        }
    }

    /**
     * Wi-Fi状态下自动播放
     */
    private void update(final String type) {
        // The YN flag is written into the setting object taken from AppManager's current user
        // before the request is built, so that object holds the new value whether or not the
        // server call succeeds.
        UpdateUserSettingRequest request = new UpdateUserSettingRequest();
        UserSetting userSetting = AppManager.getInstance().getUserDetailInfo().getUser().getUserSetting();
        userSetting.setIsAutoPlayVideoUnderWifiYN(type);
        request.setUserSetting(userSetting);
        // The task is started here and reports back through the observer; a successful response
        // needs no further handling.
        new UpdateUserSettingTask(this, request, new BaseRequestTask.DataObserver<UpdateUserSettingResponse>() {
            @Override
            public void onLoadFinishObserver(UpdateUserSettingResponse data) {
            }

            @Override
            public void onLoadFailObserver(String code, String message) {
                // On failure the message is only logged; the toggle keeps the option the user
                // picked.
                Log.d("temp", "@@@@@@@@@@@@@@@@@@@UpdateUserSettingRequest@@@@@@@UpdateUserSettingRequest@@@@@@@@@@@@@@@" + message);
            }
        }).startRequest();
    }
}
