/*
 * Builds a two-tile entrance row from two service records: the left tile shows the first service
 * and opens KnowledgeFqaActivity, and the right tile shows the second and opens
 * KnowledgeMomentListActivity. The constructor binds the two tiles one after the other through one
 * shared set of widget fields, so each initWidget call must be followed by refreshData before the
 * next tile is bound. A click on either tile passes that service's name and id as extras.
 */
package com.jx.app.gym.user.ui.item;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jx.app.gym.app.AppManager;
import com.jx.app.gym.user.R;
import com.jx.app.gym.user.ui.gymstar.KnowledgeFqaActivity;
import com.jx.app.gym.user.ui.gymstar.KnowledgeMomentListActivity;
import com.jx.gym.entity.service.Service;
import com.makeramen.roundedimageview.RoundedImageView;
import com.umeng.socialize.utils.Log;
import org.kymjs.kjframe.KJBitmap;

public class ItemGymKnowledgeEntrance extends LinearLayout implements View.OnClickListener {

	/**
	 * These three widget fields are shared by both tiles and point at whichever tile initWidget
	 * bound last, which after construction is the right tile.
	 */
	private RoundedImageView img_item_entrance;
	private TextView tx_service_name;
	private TextView tx_service_summary;
	private KJBitmap kjBitmap;
	private View subView;
	private Service mService1;
	private Service mService2;

	
	public ItemGymKnowledgeEntrance(Context context,Service service1,Service service2) {
		super(context);
		LayoutInflater.from(getContext()).inflate(R.layout.item_gym_knowledge, this);
		mService1 = service1;
		mService2 = service2;
		kjBitmap = AppManager.getInstance().getKJBitmap();
		
		subView = findViewById(R.id.gym_knowledge_item_left);
		subView.setOnClickListener(this);
		initWidget(subView);
		// service1 must be non-null and have at least one background image URL, because
		// refreshData reads both without checks.
		refreshData(service1);
		
		subView = findViewById(R.id.gym_knowledge_item_right);
		subView.setOnClickListener(this);
		initWidget(subView);
		// With no second service the right tile keeps its layout defaults, and a click on it does
		// nothing.
		if(service2 != null){
			refreshData(service2);
		}
		
	}
	private void initWidget(View view) {
		img_item_entrance = (RoundedImageView)view.findViewById(R.id.img_item_entrance);
		img_item_entrance.setCornerRadius(5);
		tx_service_name = (TextView)view.findViewById(R.id.tx_service_name);
		tx_service_summary = (TextView)view.findViewById(R.id.tx_service_summary);
		
	}
	private void refreshData(Service service) {
		tx_service_name.setText(service.getName());
		tx_service_summary.setText(service.getSummary());
		
		int width = AppManager.getInstance().getScreenWidth();
		// Requests a square image half the screen width on each side from the first background
		// URL, e.g. 540 by 540 on a 1080-pixel-wide screen.
		kjBitmap.display(img_item_entrance, service.getBackgroundImageURLs()[0], width/2, width/2);
	}
	@Override
	public void onClick(View v) {
		Intent intent = null;
		switch (v.getId()) {
		case R.id.gym_knowledge_item_left:
			intent = new Intent(getContext(),KnowledgeFqaActivity.class);
			intent.putExtra("KEY_WORDS_GYM_KNOWLEDGE_SERVICE_NAME", mService1.getName());	
			intent.putExtra("KEY_WORDS_GYM_KNOWLEDGE_SERVICE_ID", mService1.getId());
			if (mService2 != null) {
				Log.d("temp", "##############mService2.getId()mService2.getId()####################" + mService2.getId());
			}
			getContext().startActivity(intent);
			break;
		case R.id.gym_knowledge_item_right:
			if (mService2 == null) {
				break;
			}
			intent = new Intent(getContext(),KnowledgeMomentListActivity.class);
			intent.putExtra("KEY_WORDS_GYM_KNOWLEDGE_SERVICE_NAME", mService2.getName());
			intent.putExtra("KEY_WORDS_GYM_KNOWLEDGE_SERVICE_ID", mService2.getId());
			getContext().startActivity(intent);
		default:
			break;
		}
	}

}
