/*
 * A HorizontalScrollView that passes each horizontal scroll change to a single listener.
 * onScrollChanged first lets the base class handle the change. It then forwards only l, the new
 * left offset in pixels; the vertical and old offsets are dropped.
 */
package com.jx.app.gym.user.ui.myself.ScrollView;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

public class ObservableHorizontalScrollView  extends HorizontalScrollView{
    /**
     * Holds one listener. Each call to setOnScrollListner replaces the previous one rather than
     * adding another.
     */
    private onMyScrollListner onScrollListner;

    public ObservableHorizontalScrollView(Context context) {
        super(context);
    }

    public ObservableHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ObservableHorizontalScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnScrollListner(onMyScrollListner onScrollListner) {
        this.onScrollListner = onScrollListner;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        onScrollListner.onScrollChange(l);
    }

    /**
     * The implementer receives only the new horizontal scroll offset.
     */
    public interface onMyScrollListner{
        void onScrollChange(int l);

    }
}
