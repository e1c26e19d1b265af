/*
 * Lets the user pick a height by scrolling a vertical ruler and saves it to the server profile.
 * initData reads the "sex" extra to choose the cartoon image and wires the title bar so the right
 * button confirms and the back button goes back. It also listens to the scroll view, converting
 * each scroll offset to dp and mapping it to the number shown in weight_value. cofirmHeight parses
 * that shown text, writes it into the user from AppManager's detail info, and sends an update
 * request; on success it returns RESULT_OK and closes.
 */
package com.jx.app.gym.user.ui.myself;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.jx.app.gym.app.AppManager;
import com.jx.app.gym.callback.BaseRequestTask;
import com.jx.app.gym.request.UpdateUserProfileTask;
import com.jx.app.gym.ui.widgets.AppTitleBar;
import com.jx.app.gym.ui.widgets.TitleBarClickListener;
import com.jx.app.gym.user.R;
import com.jx.app.gym.user.ui.base.MyBaseActivity;
import com.jx.app.gym.user.ui.myself.ScrollView.ObservableScrollView;
import com.jx.gym.co.account.UpdateUserProfileRequest;
import com.jx.gym.co.account.UpdateUserProfileResponse;
import com.jx.gym.entity.account.User;

import org.kymjs.kjframe.ui.BindView;
import org.kymjs.kjframe.ui.ViewInject;

/**
 * 个人中心中修改身高的界面
 */
public class UserSetHeightActivity extends MyBaseActivity {
	@BindView(id = R.id.app_title_bar)
	AppTitleBar app_title_bar;
	@BindView(id = R.id.img_cartoon)
	private ImageView img_cartoon;
	private boolean isBoy = true;
	/**
	 * Shows the height number mapped from the ruler; cofirmHeight reads it back as the value to
	 * save.
	 */
	TextView weight_value;
	/**
	 * Set in initData so the scroll listener can pass it to px2dip.
	 */
	Context context;

	@Override
	public void initData() {
		super.initData();
		// A missing extra defaults to true, so the boy image is shown.
		isBoy = getIntent().getBooleanExtra("sex", true);
		app_title_bar.setTitleText("设置身高");
		app_title_bar.setTitleRightText("确定");
		app_title_bar.setOnClickListener(new TitleBarClickListener() {
			@Override
			public void onNextClicked() {
				cofirmHeight();
			}

			@Override
			public void onBackClicked() {
				UserSetHeightActivity.this.onBackPressed();
			}
		});
		if (isBoy) {
			img_cartoon.setImageResource(R.drawable.cartoon_boy);
		} else {
			img_cartoon.setImageResource(R.drawable.cartoon_girl);
		}
		context = this;
		weight_value = (TextView) findViewById(R.id.weight_value);
		ObservableScrollView m = (ObservableScrollView) findViewById(R.id.weight_scrollview);
		m.setOnMyVerticalScrollListner(new ObservableScrollView.OnMyVerticalScrollListner() {
			@Override
			public void onScrollChange(int scrollx) {
				// Each 7 dp of scroll is one unit, counting down from 180, and 25 is added for
				// display. For example, at density 2 a scroll of 700 px is 350 dp, 350 / 7 = 50,
				// tmp = 130, and 155 is shown; at 0 px it shows 205.
				int tmp = 180 - (px2dip(context, scrollx) / 7);
				weight_value.setText(tmp + 25 + "");
			}
		});
	}

	/**
	 * Divides by screen density and adds 0.5 before the int cast, so positive values round to the
	 * nearest dp. For example, 301 px at density 2 gives 150.5 + 0.5, which becomes 151.
	 */
	public static int px2dip(Context context, float pxValue) {
		final float scale = context.getResources().getDisplayMetrics().density;
		return (int) (pxValue / scale + 0.5f);
	}

	@Override
	public void setRootView() {
		setContentView(R.layout.activity_user_set_height);
	}

	/**
	 * cofirm height to sever
	 */
	final void cofirmHeight() {
		// If there are no cached user details or the number is empty, the tap does nothing and
		// gives no toast.
		if (AppManager.getInstance().getUserDetailInfo() != null
				&& !TextUtils.isEmpty(weight_value.getText())) {
			User mUser = AppManager.getInstance().getUserDetailInfo().getUser();
			UpdateUserProfileRequest request = new UpdateUserProfileRequest();
			// The user object is changed before the request is sent. new Float throws
			// NumberFormatException if the text is not numeric.
			mUser.setHeight(new Float(weight_value.getText().toString()));
			request.setUser(mUser);
			new UpdateUserProfileTask(aty, request, new BaseRequestTask.DataObserver<UpdateUserProfileResponse>() {

				@Override
				public void onLoadFinishObserver(UpdateUserProfileResponse beUpdateUserInfoRequest) {
					ViewInject.toast("修改 身高成功");
					// setResult comes before finish so the caller receives RESULT_OK.
					setResult(RESULT_OK);
					finish();
				}

				@Override
				public void onLoadFailObserver(String errorCode, String errorMsg) {
					// On failure the screen stays open so the user can try again.
					ViewInject.toast("修改身高失败" + errorMsg);
				}
			}).startRequest();

		}
	}
}
