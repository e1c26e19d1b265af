/*
 * A ScrollView that passes each vertical scroll change to a single listener. onScrollChanged lets
 * ScrollView update its state first. It then forwards t, the new top offset in pixels, to the
 * listener set through setOnMyVerticalScrollListner. The horizontal offset and the old positions
 * are not passed on.
 */
package com.jx.app.gym.user.ui.myself.ScrollView;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * 在垂直方向滚动时回调滚动位置的ScrollView
 */
public class ObservableScrollView extends ScrollView {
    /**
     * Holds one listener. Each call to the setter replaces the previous one.
     */
    private OnMyVerticalScrollListner onMyVerticalScrollListner;

    public ObservableScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ObservableScrollView(Context context) {
        super(context);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        onMyVerticalScrollListner.onScrollChange(t);
    }

    public void setOnMyVerticalScrollListner(OnMyVerticalScrollListner onMyVerticalScrollListner) {
        this.onMyVerticalScrollListner = onMyVerticalScrollListner;
    }

    public interface OnMyVerticalScrollListner {
        void onScrollChange(int t);
    }

}
