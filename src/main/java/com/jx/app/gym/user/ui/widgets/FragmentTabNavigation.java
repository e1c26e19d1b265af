/*
 * Draws a three-tab bar and keeps its look in step with the selected tab. The constructors inflate
 * the tab layout into this view, and initView binds each tab's label, bottom indicator and button.
 * A selection can come from setCurrentTab in code or from a button click in onClick. Either way
 * the selected label turns orange and the others gray. If setTabIcon has been called, each label's
 * left icon switches between its light and gray version. Only clicks notify the
 * OnTabChangeListener, passing the tab index and the name stored by setTabName.
 */
package com.jx.app.gym.user.ui.widgets;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jx.app.gym.user.R;

/**
 * tab切换组建
 */
public class FragmentTabNavigation extends LinearLayout implements
        View.OnClickListener {

    /**
     * Each tab has a label and a bottom indicator view. After each selection through setCurrentTab
     * or onClick, the selected tab's indicator is VISIBLE and the other two are GONE.
     */
    private View               first_tab_bottom_handle;
    private TextView           tx_first_tab;
    private View               second_tab_bottom_handle;
    private TextView           tx_second_tab;
    private View               third_tab_bottom_handle;
    private TextView           tx_third_tab;
    /**
     * These are the names handed to the listener on a click. They are stored even when null, so a
     * tab whose name was passed as null reports null.
     */
    private String             mTabName1;
    private String             mTabName2;
    private String             mTabName3;

    /**
     * Light drawables are for the selected tab and gray for the others. They are read only while
     * isSetIcon is true, so they matter only after setTabIcon has filled them.
     */
    private int mTabIconRes1Gray = -1;
    private int mTabIconRes1Ligth;
    private int mTabIconRes2Light = -1;
    private int mTabIconRes2Gray = -1;
    private int mTabIconRes3Light = -1;
    private int mTabIconRes3Gray = -1;

    /**
     * Turned on by setTabIcon and never turned off. Until then, selections change only colors and
     * indicators and leave the labels' drawables alone.
     */
    private boolean            isSetIcon     = false;

    /**
     * Each constructor inflates the same layout into this view before initView runs. initView
     * looks the children up by id, so reversing these two steps would leave every field null.
     */
    public FragmentTabNavigation(Context context, AttributeSet attrs,
                                 int defStyle) {
        super(context, attrs, defStyle);
        LayoutInflater.from(getContext()).inflate(
                R.layout.fragment_tab_navigation, this);
        initView();
    }

    public FragmentTabNavigation(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(getContext()).inflate(
                R.layout.fragment_tab_navigation, this);
        initView();
    }

    public FragmentTabNavigation(Context context) {
        super(context);
        LayoutInflater.from(getContext()).inflate(
                R.layout.fragment_tab_navigation, this);
        initView();
    }

    /**
     * The labels and indicators are kept for restyling. The three buttons are only given this view
     * as their click listener, which routes every tap to onClick.
     */
    private void initView() {
        first_tab_bottom_handle = findViewById(R.id.first_tab_bottom_handle);
        second_tab_bottom_handle = findViewById(R.id.second_tab_bottom_handle);
        third_tab_bottom_handle = findViewById(R.id.third_tab_bottom_handle);
        tx_first_tab = (TextView) findViewById(R.id.tx_first_tab);
        tx_second_tab = (TextView) findViewById(R.id.tx_second_tab);
        tx_third_tab = (TextView) findViewById(R.id.tx_third_tab);

        findViewById(R.id.btn_first_tab).setOnClickListener(this);
        findViewById(R.id.btn_second_tab).setOnClickListener(this);
        findViewById(R.id.btn_third_tab).setOnClickListener(this);
    }

    /**
     * 设置tab的名字
     */
    public void setTabName(String tab1, String tab2, String tab3){
        mTabName1 = tab1;
        mTabName2 = tab2;
        mTabName3 = tab3;

        // A null name keeps whatever text the layout already shows for that tab, even though the
        // stored name becomes null.
        if (tab1 != null) {
            tx_first_tab.setText(tab1);
        }
        if (tab2 != null) {
            tx_second_tab.setText(tab2);
        }
        if (tab3 != null) {
            tx_third_tab.setText(tab3);
        }
    }

    /**
     * 设置图标
     */
    public void setTabIcon(int ligth1, int gray1, int ligth2, int gray2,
                           int light3, int gray3) {
        // All six ids are stored before any drawable is applied. Later selections read them from
        // the fields rather than from these parameters.
        isSetIcon = true;
        mTabIconRes1Gray = gray1;
        mTabIconRes1Ligth = ligth1;
        mTabIconRes2Light = ligth2;
        mTabIconRes2Gray = gray2;
        mTabIconRes3Light = light3;
        mTabIconRes3Gray = gray3;
        // These initial icons match a first-tab selection, the same icons setCurrentTab(0) would
        // apply. Text colors and indicators are not touched here.
        setLeftDrawable(mTabIconRes1Ligth, tx_first_tab);
        setLeftDrawable(mTabIconRes2Gray, tx_second_tab);
        setLeftDrawable(mTabIconRes3Gray, tx_third_tab);
    }

    @SuppressWarnings("deprecation")
    private void setLeftDrawable(int ligth1,TextView tx){
        // The id must refer to a real drawable resource. The single-argument getDrawable is the
        // deprecated form, hence the suppressed warning.
        Drawable drawable1 = getResources().getDrawable(ligth1);
        // setCompoundDrawables draws a drawable using its own bounds, so they are set here to the
        // drawable's minimum size. Without bounds the icon would not show.
        drawable1.setBounds(0, 0, drawable1.getMinimumWidth(),
                drawable1.getMinimumHeight());
        // Only the left slot gets a drawable. Passing null for top, right and bottom clears any
        // drawables those sides had.
        tx.setCompoundDrawables(drawable1, null, null, null);
    }

    /**
     * Holds a single listener, which each call to setOnTabChangeListener replaces. While it is
     * null, clicks still restyle the tabs but report nothing.
     */
    private OnTabChangeListener mOnTabChangeListener;

    public interface OnTabChangeListener {

        /**
         * index is 0, 1 or 2 for the first, second or third tab. tabName is the value stored by
         * setTabName and may be null.
         */
        void onTabChange(int index, String tabName);
    }

    public void setOnTabChangeListener(OnTabChangeListener l){
        mOnTabChangeListener = l;
    }

    /**
     * Valid indices are 0 to 2, and any other value changes nothing. This path never calls the
     * listener, so code that switches tabs here must handle the change itself.
     */
    public void setCurrentTab(int index) {
        switch (index) {
            case 0:
                tx_first_tab.setTextColor(getResources().getColor(R.color.light_orang3));
                tx_second_tab.setTextColor(getResources().getColor(R.color.light_gray6));
                tx_third_tab.setTextColor(getResources().getColor(R.color.light_gray6));

                if (isSetIcon) {
                    setLeftDrawable(mTabIconRes1Ligth, tx_first_tab);
                    setLeftDrawable(mTabIconRes2Gray, tx_second_tab);
                    setLeftDrawable(mTabIconRes3Gray, tx_third_tab);
                }
                first_tab_bottom_handle.setVisibility(View.VISIBLE);
                second_tab_bottom_handle.setVisibility(View.GONE);
                third_tab_bottom_handle.setVisibility(View.GONE);
                break;
            case 1:
                tx_first_tab.setTextColor(getResources().getColor(R.color.light_gray6));
                tx_second_tab.setTextColor(getResources().getColor(R.color.light_orang3));
                tx_third_tab.setTextColor(getResources().getColor(R.color.light_gray6));
                if (isSetIcon) {
                    setLeftDrawable(mTabIconRes1Gray, tx_first_tab);
                    setLeftDrawable(mTabIconRes2Light, tx_second_tab);
                    setLeftDrawable(mTabIconRes3Gray, tx_third_tab);
                }
                first_tab_bottom_handle.setVisibility(View.GONE);
                second_tab_bottom_handle.setVisibility(View.VISIBLE);
                third_tab_bottom_handle.setVisibility(View.GONE);
                break;
            case 2:
                tx_first_tab.setTextColor(getResources().getColor(R.color.light_gray6));
                tx_second_tab.setTextColor(getResources().getColor(R.color.light_gray6));
                tx_third_tab.setTextColor(getResources().getColor(R.color.light_orang3));
                if (isSetIcon) {
                    setLeftDrawable(mTabIconRes1Gray, tx_first_tab);
                    setLeftDrawable(mTabIconRes2Gray, tx_second_tab);
                    setLeftDrawable(mTabIconRes3Light, tx_third_tab);
                }
                first_tab_bottom_handle.setVisibility(View.GONE);
                second_tab_bottom_handle.setVisibility(View.GONE);
                third_tab_bottom_handle.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    /**
     * Each case repeats the styling of the matching setCurrentTab index, then notifies the
     * listener. Clicking the tab that is already selected still fires the callback. A change to
     * one branch's styling has to be made in both methods to keep them consistent.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_first_tab:
                tx_first_tab.setTextColor(getResources().getColor(R.color.light_orang3));
                tx_second_tab.setTextColor(getResources().getColor(R.color.light_gray6));
                tx_third_tab.setTextColor(getResources().getColor(R.color.light_gray6));
                if (isSetIcon) {
                    setLeftDrawable(mTabIconRes1Ligth, tx_first_tab);
                    setLeftDrawable(mTabIconRes2Gray, tx_second_tab);
                    setLeftDrawable(mTabIconRes3Gray, tx_third_tab);
                }
                first_tab_bottom_handle.setVisibility(View.VISIBLE);
                second_tab_bottom_handle.setVisibility(View.GONE);
                third_tab_bottom_handle.setVisibility(View.GONE);
                // The listener is called only after the restyling, so it sees the new selection
                // already drawn.
                if (mOnTabChangeListener != null) {
                    mOnTabChangeListener.onTabChange(0, mTabName1);
                }
                break;
            case R.id.btn_second_tab:
                tx_first_tab.setTextColor(getResources().getColor(R.color.light_gray6));
                tx_second_tab.setTextColor(getResources().getColor(R.color.light_orang3));
                tx_third_tab.setTextColor(getResources().getColor(R.color.light_gray6));
                if (isSetIcon) {
                    setLeftDrawable(mTabIconRes1Gray, tx_first_tab);
                    setLeftDrawable(mTabIconRes2Light, tx_second_tab);
                    setLeftDrawable(mTabIconRes3Gray, tx_third_tab);
                }

                first_tab_bottom_handle.setVisibility(View.GONE);
                second_tab_bottom_handle.setVisibility(View.VISIBLE);
                third_tab_bottom_handle.setVisibility(View.GONE);
                if (mOnTabChangeListener != null) {
                    mOnTabChangeListener.onTabChange(1, mTabName2);
                }
                break;
            case R.id.btn_third_tab:
                tx_first_tab.setTextColor(getResources().getColor(R.color.light_gray6));
                tx_second_tab.setTextColor(getResources().getColor(R.color.light_gray6));
                tx_third_tab.setTextColor(getResources().getColor(R.color.light_orang3));
                if (isSetIcon) {
                    setLeftDrawable(mTabIconRes1Gray, tx_first_tab);
                    setLeftDrawable(mTabIconRes2Gray, tx_second_tab);
                    setLeftDrawable(mTabIconRes3Light, tx_third_tab);
                }
                first_tab_bottom_handle.setVisibility(View.GONE);
                second_tab_bottom_handle.setVisibility(View.GONE);
                third_tab_bottom_handle.setVisibility(View.VISIBLE);
                if (mOnTabChangeListener != null) {
                    mOnTabChangeListener.onTabChange(2, mTabName3);
                }
                break;
            default:
                break;
        }
    }

}
