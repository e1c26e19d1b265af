/*
 * Contract for objects that set up an item view, its widgets, data and clicks.
 */
package com.jx.app.gym.base;

import android.view.View;

public interface BaseViewDelegate  {
     public void setItemView();
     public void initWidget();
     public void widgetClick(View v);
     public void initData();

}
