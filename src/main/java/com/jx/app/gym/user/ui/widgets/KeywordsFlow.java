/*
 * Scatters up to five labels across the view as colored, randomly sized text and moves them in and
 * out with animations. feedKeyword fills the label list. go2Show picks the in and out animation
 * types, animates the current views away in disapper, then builds and places new ones in show.
 * show gives each label its own random column and row slot, and attach2Screen places labels
 * nearest the vertical center first. Each label's placement travels as an int array in a TagHolder
 * set as the view's tag. onGlobalLayout supplies the width and height that show needs.
 */
package com.jx.app.gym.user.ui.widgets;

import android.content.Context;
import android.graphics.Paint;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.jx.app.gym.app.AppManager;
import com.jx.app.gym.user.R;
import com.jx.app.gym.user.ui.release.LocalLabel;

import java.util.LinkedList;
import java.util.Random;
import java.util.Vector;

/**
 * 搜索界面飘动效果
 * 
 */
public class KeywordsFlow extends FrameLayout implements
		ViewTreeObserver.OnGlobalLayoutListener {
	/**
	 * ANIMATION_IN and ANIMATION_OUT are the flags go2Show accepts. The other four values select a
	 * motion in getAnimationSet: types 1 and 3 bring a label in, types 2 and 4 take it out.
	 */
	public static final int ANIMATION_OUT = 2;
	public static final int ANIMATION_IN = 1;
	public static final int OUTSIDE_TO_LOCATION = ANIMATION_IN;
	public static final int LOCATION_TO_OUTSIDE = ANIMATION_OUT;
	public static final int CENTER_TO_LOCATION = 3;
	public static final int LOCATION_TO_CENTER = 4;
	/**
	 * Indexes into each label's layout array: left x, top y, measured text width, and vertical
	 * distance from the center line.
	 */
	public static final int IDX_DIS_Y = 3;
	public static final int IDX_TXT_LENGTH = 2;
	public static final int IDX_Y = 1;
	public static final int IDX_X = 0;
	/**
	 * Text sizes are in sp, and show draws each label's size from 12 to 18 inclusive.
	 */
	public static final int TEXT_SIZE_MAX = 18;
	public static final int TEXT_SIZE_MIN = TEXT_SIZE_MAX - 6;
	public static final int MAX = 5;
	public static final long ANIM_DURATION = 800;
	/**
	 * Set when show actually lays out labels. go2Show compares against it so a new round cannot
	 * start while the last one is still animating.
	 */
	private long lastStartAnimationTime = 0l;
	private long animDuration = ANIM_DURATION;
	/**
	 * width is the measured width of this view. height is always 110 dp converted to pixels, not
	 * the measured height.
	 */
	private int height;
	private int width;
	private Random random = new Random();
	private int txtAnimInType;
	private int txtAnimOutType;
	/**
	 * go2Show sets this and show clears it once it draws. Layout passes that call show therefore
	 * draw only while a go2Show request is pending.
	 */
	private boolean enableShow;

	private Vector<LocalLabel> vecKeywords;

	private OnClickListener itemClickListener;

	/**
	 * These fields are static, so every instance shares them and each init replaces them. The same
	 * animation objects are then added to many AnimationSets.
	 */
	private static ScaleAnimation animScaleNormal2Large;
	private static ScaleAnimation animScaleLarge2Normal;
	private static ScaleAnimation animScaleNormal2Zero;
	private static ScaleAnimation animScaleZero2Normal;
	private static AlphaAnimation animAlpha2Opaque;
	private static AlphaAnimation animAlpha2Transparent;
	private static Interpolator interpolator;

	public KeywordsFlow(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	public KeywordsFlow(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public KeywordsFlow(Context context) {
		super(context);
		init();
	}

	private void init() {
		// Sized for MAX labels, the cap that feedKeyword enforces.
		vecKeywords = new Vector<LocalLabel>(MAX);
		// Registers for layout passes so onGlobalLayout can record the size once it is known.
		getViewTreeObserver().addOnGlobalLayoutListener(this);
		interpolator = AnimationUtils.loadInterpolator(getContext(),
				android.R.anim.decelerate_interpolator);
		animAlpha2Opaque = new AlphaAnimation(0, 1);// 透明到不透明
		animAlpha2Transparent = new AlphaAnimation(1, 0);// 不透明到透明

		animScaleLarge2Normal = new ScaleAnimation(2, 1, 2, 1);// 从2到1
		animScaleNormal2Large = new ScaleAnimation(1, 2, 1, 2);// 从1到2

		animScaleZero2Normal = new ScaleAnimation(0, 1, 0, 1);// 从0到1
		animScaleNormal2Zero = new ScaleAnimation(1, 0, 1, 0);// 从1到0
	}

	public long getDuration() {
		return animDuration;
	}

	public void setDuration(long duration) {
		animDuration = duration;
	}

	/**
	 * Appends only while fewer than MAX labels are held, and returns false once the list is full.
	 * Duplicates are not checked.
	 */
	public boolean feedKeyword(LocalLabel key) {
		if (vecKeywords.size() < MAX) {
			return vecKeywords.add(key);
		}

		return false;
	}

	/**
	 * Returns false without doing anything if called again within animDuration ms. With the
	 * default 800, a call 500 ms after the last round is ignored. A goFlag other than ANIMATION_IN
	 * or ANIMATION_OUT keeps the previous animation types. If show cannot draw yet, such as before
	 * the first layout, enableShow stays true and the next onGlobalLayout draws.
	 */
	public boolean go2Show(int goFlag) {

		long timeInterval = System.currentTimeMillis() - lastStartAnimationTime;

		if (timeInterval > animDuration) {// 防止还没结束就再次启动...
			enableShow = true;
			if (goFlag == ANIMATION_IN) {
				txtAnimInType = OUTSIDE_TO_LOCATION;
				txtAnimOutType = LOCATION_TO_CENTER;
			} else if (goFlag == ANIMATION_OUT) {
				txtAnimInType = CENTER_TO_LOCATION;
				txtAnimOutType = LOCATION_TO_OUTSIDE;
			}

			// The old views are animated out before the new ones are added, so both sets animate
			// at the same time.
			disapper();
			return show();
		}

		return false;
	}

	
    private void disapper() {
        int centerX = width >> 1;
        int centerY = height >> 1;
        int childCount = getChildCount();

        // The loop runs backwards because removeView shifts the indices of later children.
        for (int i = childCount - 1; i >= 0; i--) {
            final TextView txtView = (TextView) getChildAt(i);
            // A view already hidden by an earlier round is removed at once instead of being
            // animated again.
            if (txtView.getVisibility() == View.GONE) {
                removeView(txtView);
                continue;
            }

            LayoutParams lp = (LayoutParams) txtView.getLayoutParams();
            // The out animations read only x, y and text width, so a three-slot array is enough
            // here.
            int[] t = new int[3];
            t[0] = lp.leftMargin;
            t[1] = lp.topMargin;
            t[2] = txtView.getWidth();

            AnimationSet as = getAnimationSet(t, centerX, centerY, txtAnimOutType);
            txtView.startAnimation(as);
            as.setAnimationListener(new AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // The view is removed only when its out animation ends, so it stays on screen
                    // for the whole motion.
                    txtView.setVisibility(View.GONE);
                    removeView(txtView);
                }
            });
        }
    }

	private boolean show() {
		// Returns false when the size is not yet known, the label list is empty, or no go2Show
		// request is pending.
		if (width <= 0 || height <= 0 || vecKeywords == null
				|| vecKeywords.size() <= 0 || enableShow == false) {
			return false;
		}

		enableShow = false;
		lastStartAnimationTime = System.currentTimeMillis();
		int centerX = width >> 1;
		int centerY = height >> 1;
		int txtViewCount = vecKeywords.size();

		// The view is split into one column and one row slot per label. With a width of 1000, a
		// height of 330 and 4 labels, partW is 250 and partH is 82.
		int partW = width / txtViewCount;
		int partH = height / txtViewCount;

		Log.d("ANDROID_LAB", "--------------------------width=" + width
				+ " height=" + height + "  xItem=" + partW + " yItem=" + partH
				+ "---------------------------");

		LinkedList<Integer> listX = new LinkedList<Integer>();
		LinkedList<Integer> listY = new LinkedList<Integer>();

		// Continuing that example, the x slots are 0, 250, 500 and 750, and the y slots are 20,
		// 102, 184 and 266. Each y is offset by a quarter of partH.
		for (int idx = 0; idx < txtViewCount; idx++) {
			listX.add(partW * idx);
			listY.add(idx * partH + (partH >> 2));
			Log.e("Search", "ListX:" + partW * idx + "#listY:" + (idx * partH + (partH >> 2)));
		}

		LinkedList<TextView> txtListBefCenter = new LinkedList<TextView>();
		LinkedList<TextView> txtListAftCenter = new LinkedList<TextView>();

		for (int i = 0; i < txtViewCount; ++i) {
			LocalLabel key = vecKeywords.get(i);
			String keyName = key.getName() + "[" + key.getMomentCount() + "]";
			// The color is always fully opaque, and because the random part stays below 0x77FFFF
			// its red component is at most 0x77.
			int color = 0xff000000 | random.nextInt(0x77FFFF);
			// Each label removes one random x slot and one random y slot. No two labels in a round
			// share a column or a row.
			int[] t = randomXY(random, listX, listY, partW);
			float size = TEXT_SIZE_MIN
					+ random.nextInt(TEXT_SIZE_MAX - TEXT_SIZE_MIN + 1);

			TextView txtView = new TextView(getContext());
			txtView.setOnClickListener(itemClickListener);
			setText(txtView,keyName);
			txtView.setTextColor(color);
			txtView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
			txtView.setGravity(Gravity.CENTER);
			Paint paint = txtView.getPaint();
			// Measured after setTextSize, so the width reflects this label's chosen size.
			int w = (int) Math.ceil(paint.measureText(keyName));
			t[IDX_TXT_LENGTH] = w;
			// A label running past width minus half a column is pulled left. For example, with
			// width 1000, partW 250, x 750 and text width 200, the right edge 950 exceeds 875, so
			// x becomes 550 plus a random value from 0 to 124.
			if (t[IDX_X] + w > width - (partW >> 1)) {
				t[IDX_X] = width - w - partW + random.nextInt(partW >> 1);
			} else if (t[IDX_X] == 0) {
				t[IDX_X] = Math.max(random.nextInt(partW), partW / 3);
			}

			t[IDX_DIS_Y] = Math.abs(t[IDX_Y] - centerY);
			TagHolder holder = new TagHolder();
			holder.layout = t;
			holder.label = key;

			txtView.setTag(holder);
			// Labels exactly on the center line go to the upper group. Each group is placed
			// separately.
			if (t[IDX_Y] > centerY) {
				txtListAftCenter.add(txtView);
			} else {
				txtListBefCenter.add(txtView);
			}

		}

		attach2Screen(txtListBefCenter, centerX, centerY, partH);
		attach2Screen(txtListAftCenter, centerX, centerY, partH);

		return true;
	}

	private void setText(TextView view, String txt) {
		SpannableStringBuilder spannableBuilder = new SpannableStringBuilder(txt);
		ForegroundColorSpan fgSpan = new ForegroundColorSpan(AppManager
				.getInstance().getResources().getColor(R.color.light_gray6));
		
		// Greys the "[count]" suffix. lastIndexOf finds the appended suffix, so brackets inside
		// the name do not move the span.
		spannableBuilder.setSpan(fgSpan, txt.lastIndexOf("["), txt.lastIndexOf("]") + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		view.setText(spannableBuilder);
	}
	
    /**
     * Places labels in order of distance from the center line, nearest first. For each one it
     * looks back at already placed labels on the same side whose x ranges overlap. If none
     * overlaps, or the nearest overlap is more than partH away, the label moves toward the center
     * by part of the spare gap. Each label is then added at its margins and started with the in
     * animation.
     */
    private void attach2Screen(LinkedList<TextView> txtList, int centerX, int centerY, int partH) {

        int length = txtList.size();
        sortXYList(txtList, length);

        for (int i = 0; i < length; i++) {
            TextView txtView = txtList.get(i);
            int[] t = ((TagHolder) txtView.getTag()).layout; // 当前的定位

            int p1 = t[IDX_Y] - centerY;// 当前的位置
            int dis = Math.abs(p1);

            for (int j = i - 1; j >= 0; j--) { // 布局改进算法,优先使远离中心点的词语上下间隔开
                int[] t2 = ((TagHolder) txtList.get(j).getTag()).layout; // 已经布局的点
                int x = t2[IDX_X];
                int x2 = t2[IDX_X] + t2[IDX_TXT_LENGTH];

                int p2 = t2[IDX_Y] - centerY;
                // 如果点在垂直或水平上一个为正一个为负
                if (p2 * p1 <= 0)
                    continue;
                if (!isXMixed(x, x2, t[IDX_X], t[IDX_X] + t[IDX_TXT_LENGTH]))
                    continue;// 没有水平重合,不用考虑布局了

                // dis becomes the vertical gap to the nearest overlapping label already placed,
                // which decides whether there is room to move closer.
                dis = Math.abs(t[IDX_Y] - t2[IDX_Y]);
                if (dis > partH) {
                    break;
                }

                // Close to an overlapping label, a label off the center line keeps its position. A
                // label exactly on the line keeps dis, which is at most partH here, so it is not
                // moved either.
                if (Math.abs(t[IDX_Y] - centerY) > 0) {
                    dis = 0;
                }

                break;
            }

            if (dis > partH) {// 如果两标签垂直距离大于partH,则表明可以调整一下位置优先使其按序远离中心点
                dis = dis - partH;
                // The sign factor always moves the label toward the center. For example, y 266,
                // center 165 and partH 82 with no overlap give dis 101, spare 19, and a shift of 9
                // to 18, leaving y between 248 and 257.
                int offsetY = Math.max(random.nextInt(dis), dis >> 1)
                        * (t[IDX_Y] - centerY) / Math.abs((t[IDX_Y] - centerY));
                t[IDX_Y] = t[IDX_Y] - offsetY;
                t[IDX_DIS_Y] = Math.abs(t[IDX_Y] - centerY);

                // After a move the first i + 1 entries are sorted again by their new distances.
                sortXYList(txtList, i + 1);
            }

            // The view is placed by top-left margins inside this FrameLayout, so the layout
            // array's x and y are pixel offsets from the top-left corner.
            LayoutParams lp = new LayoutParams(
                    LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            lp.gravity = Gravity.LEFT | Gravity.TOP;
            lp.leftMargin = t[IDX_X];
            lp.topMargin = t[IDX_Y];

            addView(txtView, lp);
            AnimationSet as = getAnimationSet(t, centerX, centerY, txtAnimInType);

            txtView.startAnimation(as);// 开始动画
        }
    }
	
	/**
	 * Combines a fade, a scale and a translation of the given type, all running for animDuration
	 * ms with the shared decelerate interpolator. A type outside 1 to 4 gives only the timing,
	 * with no motion.
	 */
	public AnimationSet getAnimationSet(int[] t, int centerX, int centerY,
			int type) {
		AnimationSet as = new AnimationSet(true);
		as.setInterpolator(interpolator);
		if (type == OUTSIDE_TO_LOCATION) {
			as.addAnimation(animAlpha2Opaque);
			as.addAnimation(animScaleLarge2Normal);
			// Additive operators bind tighter than shifts, so the start offset is twice the
			// distance from the label's middle to the view center. The label therefore flies in
			// from beyond its own position, starting at double size.
			as.addAnimation(new TranslateAnimation(
					(t[IDX_X] + (t[IDX_TXT_LENGTH] >> 1)) - centerX << 1, 0, t[IDX_Y]
							- centerY << 1, 0));
		} else if (type == 2) {
			as.addAnimation(animAlpha2Transparent);
			as.addAnimation(animScaleNormal2Large);
			as.addAnimation(new TranslateAnimation(0, (t[IDX_X] + (t[IDX_TXT_LENGTH] >> 1))
							- centerX << 1, 0, t[IDX_Y] - centerY << 1));
		} else if (type == 4) {
			as.addAnimation(animAlpha2Transparent);
			as.addAnimation(animScaleNormal2Zero);
			// Moves the label's top-left corner onto the view center while it shrinks to nothing.
			// Type 3 runs the same path in reverse.
			as.addAnimation(new TranslateAnimation(0, -t[IDX_X] + centerX, 0,
					-t[IDX_Y] + centerY));
		} else if (type == 3) {
			as.addAnimation(animAlpha2Opaque);
			as.addAnimation(animScaleZero2Normal);
			as.addAnimation(new TranslateAnimation(-t[IDX_X] + centerX, 0,
					-t[IDX_Y] + centerY, 0));
		}
		as.setDuration(animDuration);
		return as;
	}

	// 找到按照离中心远近的排序
	private void sortXYList(LinkedList<TextView> txtList, int end) {
		// An exchange sort over the first end entries, ascending by distance from the center line.
		// Entries beyond end are left as they are.
		for (int i = 0; i < end; i++)
			for (int j = i + 1; j < end; j++) {
				if (((TagHolder) txtList.get(j).getTag()).layout[IDX_DIS_Y] < ((TagHolder) txtList.get(i).getTag()).layout[IDX_DIS_Y]) {
					// swap
					TextView txtView = txtList.get(i);
					txtList.set(i, txtList.get(j));
					txtList.set(j, txtView);
				}
			}
	}

	// 两段x区间是否重合
	private boolean isXMixed(int a1, int a2, int b1, int b2) {
		// The ranges are closed, so touching ends count as overlapping. For example, 0 to 10 and
		// 10 to 20 overlap.
		return (b1 >= a1 && b1 <= a2) || (b2 >= a1 && b2 <= a2)
				|| (a1 >= b1 && a1 <= b2) || (a2 >= b1 && a2 <= b2);
	}

	// view-holder 模式....
	public class TagHolder {
		/**
		 * The label this view was built from, so a click listener can get it back from the view's
		 * tag.
		 */
		LocalLabel label;
		/**
		 * Indexed by the IDX_ constants. show fills all four slots, and attach2Screen may change y
		 * and the distance.
		 */
		int layout[];
	}

	/**
	 * Removes and returns one random entry from each list, which is why slots never repeat within
	 * a round. The width and distance slots are left for the caller.
	 */
	private int[] randomXY(Random r, LinkedList<Integer> listX,
			LinkedList<Integer> listY, int partWidth) {
		int globalXY[] = new int[4];
		int lengthX = listX.size();
		globalXY[0] = listX.remove(r.nextInt(lengthX));
		int lengthY = listY.size();
		globalXY[1] = listY.remove(r.nextInt(lengthY));
		return globalXY;
	}

	/**
	 * Runs on every layout pass but acts only when the recorded size changes. It then calls show,
	 * which draws only if a go2Show request is still pending.
	 */
	@Override
	public void onGlobalLayout() {
		int w = getWidth();
		int h = getHeight();
		if (width != w || height != h) {
			width = w;
			// The comparison above is against this fixed value, not the measured height.
			height = org.kymjs.kjframe.utils.DensityUtils.dip2px(getContext(),110);
			show();
		}
	}

	/**
	 * Returns the held list itself, so changes by the caller affect the next round.
	 */
	public Vector<LocalLabel> getKeywords() {
		return vecKeywords;
	}

	public void rubKeywords() {
		vecKeywords.clear();
	}

	/**
	 * Removes every label at once without the out animation.
	 */
	public void rubAllViews() {
		removeAllViews();
	}

	/**
	 * The listener is attached as each view is created in show. Labels already on screen keep
	 * whichever listener they were given.
	 */
	public void setOnItemClickListener(OnClickListener l) {
		itemClickListener = l;
	}
}
