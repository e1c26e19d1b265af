/*
 * Sets the activity_gym_house_vip_manage layout as its content; initData adds nothing to the base
 * class version, and the kjframe BindView annotation binds bgImage to R.id.bg_img.
 */
package com.jx.app.gym.user.ui.gymhouse;

import android.widget.ImageView;

import com.jx.app.gym.user.R;
import com.jx.app.gym.user.ui.base.MyBaseActivity;

import org.kymjs.kjframe.ui.BindView;

public class GymHouseVipManageActivity extends MyBaseActivity {

    @BindView(id = R.id.bg_img)
    private ImageView bgImage;

    /**初始化数据*/
    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void setRootView() {
        this.setContentView(R.layout.activity_gym_house_vip_manage);
    }
}
