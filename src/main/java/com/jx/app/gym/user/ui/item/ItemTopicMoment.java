/*
 * Fills a two-slot row with the first two moments of a list, each slot showing a preview image,
 * relative post time, text and author. Before a slot is filled, findView re-binds the shared view
 * fields to that slot. After update, those fields and mMoment refer to the last slot filled.
 * Tapping a preview opens the comment list for the moment stored in that image's tag.
 */
package com.jx.app.gym.user.ui.item;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jx.app.gym.user.R;
import com.jx.app.gym.user.ui.momentdetails.CommentListActivity;
import com.jx.app.gym.user.ui.widgets.AvatarRoundImageView;
import com.jx.app.gym.utils.DateUtils;
import com.jx.gym.entity.img.Image;
import com.jx.gym.entity.moment.Moment;
import com.jx.gym.entity.vid.Video;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

/**
 * Topic下的Moment
 */
public class ItemTopicMoment extends LinearLayout implements View.OnClickListener {

	private RoundedImageView moment_img;
	private AvatarRoundImageView img_avatar;
	private TextView tx_vip_name;
	private TextView tx_moment_release_time;
	private TextView tx_moment_content;

	private Moment mMoment;

	public ItemTopicMoment(Context context) {
		super(context);
		LayoutInflater.from(getContext()).inflate(R.layout.item_topic_moment,
				this);
	}

	/**
	 * The preview comes from the first image if the moment has any, otherwise from the first
	 * video's preview image. The bitmap is requested at 200 by 200 and handed to
	 * ImageViewLoadListener along with the target view.
	 */
	private void disPlayImg(Moment moment, final ImageView view) {
		List<Image> imgList = moment.getImageList();
		List<Video> vidList = moment.getVideoList();
		String stringUrl = "";
		if (imgList != null && imgList.size() > 0) {
			stringUrl = imgList.get(0).getURL();
		} else {
			if (vidList != null && vidList.size() > 0) {
				stringUrl = vidList.get(0).getPreviewImageURL();
			}
		}
		if (stringUrl != null)
			ImageLoader.getInstance().loadImage(stringUrl,
					new ImageSize(200, 200), new ImageViewLoadListener(this, view));
	}

	/**
	 * Slot 0 always takes list entry 0 and slot 1 takes entry 1, whatever index is passed.
	 */
	public void update(List<Moment> momentList, int index) {
		for (int i = 0; i < 2; i++) {
			View view = null;
			switch (i) {
			case 0:
				view = findViewById(R.id.item_topic_moment_left);
				break;
			case 1:
				view = findViewById(R.id.item_topic_moment_right);
				break;

			default:
				break;
			}
			// Each slot is made visible first, so a slot hidden by an earlier update comes back. A
			// null list, or a list with no entry for this slot, hides the slot with INVISIBLE,
			// which keeps its space. Example: a one-moment list shows the left slot and hides the
			// right.
			view.setVisibility(View.VISIBLE);
			if (momentList == null || i >= momentList.size()) {
				view.setVisibility(View.INVISIBLE);
				continue;
			}
			this.mMoment = momentList.get(i);
			findView(view);
			disPlayImg(mMoment, moment_img);

			// The tag carries each slot's own moment to onClick, since mMoment only keeps the last
			// slot's moment.
			moment_img.setTag(mMoment);

			tx_moment_release_time.setText(DateUtils.formatRelativeTime(mMoment.getCreateTime()));
			tx_moment_content.setText(mMoment.getContent());
			// Avatar and name are set only when the moment has a user; otherwise the slot keeps
			// the values from its earlier binding.
			if (null != momentList.get(i).getUser()) {
				Log.d("fragment", "#########null != momentList.get(i).getUser()##########");
				img_avatar.setUser(momentList.get(i).getUser());
				tx_vip_name.setText(momentList.get(i).getUser().getName());
			}
		}

	}

	private void findView(View view) {
		moment_img = (RoundedImageView) view.findViewById(R.id.moment_img);
		moment_img.setCornerRadius(5);
		moment_img.setOnClickListener(this);
		img_avatar = (AvatarRoundImageView) view.findViewById(R.id.img_avatar);
		tx_vip_name = (TextView) view.findViewById(R.id.tx_vip_name);
		tx_moment_release_time = (TextView) view
				.findViewById(R.id.tx_moment_release_time);
		tx_moment_content = (TextView) view.findViewById(R.id.tx_moment_content);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.moment_img:
			Moment moment = (Moment) v.getTag();
			if (moment != null) {
				Intent in = new Intent();
				in.setClass(getContext(), CommentListActivity.class);
				in.putExtra("moment", moment);
				getContext().startActivity(in);
			}
			break;
		default:
			break;
		}

	}

}
