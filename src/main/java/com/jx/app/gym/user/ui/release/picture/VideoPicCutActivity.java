/*
 * Activity subclass whose setRootView override is empty, so it sets no content view.
 */
package com.jx.app.gym.user.ui.release.picture;

import com.jx.app.gym.user.ui.base.MyBaseActivity;

/**
 * 多张图片截取视图
 */
public class VideoPicCutActivity extends MyBaseActivity {
    @Override
    public void setRootView() {
    }
}
