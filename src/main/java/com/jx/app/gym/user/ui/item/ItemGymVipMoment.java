/*
 * Shows one moment in the VIP list: its first picture, how long ago it was posted, and the
 * poster's avatar. update stores the moment and fills the views, while the click listener and the
 * handler are both given this view.
 */
package com.jx.app.gym.user.ui.item;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jx.app.gym.app.AppManager;
import com.jx.app.gym.user.R;
import com.jx.app.gym.utils.DateUtils;
import com.jx.app.gym.utils.GestureListener;
import com.jx.gym.entity.moment.Moment;
import com.jx.gym.entity.vid.Video;
import com.makeramen.roundedimageview.RoundedImageView;
import org.kymjs.kjframe.KJBitmap;

import java.util.Date;

/**
 * vip列表的动态条目
 */
public class ItemGymVipMoment extends LinearLayout{

	private RoundedImageView moment_img;// 显示动态图片
	private KJBitmap mKJBitmap;
	private ImageView img_vip_avatart;// 大V的头像
	private TextView tx_release_time;//显示动态发布的时间
	Moment mMoment;
	protected Handler mHandler = new VipMomentHandler(this);
	GestureListener onTouchListener = new GestureListener();

	public ItemGymVipMoment(Context context) {
		super(context);
		LayoutInflater.from(getContext()).inflate(R.layout.item_gym_vip_moment, this);
		moment_img = (RoundedImageView) findViewById(R.id.moment_img);
		moment_img.setCornerRadius(10);
		mKJBitmap = AppManager.getInstance().getKJBitmap();
		img_vip_avatart = (ImageView) findViewById(R.id.img_vip_avatart);
		tx_release_time = (TextView) findViewById(R.id.tx_release_time);
		moment_img.setOnClickListener(new VipMomentClickListener(this));//点击单张动态图片事件
	}

	public void update(Moment moment) {
		mMoment = moment;
		// Any NullPointerException in this block is caught, so the steps after the failing one are
		// skipped; e.g. a moment with no user still shows its picture and time but leaves the
		// avatar as it was.
		try {
			// Images come first: the first image URL is used when present, otherwise the first
			// video's preview, both requested at 200 by 300; with neither, the picture is left
			// unchanged.
			if ((moment.getImageURLs() != null) && moment.getImageURLs().length > 0) {
				mKJBitmap.display(moment_img, moment.getImageURLs()[0], 200, 300);
			} else if (moment.getVideoList().size() > 0) {
				mKJBitmap.display(moment_img, ((Video) moment.getVideoList().get(0)).getPreviewImageURL(), 200, 300);
			}
			Date date = moment.getCreateTime();
			String time = DateUtils.formatRelativeTime(date);
			tx_release_time.setText(time);
			if(moment.getUser().getHeadImgURL() != null){ 
				AppManager.getInstance().getKJBitmap().display(img_vip_avatart, moment.getUser().getHeadImgURL(), 100, 100);
			}
		} catch (NullPointerException e) {
		}

	}

}
