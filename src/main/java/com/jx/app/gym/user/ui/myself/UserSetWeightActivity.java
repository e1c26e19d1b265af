/*
 * Lets the user pick a weight by scrolling a horizontal ruler and saves it to the server profile.
 * initData reads the "sex" extra to choose the cartoon image and wires the title bar so the right
 * button confirms and the back button goes back. It also maps each horizontal scroll offset to a
 * number shown in weight_value. cofirmWeight parses that text, writes it into the user from
 * AppManager's detail info, and sends an update request; on success it returns RESULT_OK and
 * closes.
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
import com.jx.app.gym.user.ui.myself.ScrollView.ObservableHorizontalScrollView;
import com.jx.gym.co.account.UpdateUserProfileRequest;
import com.jx.gym.co.account.UpdateUserProfileResponse;
import com.jx.gym.entity.account.User;

import org.kymjs.kjframe.ui.BindView;
import org.kymjs.kjframe.ui.ViewInject;

/**
 * 个人中心中修改体重的界面
 * 
 */
public class UserSetWeightActivity extends MyBaseActivity {
	@BindView(id = R.id.app_title_bar)
	AppTitleBar app_title_bar;
	@BindView(id = R.id.img_cartoon)
	private ImageView img_cartoon;
	@BindView(id = R.id.weight_value)
	TextView weight_value;
	private boolean isBoy = true;

	@Override
	public void initData() {
		super.initData();
		app_title_bar.setTitleText("设置体重");
		// A missing extra defaults to true, so the boy image is shown.
		isBoy = getIntent().getBooleanExtra("sex", true);
		app_title_bar.setTitleRightText("确定");
		app_title_bar.setOnClickListener(new TitleBarClickListener() {
			@Override
			public void onNextClicked() {
				cofirmWeight();
			}

			@Override
			public void onBackClicked() {
				UserSetWeightActivity.this.onBackPressed();
			}
		});
		if (isBoy) {
			img_cartoon.setImageResource(R.drawable.cartoon_boy);
		} else {
			img_cartoon.setImageResource(R.drawable.cartoon_girl);
		}
		weight_value = (TextView) findViewById(R.id.weight_value);
		ObservableHorizontalScrollView m = (ObservableHorizontalScrollView) findViewById(R.id.weight_scrollview);
		m.setOnScrollListner(new ObservableHorizontalScrollView.onMyScrollListner() {
			@Override
			public void onScrollChange(int scrollx) {
				// Each 7 dp of scroll adds one unit on top of 25. For example, at density 2 a
				// scroll of 700 px is 350 dp, 350 / 7 = 50, and 75 is shown; at 0 px it shows 25.
				int tmp = px2dip(aty, scrollx);
				weight_value.setText(tmp / 7 + 25 + "");

			}
		});
	}

	/**
	 * Divides by screen density and adds 0.5 before the int cast, so positive values round to the
	 * nearest dp.
	 */
	public static int px2dip(Context context, float pxValue) {
		final float scale = context.getResources().getDisplayMetrics().density;
		return (int) (pxValue / scale + 0.5f);
	}

	/**
	 * cofirm weight to sever
	 */
	final void cofirmWeight() {
		// If there are no cached user details or the number is empty, the tap does nothing and
		// gives no toast.
		if (AppManager.getInstance().getUserDetailInfo() != null && !TextUtils.isEmpty(weight_value.getText())
				&& !TextUtils.isEmpty(weight_value.getText())) {
			User mUser = AppManager.getInstance().getUserDetailInfo().getUser();
			UpdateUserProfileRequest request = new UpdateUserProfileRequest();
			String value = weight_value.getText().toString();
			// The user object is changed before the request is sent. new Float throws
			// NumberFormatException if the text is not numeric.
			mUser.setWeight(new Float(value));
			request.setUser(mUser);
			new UpdateUserProfileTask(aty, request, new BaseRequestTask.DataObserver<UpdateUserProfileResponse>() {

				@Override
				public void onLoadFinishObserver(UpdateUserProfileResponse beUpdateUserInfoRequest) {
					ViewInject.toast("修改体重成功");

					// setResult comes before finish so the caller receives RESULT_OK.
					setResult(RESULT_OK);
					finish();
				}

				@Override
				public void onLoadFailObserver(String errorCode, String errorMsg) {
					// On failure the screen stays open so the user can try again.
					ViewInject.toast("修改体重失败" + errorMsg);
				}
			}).startRequest();

		}
	}

	@Override
	public void setRootView() {
		setContentView(R.layout.activity_user_set_weight);
	}
}
