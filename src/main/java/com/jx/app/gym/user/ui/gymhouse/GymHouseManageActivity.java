/*
 * Gym management home page whose only action opens GymHouseVipManageActivity.
 */
package com.jx.app.gym.user.ui.gymhouse;

import android.view.View;
import android.widget.ImageView;

import com.jx.app.gym.user.R;
import com.jx.app.gym.user.ui.base.MyBaseActivity;

import org.kymjs.kjframe.ui.BindView;

/**
 * 健身房管理主页
 */
public class GymHouseManageActivity extends MyBaseActivity {

	/**
	 * click=true registers this view's clicks with the framework, so they arrive in widgetClick.
	 */
	@BindView(id=R.id.btn_vip_manage,click=true)
	private View vipManageButton;
	
	@BindView(id=R.id.bg_img)
	private ImageView backgroundImage;
	
	@Override
	public void widgetClick(View v) {
		super.widgetClick(v);
		switch (v.getId()) {
		//会员管理
		case R.id.btn_vip_manage:
			showActivity(aty, GymHouseVipManageActivity.class);
			break;

		default:
			break;
		}
	}
	
	@Override
	public void initData() {
		super.initData();
		
	}

	@Override
	public void setRootView() {
		setContentView(R.layout.activity_gym_house_manage);

	}

}
