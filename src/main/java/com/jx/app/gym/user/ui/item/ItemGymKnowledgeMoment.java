/*
 * Shows a label name with up to four thumbnail slots for moments that carry that label. update
 * fills the label text and, for each of the first four moments that has an image or a video, makes
 * the matching slot visible and loads its picture at 200 by 200. Clicking a slot opens
 * CommentListActivity with the moment at that index, and clicking the label opens
 * LabelMomentListActivity with the stored label. Thumbnail clicks read the list kept by update, so
 * update must have been given a non-null list first.
 */
package com.jx.app.gym.user.ui.item;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.jx.app.gym.app.AppManager;
import com.jx.app.gym.ui.widgets.CustomTextView;
import com.jx.app.gym.user.R;
import com.jx.app.gym.user.ui.gymstar.LabelMomentListActivity;
import com.jx.app.gym.user.ui.momentdetails.CommentListActivity;
import com.jx.gym.entity.lbl.Label;
import com.jx.gym.entity.moment.Moment;
import com.jx.gym.entity.vid.Video;
import com.makeramen.roundedimageview.RoundedImageView;
import org.kymjs.kjframe.KJBitmap;

import java.util.List;

/**
 * 健身百科--动态列表样式
 */
public class ItemGymKnowledgeMoment extends LinearLayout implements View.OnClickListener {
	
	private KJBitmap kjBitmap;
	private RoundedImageView img_gym_know_moment1;
	private RoundedImageView img_gym_know_moment2;
	private RoundedImageView img_gym_know_moment3;
	private RoundedImageView img_gym_know_moment4;
	private CustomTextView tx_label;
	/**
	 * Holds the last non-null label passed to update; it stays null if update never got one, and
	 * is then sent as the label extra.
	 */
	private Label mLable;
	private List<Moment> mMomentList;

	public ItemGymKnowledgeMoment(Context context) {
		super(context);
		LayoutInflater.from(getContext()).inflate(
				R.layout.item_gym_knowledge_moment1, this);
		initView();
	}

	/**
	 * The two- and three-argument constructors let the view be inflated from XML; all three
	 * inflate the same layout and call initView.
	 */
	public ItemGymKnowledgeMoment(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater.from(getContext()).inflate(
				R.layout.item_gym_knowledge_moment1, this);
		initView();
	}

	public ItemGymKnowledgeMoment(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		LayoutInflater.from(getContext()).inflate(
				R.layout.item_gym_knowledge_moment1, this);
		initView();
	}

