/*
 * Shows a swipeable intro of full-screen images, then hands off to login. initData reads the
 * ViewPager's private edge-glow objects by reflection and builds one ImageView per drawable in
 * guideImages. An adapter serves those prebuilt views as the pages. Leaving by the start handler
 * or the back key goes through enterLogin, which opens LoginActivity, stores "issetguide" as true
 * and finishes this screen.
 */
package com.jx.app.gym.user.ui.start;

import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.EdgeEffect;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.jx.app.gym.user.R;
import com.jx.app.gym.user.ui.base.NoLoginBaseActivity;
import com.jx.app.gym.utils.PrefsUtils;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.kymjs.kjframe.ui.BindView;

/**
 * 导航页
 */
public class BaseGuideActivity extends NoLoginBaseActivity implements
		View.OnClickListener {
	private int[] guideImages = { R.drawable.guide_1,
			R.drawable.guide_2, R.drawable.guide_3,  R.drawable.guide_4 };

	@BindView(id = R.id.vp_view)
	private ViewPager viewPager;
	@BindView(id=R.id.tx_bigin)
	ImageView startImage;
	/**
	 * These are the ViewPager's own edge-glow objects, read by reflection in initData; both stay
	 * null if that lookup throws.
	 */
	private EdgeEffect leftEdge;
	EdgeEffect rightEdge;
	private int currentIndex;
	private class GuidePagerAdapter extends PagerAdapter {

		@Override
		public int getCount() {
			return guideViews.size();
		}

		@Override
		public void destroyItem(ViewGroup container, int position,
				Object object) {
			container.removeView((View) object);
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			// The same prebuilt view is returned each time, so destroyItem must remove it from the
			// container before it can be added again.
			View view = guideViews.get(position);
			container.addView(view);
			return view;
		}

		@Override
		public boolean isViewFromObject(View arg0, Object arg1) {
			// Identity works because instantiateItem returns the view itself as the page key.
			return arg0 == arg1;
		}
	}

	List<ImageView> guideViews = new ArrayList<ImageView>();
	private GuidePagerAdapter guideAdapter;

	@Override
	public void initData() {
		super.initData();
		try {
			// getDeclaredField throws when the field is absent; the catch below absorbs that, and
			// the guide still works without the edge objects.
			Field mLeftEdge = viewPager.getClass().getDeclaredField("mLeftEdge");
			Field mRightEdge = viewPager.getClass().getDeclaredField("mRightEdge");
			if (mLeftEdge != null && mRightEdge != null) {
				mLeftEdge.setAccessible(true);
				mRightEdge.setAccessible(true);
				leftEdge = (EdgeEffect) mLeftEdge.get(viewPager);
				rightEdge = (EdgeEffect) mRightEdge.get(viewPager);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		for (int image : guideImages) {
			ImageView iv = new ImageView(this);
			iv.setImageResource(image);
			iv.setScaleType(ImageView.ScaleType.FIT_XY);
			guideViews.add(iv);
		}
		guideAdapter = new GuidePagerAdapter();
		viewPager.setAdapter(guideAdapter);
		initPageListener();
	}
	
	private void initPageListener() {
		viewPager.setOnPageChangeListener(new GuidePageChangeListener(this));
	}

	final void enterLogin() {
		startActivity(new Intent(this, LoginActivity.class));
		// The flag is saved before finish on both exits, including the back key.
		PrefsUtils.putBoolean2(aty, "issetguide", Boolean.valueOf(true));
		finish();
	}

	@Override
	public void setRootView() {
		setContentView(R.layout.activity_base_guide);
	}
	
	public void bigin(View v){
		enterLogin();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			enterLogin();
			// enterLogin has already called finish, so the back press ends this screen either way.
			return false;
		}
		return super.onKeyDown(keyCode, event);
	}
}
