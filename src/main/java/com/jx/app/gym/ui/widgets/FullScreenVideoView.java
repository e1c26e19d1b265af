/*
 * VideoView that sizes itself to keep the aspect ratio of the video dimensions given through its
 * setters, shrinking one side to fit the space the parent allows. Until both dimensions are
 * positive, it measures as getDefaultSize would.
 */
package com.jx.app.gym.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

public class FullScreenVideoView extends VideoView{
	 
	// 用来保存视频的宽高
    private int videoWidth;  
    /**
     * Both start at 0. A value of zero or less in either one turns off the ratio logic in
     * onMeasure.
     */
    private int videoHeight;  
	
	public FullScreenVideoView(Context context) {
		super(context);
	}
	
	public FullScreenVideoView(Context context, AttributeSet sttrs) {
		super(context, sttrs);
	}
	
	public FullScreenVideoView(Context context, AttributeSet sttrs, int style) {
		super(context, sttrs, style);
	}
	
    /* 
     * 重写 onMeasure() 方法，更改视频的播放大小 
     */  
    @Override  
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {  
      
        int width = getDefaultSize(videoWidth, widthMeasureSpec);  
        int height = getDefaultSize(videoHeight, heightMeasureSpec);  
        if (videoWidth > 0 && videoHeight > 0) {  
            // Cross-multiplying compares the two ratios without division. For example, video
            // 1920x1080 in 1000x1000 gives 1920000 > 1080000, so height becomes 1000*1080/1920 =
            // 562 and width stays 1000.
            if ( videoWidth * height  > videoHeight * width ) {  
                height = width * videoHeight / videoWidth;  
            } else if ( videoWidth * height  < videoHeight * width ) {  
                // A taller video keeps the height and narrows the width; when the ratios are
                // equal, neither side changes.
                width = height * videoWidth / videoHeight;  
            }  
        }  
        setMeasuredDimension(width, height);  


    } 
    
    public int getVideoWidth() {
		return videoWidth;
	}
	public void setVideoWidth(int videoWidth) {
		this.videoWidth = videoWidth;
	}
	public int getVideoHeight() {
		return videoHeight;
	}
	public void setVideoHeight(int videoHeight) {
		this.videoHeight = videoHeight;
	}
    
}
