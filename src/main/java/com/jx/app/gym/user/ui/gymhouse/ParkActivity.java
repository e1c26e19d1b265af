/*
 * Sets the activity_park layout as content; initData only calls the base version, and the kjframe
 * BindView annotation fills bgImage from R.id.bg_img.
 */
package com.jx.app.gym.user.ui.gymhouse;

import android.widget.ImageView;

import com.jx.app.gym.user.R;
import com.jx.app.gym.user.ui.base.NoLoginBaseActivity;

import org.kymjs.kjframe.ui.BindView;

/**
 * 健身圈-停车
 */
public class ParkActivity extends NoLoginBaseActivity {

    @BindView(id = R.id.bg_img)
    private ImageView bgImage;

    /**初始化数据*/
    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void setRootView() {
        this.setContentView(R.layout.activity_park);
    }
}
