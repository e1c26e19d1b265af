/*
 * Base click listener for a title bar. Subclasses supply the back and next actions, and onClick
 * picks one by comparing the clicked view's id with the back button and right button ids. A click
 * on any other view runs neither action.
 */
package com.jx.app.gym.ui.widgets;

import android.view.View;

import com.elmelix.jianxiaoxi.R;

public abstract class TitleBarClickListener implements View.OnClickListener
{
    public abstract void onBackClicked();
    public abstract void onNextClicked();
    
    @Override
    public void onClick(View v)
    {
        int id = v.getId();
        
        if (R.id.btn_title_back == id)
        {
            onBackClicked();
        }
        else if (R.id.btn_right == id)
        {
            onNextClicked();
        }
        
        switch (v.getId())
        {
            case R.id.btn_title_back:
                
                break;
                
            default:
                break;
        }
    }
}
