/*
 * A text view that always reports itself as focused, so a marquee set on it keeps scrolling even
 * without real focus.
 */
package com.jx.app.gym.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;

public class AlwaysMarqueeTextView extends CustomTextView {
	  public AlwaysMarqueeTextView(Context context) {
	        super(context);
	    }
	    public AlwaysMarqueeTextView(Context context, AttributeSet attrs) {
	        super(context, attrs);
	    }
	    public AlwaysMarqueeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
	        super(context, attrs, defStyleAttr);
	    }
	    /**
	     * TextView runs its marquee only while focused, so answering true here starts it anyway.
	     */
	    @Override
	    public boolean isFocused() {
	        return true;
	    }
}
