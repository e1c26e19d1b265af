/*
 * Lays out a profile header vertically. The constructor creates the avatar, nickname and signature
 * once. initData fills them and appends a role-specific info bar as the fourth child, so a second
 * call replaces that bar instead of stacking another.
 */
package com.jx.app.gym.user.ui.myself;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jx.gym.entity.account.User;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * 个人页顶部: 头像、昵称和签名, 下面是会员 (VipInfoBar) 或教练 (CoachInfoBar) 的信息和关注按钮。
 */
public class AvatarInfoBar extends LinearLayout {

	private final ImageView avatar;
	private final TextView nickName;
	private final TextView signature;

	public AvatarInfoBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		setGravity(Gravity.CENTER_HORIZONTAL);
		avatar = new ImageView(context);
		addView(avatar, new LayoutParams(160, 160));
		nickName = new TextView(context);
		signature = new TextView(context);
		addView(nickName);
		addView(signature);
	}

	public void initData(User user) {
		nickName.setText(user.getUserNickName());
		signature.setText(user.getSignature());
		ImageLoader.getInstance().displayImage(user.getHeadImgURL(), avatar);
		// The three fixed children sit at indexes 0 to 2, so index 3 can only be the bar added by
		// an earlier call; removing it keeps at most one bar.
		if (getChildCount() > 3) removeViewAt(3);
		// Only the exact code "TRAINER" gets the coach bar; any other value, null included, gets
		// the member bar.
		if ("TRAINER".equals(user.getUserRoleCode())) {
			CoachInfoBar bar = new CoachInfoBar(getContext());
			addView(bar);
			bar.initInfo(user);
		} else {
			VipInfoBar bar = new VipInfoBar(getContext());
			addView(bar);
			bar.initInfo(user);
		}
	}
}
