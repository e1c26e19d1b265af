/*
 * A RelativeLayout that inflates the send-to row layout into itself and keeps references to its
 * title text and avatar image. All three constructors go through init, and the user id is only
 * stored and returned.
 */
package com.jx.app.gym.user.ui.widgets.SortListView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jx.app.gym.user.R;
import com.jx.app.gym.user.ui.widgets.AvatarRoundImageView;

public class SortListItemView extends RelativeLayout
{
	TextView userName;
	AvatarRoundImageView headImgView;
		Context context;
		
	public String getUserId() {
			return userId;
		}

		public void setUserId(String userId) {
			this.userId = userId;
		}

		private String userId;
		
	public SortListItemView(Context context)
	{
		super(context);
		init(context);
	}

	public SortListItemView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		init(context);
	}

	public SortListItemView(Context context, AttributeSet attrs, int defStyleAttr)
	{
		super(context, attrs, defStyleAttr);
		init(context);
	}
	
	private void init(Context context){
		this.context = context;
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);  
		// Passing this as the root attaches the inflated views as children, which is why
		// findViewById on this view finds title and friendAvatar below.
		inflater.inflate(R.layout.item_select_sendto_sort_listview, this);  
		
		userName = (TextView)findViewById(R.id.title);
		headImgView = (AvatarRoundImageView)findViewById(R.id.friendAvatar);
	}
	

}
