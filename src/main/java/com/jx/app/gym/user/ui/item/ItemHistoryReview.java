/*
 * Shows one past competition entry as a name over a full-width background picture, and opens
 * HistoryReviewDetailActivity with that entry when the picture is tapped. update must be called
 * before any tap, because the click passes the stored entry, which is null until then.
 */
package com.jx.app.gym.user.ui.item;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jx.app.gym.app.AppManager;
import com.jx.app.gym.user.R;
import com.jx.app.gym.user.ui.gymknowledge.competition.HistoryReviewDetailActivity;
import com.jx.app.gym.utils.ScreenUtils;
import com.jx.gym.entity.service.ServiceHistoryItem;
import com.makeramen.roundedimageview.RoundedImageView;
import org.kymjs.kjframe.KJBitmap;

public class ItemHistoryReview extends LinearLayout implements View.OnClickListener {
	
	private TextView tx_competition_history_name;
	private RoundedImageView img_history_review_bg;
	
	private KJBitmap kjBitmap;
	private ServiceHistoryItem mServiceHistoryItem;
	

	public ItemHistoryReview(Context context) {
		super(context);
		LayoutInflater.from(getContext()).inflate(R.layout.item_history_review, this);
		img_history_review_bg = (RoundedImageView) findViewById(R.id.img_history_review_bg);
		img_history_review_bg.setCornerRadius(5);
		tx_competition_history_name = (TextView) findViewById(R.id.tx_competition_history_name);
		kjBitmap = AppManager.getInstance().getKJBitmap();
		img_history_review_bg.setOnClickListener(this);
	}
	
	/**
	 * serviceHistoryItem must be non-null, because its name is read right away.
	 */
	public void update(ServiceHistoryItem serviceHistoryItem){
		this.mServiceHistoryItem = serviceHistoryItem;
		tx_competition_history_name.setText(mServiceHistoryItem.getName());
		Log.d("temp", "#######mServiceHistoryItem.getName()############" + mServiceHistoryItem.getName() );
		Log.d("temp", "####### mServiceHistoryItem.getSummary()############" + mServiceHistoryItem.getSummary() );
		
		// Requests the picture at the full screen width and 100 dp high, converted to pixels for
		// this device.
		kjBitmap.display(img_history_review_bg, mServiceHistoryItem.getPictureURL(), AppManager.getInstance().getScreenWidth(), 
				ScreenUtils.dpToPx(getContext(), 100));
	}

	@Override
	public void onClick(View v) {
		Intent intent = null;
		switch (v.getId()) {
		case R.id.img_history_review_bg:
			intent = new Intent(getContext(), HistoryReviewDetailActivity.class);
			// The entry goes under the key "history_deatil", spelled exactly so, and the reader
			// must use that same key.
			intent.putExtra("history_deatil", mServiceHistoryItem);
			getContext().startActivity(intent);
			break;

		default:
			break;
		}
	}

}
