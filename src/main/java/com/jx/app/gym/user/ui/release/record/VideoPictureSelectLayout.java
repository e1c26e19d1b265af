/*
 * A RelativeLayout that inflates its own child layout and scrolls its content smoothly.
 * smoothScrollTo and smoothScrollBy start a Scroller animation and invalidate the view. The
 * framework then calls computeScroll while drawing, which applies each step until the Scroller
 * finishes.
 */
package com.jx.app.gym.user.ui.release.record;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.Scroller;

import com.jx.app.gym.user.R;

public class VideoPictureSelectLayout extends RelativeLayout{

	Context context;
	private Scroller mScroller;

	public VideoPictureSelectLayout(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		this.context=context;
		// The context is stored before init because init needs it to get the LayoutInflater.
		init();
	}

	public VideoPictureSelectLayout(Context context, AttributeSet attrs) 
	{
		super(context, attrs);
		this.context=context;
		init();
	}

	public VideoPictureSelectLayout(Context context) {
		super(context);
		this.context=context;
		init();
	}
	
	private void init()
	{
		LayoutInflater layoutInflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		layoutInflater.inflate(R.layout.view_video_picture_layout, this);
		mScroller=new Scroller(this.getContext());
	}
	
	/**
	 * 平滑移动
	 */
	public void smoothScrollTo(int destX,int desY)
	{
		// Offsets are measured from the Scroller's final position, not the current scroll. For
		// example, a final x of 100 and a destX of 300 give dx = 200.
		smoothScrollBy(destX-mScroller.getFinalX(), desY-mScroller.getFinalY());
	}
	
	/** 
     * 缓慢滚动指定的距离 
     */  
    public void smoothScrollBy(int dx, int dy)  
    {  
        // Starting from the final position makes a new scroll continue from where an unfinished
        // one would have ended.
        mScroller.startScroll(mScroller.getFinalX(), mScroller.getFinalY(),dx, dy);  
        invalidate();  
    }  
    
    @Override  
    public void computeScroll()   
    {  
        if (mScroller.computeScrollOffset())  
        {  
            scrollTo(mScroller.getCurrX(), mScroller.getCurrY());  
            // Requesting another draw makes computeScroll run again, until computeScrollOffset
            // returns false.
            postInvalidate();  
        }  
        super.computeScroll();  
    }  
}
