/*
 * A list row that inflates a layout with one main image and three detail images. It fetches the
 * app-wide bitmap loader from the AppManager singleton in its constructor.
 */
package com.jx.app.gym.user.ui.item;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.jx.app.gym.app.AppManager;
import com.jx.app.gym.user.R;

public class ItemSportTopic extends LinearLayout {

	private org.kymjs.kjframe.KJBitmap mKJBitmap;

	private ImageView topic_main_img, topic_detail_img1, topic_detail_img2,
			topic_detail_img3;

	public ItemSportTopic(Context context) {
		super(context);
		LayoutInflater.from(getContext()).inflate(R.layout.item_sport_topic,
				this);
		mKJBitmap = AppManager.getInstance().getKJBitmap();

		// These lookups come after inflation because findViewById only finds views once the layout
		// is attached to this row.
		topic_main_img = (ImageView) findViewById(R.id.topic_main_img);
		topic_detail_img1 = (ImageView) findViewById(R.id.topic_detail_img1);
		topic_detail_img2 = (ImageView) findViewById(R.id.topic_detail_img2);
		topic_detail_img3 = (ImageView) findViewById(R.id.topic_detail_img3);

	}

	public void update() {

	}

}
