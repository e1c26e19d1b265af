/*
 * Implements the refresh header by inflating a layout once in the constructor and caching its
 * arrow, progress bar, hint and time views, so each interface call is a direct setter on one of
 * them. The reported height is fixed at 50 dp converted to pixels for the screen density, not
 * measured from the layout.
 */
package com.jx.app.gym.ui.widgets;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.elmelix.jianxiaoxi.R;

public class RefreshTopView implements RefreshHeader
{
	private Context context;
	private View headerView;
	private ImageView arrowView;
	private ProgressBar progressBar;
	private TextView hintView;
	private int headerHeight;
	private TextView timeView;

	public RefreshTopView(Context context)
	{
		this.context = context;
		initViews();
	}

	/**
	 * 初始化控件
	 */
	private void initViews()
	{
		// With a null parent the inflated view is not attached anywhere and must be added to a
		// container before it can show.
		headerView = LayoutInflater.from(context).inflate(R.layout.refresh_top_item, null);
		arrowView = (ImageView) headerView.findViewById(R.id.head_arrowImageView);
		progressBar = (ProgressBar) headerView.findViewById(R.id.head_progressBar);
		hintView = (TextView) headerView.findViewById(R.id.refresh_hint);
		timeView = (TextView) headerView.findViewById(R.id.refresh_time);
		// 50 dp is 100 px at density 2.0 and 75 px at density 1.5.
		headerHeight=RefreshTopView.dpToPx(context, 50);
	}
	/**
	 * Scales dp by density and adds 0.5 before truncating, which rounds positive results to
	 * nearest: 33 dp at density 1.5 is 49.5, plus 0.5 is 50.0, giving 50.
	 */
	public static int dpToPx(Context context,float dp){
		float density=context.getResources().getDisplayMetrics().density;
		return (int) (density*dp+0.5f);
	}

	@Override
	public View getHeaderView()
	{
		return headerView;
	}

	@Override
	public int getHeaderHeight()
	{
		// Returns the value fixed in initViews; later layout does not change it.
		return headerHeight;
	}

	@Override
	public void setArrowVisibility(int visibility)
	{
		arrowView.setVisibility(visibility);
	}

	@Override
	public void startArrowAnimation(Animation anim)
	{
		arrowView.startAnimation(anim);
	}

	@Override
	public void clearArrowAnimation()
	{
		arrowView.clearAnimation();
	}

	@Override
	public void setProgressVisibility(int visibility)
	{
		progressBar.setVisibility(visibility);
	}

	@Override
	public void setHintText(String text)
	{
		hintView.setText(text);
	}

	@Override
	public void setTimeVisibility(int param) {
		timeView.setVisibility(param);
		
	}
	@Override
	public void setTimeText(String text)
	{
		timeView.setText(text);
	}

	@Override
	public void onStateChanged(int state, boolean backForward) {
		
	}

}
