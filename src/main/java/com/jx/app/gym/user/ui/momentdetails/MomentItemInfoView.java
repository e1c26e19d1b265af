/*
 * Builds the header row of a moment's detail page in code: a fixed-size avatar on the left and,
 * beside it, a vertical column with the author's nickname above the relative publish time.
 * setMoment fills all three from a Moment, and the avatar loads asynchronously through the shared
 * ImageLoader instance.
 */
package com.jx.app.gym.user.ui.momentdetails;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jx.app.gym.utils.DateUtils;
import com.jx.gym.entity.moment.Moment;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * 动态详情头部: 作者头像、昵称和发布时间。
 */
public class MomentItemInfoView extends LinearLayout {

	private final ImageView avatar;
	private final TextView name;
	private final TextView time;

	public MomentItemInfoView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setGravity(Gravity.CENTER_VERTICAL);
		avatar = new ImageView(context);
		// The 96 by 96 size is in raw pixels, not dp, so the avatar's on-screen size changes with
		// screen density.
		addView(avatar, new LayoutParams(96, 96));
		LinearLayout texts = new LinearLayout(context);
		texts.setOrientation(VERTICAL);
		texts.setPadding(20, 0, 0, 0);
		name = new TextView(context);
		time = new TextView(context);
		texts.addView(name);
		texts.addView(time);
		addView(texts);
	}

	public void setMoment(Moment moment) {
		// Without a user, the name and avatar keep whatever they showed before, and only the time
		// is updated.
		if (moment.getUser() != null) {
			name.setText(moment.getUser().getUserNickName());
			ImageLoader.getInstance().displayImage(moment.getUser().getHeadImgURL(), avatar);
		}
		time.setText(DateUtils.formatRelativeTime(moment.getCreateTime()));
	}
}
