/*
 * Switches the input box background between its active and normal drawables as the edit field
 * gains or loses focus, changing edittext_layout on the primary menu it was built with.
 */
package com.jx.app.gym.ui.widgets.InputMenu;

import android.view.View;

import com.elmelix.jianxiaoxi.R;

class EditFocusListener implements View.OnFocusChangeListener {
   final CommentPrimaryMenu menu;
   
   EditFocusListener(CommentPrimaryMenu menu){
       this.menu = menu;
   }
	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if(hasFocus){
			menu.edittext_layout.setBackgroundResource(R.drawable.input_bar_bg_active);
		}else{
			menu.edittext_layout.setBackgroundResource(R.drawable.input_bar_bg_normal);
			
		}
	}

}