	private void initView() {
		kjBitmap = AppManager.getInstance().getKJBitmap();
		tx_label = (CustomTextView) findViewById(R.id.tx_label);
		img_gym_know_moment1 = (RoundedImageView) findViewById(R.id.img_gym_know_moment1);
		img_gym_know_moment2 = (RoundedImageView) findViewById(R.id.img_gym_know_moment2);
		img_gym_know_moment3 = (RoundedImageView) findViewById(R.id.img_gym_know_moment3);
		img_gym_know_moment4 = (RoundedImageView) findViewById(R.id.img_gym_know_moment4);
		img_gym_know_moment1.setOnClickListener(this);
		img_gym_know_moment2.setOnClickListener(this);
		img_gym_know_moment3.setOnClickListener(this);
		img_gym_know_moment4.setOnClickListener(this);
		tx_label.setOnClickListener(this);
		img_gym_know_moment1.setCornerRadius(5);
		img_gym_know_moment2.setCornerRadius(5);
		img_gym_know_moment3.setCornerRadius(5);
		img_gym_know_moment4.setCornerRadius(5);
	}
	/**
	 * A null label or a null list leaves the earlier label text or moment list as it was, and
	 * update only ever makes slots visible, never hiding one.
	 */
	public void update(Label lable ,List<Moment> momentlist){
		Log.d("temp", "GetHotLabelListWithMomentResponse mGet23453534" + momentlist);
		if(lable != null){
			mLable = lable;
			tx_label.setText(lable.getName()!= null ? lable.getName() : "");
		}
		if(momentlist != null){
			mMomentList = momentlist;
			int count = momentlist.size();
			Moment moment = null;
			// Caps the loop at the four slots, e.g. six moments fill slots 0 to 3, while two
			// moments touch only slots 0 and 1.
			count = count > 4 ? 4 : count;
			for(int i = 0;i < count;i++){
				moment = momentlist.get(i);
				// A moment has media if its image array is non-empty or, failing that, its video
				// list is non-empty; the video list is read only when there is no image, and must
				// then be non-null. A moment without media leaves its slot untouched.
				if((moment.getImageURLs() != null && moment.getImageURLs().length > 0) 
						|| (moment.getVideoList().size() > 0)){
					switch (i) {
					case 0:
						img_gym_know_moment1.setVisibility(VISIBLE);
						// Resource type "IMG" uses the first image URL; any other type uses the
						// preview image of the first video.
						if("IMG".equals(moment.getResourceType())){
							kjBitmap.display(img_gym_know_moment1, moment.getImageURLs()[0], 200, 200);
						}else{
							kjBitmap.display(img_gym_know_moment1, ((Video) moment.getVideoList().get(0)).getPreviewImageURL(), 200, 200);
						}
						break;
					case 1:
						img_gym_know_moment2.setVisibility(VISIBLE);
						if("IMG".equals(moment.getResourceType())){
							kjBitmap.display(img_gym_know_moment2, moment.getImageURLs()[0], 200, 200);
						}else{
							kjBitmap.display(img_gym_know_moment2, ((Video) moment.getVideoList().get(0)).getPreviewImageURL(), 200, 200);
						}
						break;
					case 2:
						img_gym_know_moment3.setVisibility(VISIBLE);
						if("IMG".equals(moment.getResourceType())){
							kjBitmap.display(img_gym_know_moment3, moment.getImageURLs()[0], 200, 200);
						}else{
							kjBitmap.display(img_gym_know_moment3, ((Video) moment.getVideoList().get(0)).getPreviewImageURL(), 200, 200);
						}
						break;
					case 3:
						img_gym_know_moment4.setVisibility(VISIBLE);
						if("IMG".equals(moment.getResourceType())){
							kjBitmap.display(img_gym_know_moment4, moment.getImageURLs()[0], 200, 200);
						}else{
							kjBitmap.display(img_gym_know_moment4, ((Video) moment.getVideoList().get(0)).getPreviewImageURL(), 200, 200);
						}
						break;
					default:
						break;
					}
				}
			}
		}
	}

	@Override
	public void onClick(View v) {
		Moment moment = null;
		switch (v.getId()) {
		case R.id.img_gym_know_moment1:
			// Slot n maps to list index n-1, and the size check leaves moment null when the list
			// is shorter than that slot, so nothing opens.
			if(mMomentList.size() > 0){
				moment = mMomentList.get(0);
			}
			break;
		case R.id.img_gym_know_moment2:
			if(mMomentList.size() > 1){
				moment = mMomentList.get(1);
			}
			break;
		case R.id.img_gym_know_moment3:
			if(mMomentList.size() > 2){
				moment = mMomentList.get(2);
			}
			break;
		case R.id.img_gym_know_moment4:
			if(mMomentList.size() > 3){
				moment = mMomentList.get(3);
			}
			break;
		case R.id.tx_label:
			Intent intent = new Intent(getContext(), LabelMomentListActivity.class);
			intent.putExtra("label", mLable);
			getContext().startActivity(intent);
			break;
		default:
			break;
		}
		// Only the thumbnail cases set moment, so a label click does not also open the comment
		// list.
		if(moment != null){
			Intent intent = new Intent(getContext(), CommentListActivity.class);
			intent.putExtra("moment", moment);// 将动态对象传递给评论的list
			getContext().startActivity(intent);
			
		}
		
	}
}
