/*
 * A GridView that measures itself tall enough to show all of its rows instead of limiting its
 * height.
 */
package com.jx.app.gym.user.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class MyGridView extends GridView {
public MyGridView(Context context, AttributeSet attrs) {  
        super(context, attrs);  
    }  
  
    public MyGridView(Context context) {  
        super(context);  
    }  
  
    public MyGridView(Context context, AttributeSet attrs, int defStyle) {  
        super(context, attrs, defStyle);  
    }  
  
    @Override  
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {  
       // 高度按最大值测量，使全部条目都展开显示
       int hv = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE>>2,MeasureSpec.AT_MOST);
// Integer.MAX_VALUE>>2 fits in the size bits of a MeasureSpec. AT_MOST lets the grid take only the
// height its rows need.
super.onMeasure(widthMeasureSpec, hv);
    }  

}
