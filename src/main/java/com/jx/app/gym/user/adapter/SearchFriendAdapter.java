/*
 * Shows user search results as rows with a name and a round avatar, reading from a SearchUserBean
 * list that the constructor keeps by reference. Avatar images are loaded through the KJBitmap
 * instance taken from AppManager when the adapter is built.
 */
package com.jx.app.gym.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jx.app.gym.app.AppManager;
import com.jx.app.gym.user.R;
import com.jx.app.gym.user.ui.search.SearchUserBean;
import com.jx.app.gym.user.ui.widgets.AvatarRoundImageView;

import org.kymjs.kjframe.KJBitmap;

import java.util.List;

/**
 * 
 * 
 * @ClassName: SearchFriendAdapter
 * @Description:搜索列表好友
 * 
 */
public class SearchFriendAdapter extends BaseAdapter {

	List<SearchUserBean> userList;
	Context context;
	private KJBitmap bitmapHelper;

	public SearchFriendAdapter(Context context, List<SearchUserBean> userList) {
		this.userList = userList;
		this.context = context;
		bitmapHelper = AppManager.getInstance().getKJBitmap();
	}

	@Override
	public int getCount() {
		// The list must not be null, since its size is read without a check.
		return userList.size();
	}

	@Override
	public Object getItem(int position) {
		return userList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		SearchFriendHolder holder;
		// Recycled rows reuse the holder stored in their tag; only new rows are inflated and
		// searched for their views.
		if (convertView != null) {
			holder = (SearchFriendHolder) convertView.getTag();
		} else {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_search_friends, null);
			holder = new SearchFriendHolder();
			holder.nameView = (TextView) convertView.findViewById(R.id.tx_friends_name);
			holder.avatarView = (AvatarRoundImageView) convertView.findViewById(R.id.img_friends);
			convertView.setTag(holder);
		}
		holder.nameView.setText(userList.get(position).getUserName());
		// The avatar is requested on every call, recycled rows included, at a size of 200 by 200.
		bitmapHelper.display(holder.avatarView, userList.get(position).getUserImgURL(), 200, 200);
		return convertView;
	}

	class SearchFriendHolder {
		TextView nameView;
		AvatarRoundImageView avatarView;
	}
}
