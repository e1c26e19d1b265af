/*
 * Makes a text view that floats over another view as a movable label, with the label wrapped in
 * its own LinearLayout container, which is what gets added to the screen, moved and clicked.
 * setImageRect records the picture size and window offset and sets the starting position to the
 * picture's centre. show then places the container over the target, using FrameLayout margins
 * taken from that position. The container's touch listener and a Handler are both built around
 * this view, and the package-visible fields are left without accessors.
 */
package com.jx.app.gym.ui.widgets;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 图片上的可拖动标签(文字或录音)。标签放在 txtContainer 里, 叠在目标图片上;
 * 拖动由 BadgeDragListener 处理, 单击延时交给 BadgeClickHandler, 双击删除。
 * 位置都相对图片左上角。
 */
public class BadgeView extends TextView {

	public interface OnBadgeClickListener {
		void onClick(View v);
	}

	/** Labels added on the current picture. */
	public static int mAddLabelCount = 0;

	/**
	 * Package-visible drag bookkeeping with no accessors in this class; the listener and handler
	 * built with this view can reach it.
	 */
	int lastX, lastY, JLeft, JTop;
	/** Picture size and its position in the window (setImageRect). */
	int mWidth, mHeight, contentLeft, contentTop;
	/**
	 * leftPosition/topPosition are the label's offset from the picture's top-left and become the
	 * container's margins in show; the last* pair holds the previous offset.
	 */
	int leftPosition, topPosition, lastXPosition, lastYPosition;
	View clickView;
	boolean doubleClick;
	boolean beRemoved;
	final Handler mHandler = new BadgeClickHandler(this);
	final LinearLayout txtContainer;
	OnBadgeClickListener mBadgeOnClickListener;

	private final View target;
	private int faceTextType;
	private int recordSeconds;
	private String recordFilePath;

	public BadgeView(Context context, View target) {
		super(context);
		this.target = target;
		txtContainer = new LinearLayout(context);
		// The label never sits in the layout by itself: show adds txtContainer, and the container
		// receives the touches.
		txtContainer.addView(this);
		txtContainer.setOnTouchListener(new BadgeDragListener(this));
		// The counter is static, so it goes up once for every BadgeView built, across all
		// pictures.
		mAddLabelCount++;
	}

	/** Size of the picture and its window position (top, then left). New labels start at its centre. */
	public void setImageRect(int width, int height, int top, int left) {
		mWidth = width;
		mHeight = height;
		contentTop = top;
		contentLeft = left;
		// Integer halves round down, so a 601x400 picture starts the label at (300, 200).
		leftPosition = lastXPosition = width / 2;
		topPosition = lastYPosition = height / 2;
	}

	public void setBadgeMargin(int left, int top) {
		FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		lp.leftMargin = left;
		lp.topMargin = top;
		txtContainer.setLayoutParams(lp);
	}

	/** Puts the label over the picture, wrapping the picture in a FrameLayout the first time. */
	public void show() {
		// The container is added only once and never after the label was removed; later calls just
		// make the label visible again.
		if (txtContainer.getParent() == null && !beRemoved) {
			ViewGroup parent = (ViewGroup) target.getParent();
			// Margins only position a child inside a FrameLayout, so a target with any other
			// parent is swapped for a new frame at the same index.
			if (!(parent instanceof FrameLayout)) {
				FrameLayout frame = new FrameLayout(getContext());
				int index = parent.indexOfChild(target);
				ViewGroup.LayoutParams lp = target.getLayoutParams();
				parent.removeView(target);
				// The target keeps its width and height inside the frame, and the frame takes the
				// target's old slot and params, so the surrounding layout is unchanged.
				frame.addView(target, new FrameLayout.LayoutParams(lp.width, lp.height));
				parent.addView(frame, index, lp);
				parent = frame;
			}
			setBadgeMargin(leftPosition, topPosition);
			parent.addView(txtContainer);
		}
		setVisibility(View.VISIBLE);
	}

	public boolean isBeRemoved() {
		return beRemoved;
	}

	public double getTextLeftPostion() {
		return leftPosition;
	}

	public double getTextTopPostion() {
		return topPosition;
	}

	public int getFaceTextType() {
		return faceTextType;
	}

	public void setFaceTextType(int faceTextType) {
		this.faceTextType = faceTextType;
	}

	public int getRecordSeconds() {
		return recordSeconds;
	}

	public void setRecordSeconds(int recordSeconds) {
		this.recordSeconds = recordSeconds;
	}

	public String getRecordFilePath() {
		return recordFilePath;
	}

	public void setRecordFilePath(String recordFilePath) {
		this.recordFilePath = recordFilePath;
	}

	public void setBadgeOnClickListener(OnBadgeClickListener listener) {
		mBadgeOnClickListener = listener;
	}

	public void setMyOnClickListener(View.OnClickListener listener) {
		txtContainer.setOnClickListener(listener);
	}
}
