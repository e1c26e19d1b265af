/*
 * Gallery tile for one club video that shows its title and a 320x180 preview image and opens the
 * video screen from a check button. update stores the video that onClick later attaches to the
 * intent, so a tap before update does nothing.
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

import com.jx.app.gym.app.AppManager;
import com.jx.app.gym.user.R;
import com.jx.app.gym.user.ui.gymhouse.GymHouseVideoActivity;
import com.jx.gym.entity.vid.Video;

import org.kymjs.kjframe.KJBitmap;

public class ItemGymHouseGallery extends LinearLayout implements View.OnClickListener{
	
	/**
	 * Intent extra key for the Video passed to the video screen; the receiving screen must read
	 * the same key.
	 */
	public static final String GYM_HOUSE_VIDEO = "GYM_HOUSE_VIDEO";
	
	private Video mVideo;
	private KJBitmap mKJBitmap;
	
	private TextView tx_video_theme;
	
	private ImageView gym_house_vide_img;
	
	private int lastX = 0;
	private int lastY = 0;
	
    private int lastXPosition = 0;  
    private int lastYPosition = 0;  
      
    private int JLeft = 0;   
    private int JTop = 0;     
      
    private int leftPosition = 0;  
    private int topPosition = 0;     
      
    private int mHeight; 
    private int mWidth; 
	
	public ItemGymHouseGallery(Context context) {
		super(context);
		LayoutInflater.from(getContext()).inflate(
				R.layout.item_gym_house_gallery, this);
		gym_house_vide_img = (ImageView)findViewById(R.id.gym_house_vide_img);
		mKJBitmap = AppManager.getInstance().getKJBitmap();
		
		tx_video_theme = (TextView) findViewById(R.id.tx_video_theme);
		// Only the check-video button opens the video, not the whole tile.
		findViewById(R.id.btn_check_video).setOnClickListener(this);
	}
	
	/**
	 * video must be non-null, since its title is read unconditionally. Extra logging runs only for
	 * positions 0, 1 and 2.
	 */
	public void update(Video video,int position){
		if(position ==0 || 1 ==position || 2 == position){
			Log.d("temp", "########ItemGymHouseGallery video.getPreviewImageName()#######" + video.getPreviewImageName());
			Log.d("temp", "########ItemGymHouseGallery video.getName()#######" + video.getName());
			
			Log.d("temp", "############position#############" + position );
		}
		
		// A null title leaves the previous text, so a reused tile can keep an older video's title.
		if (video.getTitle() != null) {
			tx_video_theme.setText(video.getTitle());
		}
		Log.d("temp", "############video.getId()#############" + video.getId() );
		
		mVideo = video;
		// The preview is requested at 320x180, a 16:9 size.
		mKJBitmap.display(gym_house_vide_img,
				mVideo.getPreviewImageURL(),320,180);
		
	}
	@Override
	public void onClick(View v) {
		if(mVideo!=null){
			Intent intent = new Intent(getContext(),GymHouseVideoActivity.class);
			intent.putExtra(GYM_HOUSE_VIDEO, mVideo);
			getContext().startActivity(intent);
		}
	}
}
