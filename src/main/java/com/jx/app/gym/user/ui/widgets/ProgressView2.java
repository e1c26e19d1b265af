/*
 * Recording progress bar for video capture that redraws from the time elapsed since
 * startRecordTime. Each onDraw reports elapsed whole seconds to recordVideoHandler, fills a bar
 * scaled against mMaxDuration unless recordVideoImageButton reports recording stopped, optionally
 * draws an 8 px tail and always draws a 3-second marker line. setData sets the 15000 ms maximum
 * that onDraw divides by, and setRecordVideoHandler and setRecordVideoImageButton must be called
 * before the first draw because onDraw uses both without null checks. A ProgressAnimHandler
 * message is queued on attach and cleared on detach.
 */
package com.jx.app.gym.user.ui.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;

import com.jx.app.gym.user.R;

public class ProgressView2 extends View {

	
	// 最大时间（毫秒）
    private int mMaxDuration;
    private Paint mProgressPaint;
    private Paint mActivePaint;
    private Paint mPausePaint;
    private Paint mRemovePaint;
    private Paint mThreePaint;
    private int mVLineWidth;

    private static final int HANDLER_INVALIDATE_ACTIVE = 0;
    private static final int HANDLER_INVALIDATE_RECORDING = 1;

    Handler recordVideoHandler;
	private RecordVideoImageButton recordVideoImageButton;
    
	public RecordVideoImageButton getRecordVideoImageButton() {
		return recordVideoImageButton;
	}

	public void setRecordVideoImageButton(
			RecordVideoImageButton recordVideoImageButton) {
		this.recordVideoImageButton = recordVideoImageButton;
	}

	public Handler getRecordVideoHandler() {
		return recordVideoHandler;
	}

	public void setRecordVideoHandler(Handler recordVideoHandler) {
		this.recordVideoHandler = recordVideoHandler;
	}

	private Paint mOverflowPaint;
    boolean mActiveState;

    boolean mProgressChanged;


    /**
     * -1 means not recording; reset restores it, and onDraw then reports 0 seconds and draws no
     * elapsed progress.
     */
    private long startRecordTime = -1;
    boolean mStop;

    /**
     * Built with this view; onAttachedToWindow queues HANDLER_INVALIDATE_ACTIVE on it and
     * onDetachedFromWindow removes pending ones.
     */
    private Handler mHandler = new ProgressAnimHandler(this);

    public ProgressView2(Context context) {
        super(context);
        init();
    }

    public ProgressView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ProgressView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }
    public long getStartRecordTime() {
		return startRecordTime;
	}

	public void setStartRecordTime(long startRecordTime) {
		this.startRecordTime = startRecordTime;
	}

	private void init() {
        mProgressPaint = new Paint();
        mActivePaint = new Paint();
        mPausePaint = new Paint();
        mRemovePaint = new Paint();
        mThreePaint = new Paint();
        mOverflowPaint = new Paint();
        // Width in pixels of the 3-second marker line.
        mVLineWidth = 3;

        mProgressPaint.setColor(getResources().getColor(R.color.light_orang5));
        mProgressPaint.setStyle(Paint.Style.FILL);
        mActivePaint.setColor(getResources().getColor(R.color.white));
        mActivePaint.setStyle(Paint.Style.FILL);
        mPausePaint.setColor(getResources().getColor(R.color.camera_progress_split));
        mPausePaint.setStyle(Paint.Style.FILL);
        mRemovePaint.setColor(getResources().getColor(R.color.red));
        mRemovePaint.setStyle(Paint.Style.FILL);
        mThreePaint.setColor(getResources().getColor(R.color.camera_progress_three));
        mThreePaint.setStyle(Paint.Style.FILL);
        mOverflowPaint.setColor(getResources().getColor(R.color.camera_progress_overflow));
        mOverflowPaint.setStyle(Paint.Style.FILL);

    }

	@Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        int duration = 0;

        boolean overflow = false;
        int max = mMaxDuration;
        // A fresh Message with what 1 is sent on every draw; obj holds whole elapsed seconds by
        // integer division, e.g. 4500 ms gives 4.
        if(startRecordTime != -1){
        	duration = (int) (System.currentTimeMillis() - startRecordTime);
        	Message message = new Message();
        	message.what = 1;
 
        	message.obj = duration/1000;
        	recordVideoHandler.sendMessage(message);
        }else{
        	

        	Message msg = new Message();
        	msg.what = 1;
        	msg.obj = 0;
	        recordVideoHandler.sendMessage(msg);
        }

        // Past the maximum, max becomes the elapsed time, so the ratio is 1 and the bar fills the
        // width: 16000 ms against 15000 draws the full width.
        if (duration > mMaxDuration) {
            overflow = true;
        }
        // 超出最大时长时按已录时长计算，进度条画满
        if (overflow) {
            max = duration;
        }

        int progressWidth = 0;
        if(!recordVideoImageButton.isVideoRecordStoped()){
        	// Example: width 600, duration 6000 and max 15000 give 6000 / 15000 * 600 = 240 px.
        	progressWidth += (int) (duration * 1f / max * width);
        	canvas.drawRect(0, 0, progressWidth, height, mProgressPaint);
        }

        if (mActiveState) {
            int start = progressWidth;
            // Clamped so the 8 px tail stays inside the view: with width 600 and progress 595, the
            // tail starts at 592.
            if (progressWidth + 8 >= width) {
                start = width - 8;
            }
            // 绘制最后的小尾巴
            canvas.drawRect(start, 0, start + 8, getMeasuredHeight(), mActivePaint);
        }




        // Marks the 3-second point: with max 15000 and width 600, 3000 / 15000 * 600 = 120 px.
        int threeX = (int) (3000f / mMaxDuration * width);
        canvas.drawRect(threeX, 0, threeX + mVLineWidth, height, mThreePaint);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Clears mStop and queues the first HANDLER_INVALIDATE_ACTIVE message each time the view
        // is attached.
        mStop = false;
        mHandler.sendEmptyMessage(HANDLER_INVALIDATE_ACTIVE);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Sets mStop and drops queued HANDLER_INVALIDATE_ACTIVE messages; messages with other
        // codes are not removed here.
        mStop = true;
        mHandler.removeMessages(HANDLER_INVALIDATE_ACTIVE);
    }

    public void setData() {
        // Fixes the maximum at 15000 ms and requests a redraw.
        mMaxDuration = 15000;
        invalidate();
    }

    /**
     * 开始拍摄
     */
    public void start() {
        // Only sets mProgressChanged; elapsed time comes from startRecordTime, which callers set
        // separately.
        mProgressChanged = true;
    }

    /**
     * 结束拍摄
     */
    public void stop() {
        mProgressChanged = false;
    }

    /**
     * 复位
     */
    public void reset() {
    	// Returns the bar to the not-recording state; mProgressChanged and mActiveState keep their
    	// values.
    	startRecordTime = -1;
    }

}
