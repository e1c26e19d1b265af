/*
 * Adapts a list of SortItem objects to list rows, grouping them under letter headers. getView
 * inflates one of two row layouts chosen by listType and caches the row's child views in a
 * ViewHolder stored as the view's tag. It then fills in name, description, the optional time and
 * moment image, and an avatar or coach image loaded through the shared KJBitmap. A row shows its
 * header only when it is the first item whose sort letters start with its section character, found
 * by a linear scan in getPositionForSection. The list must be non-null and already sorted by sort
 * letters for each header to appear once per group.
 */
package com.jx.app.gym.user.ui.widgets.SortListView;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.jx.app.gym.app.AppManager;
import com.jx.app.gym.user.R;
import com.jx.app.gym.user.ui.widgets.AvatarRoundImageView;
import com.makeramen.roundedimageview.RoundedImageView;
import android.text.TextUtils;
import org.kymjs.kjframe.KJBitmap;

import java.util.List;

public class SortListAdapter extends BaseAdapter implements View.OnClickListener, SectionIndexer
{
	/**
	 * Must not be null while the adapter is used, since getCount and getView read it directly.
	 */
	private List<SortItem> items = null;

	@Override
	public void onClick(View v) {
		
	}
	
	public int getListType() {
		return listType;
	}

	public void setListType(int listType) {
		this.listType = listType;
	}

	/**
	 * Replaces the list and calls notifyDataSetChanged so the view asks for its rows again.
	 */
	public void setItems(List<SortItem> items) {
		this.items = items;
		this.notifyDataSetChanged();
	}

	private Context context;
	private KJBitmap kjBitmap = null;
	private int listType;
	
	public SortListAdapter(Context context, List<SortItem> items)
	{
		this.context = context;
		this.items = items;
		this.kjBitmap = AppManager.getInstance().getKJBitmap();
	}

	public int getCount()
	{
		return items.size();
	}

	public Object getItem(int position)
	{
		return items.get(position);
	}

	public long getItemId(int position)
	{
		return position;
	}

	public View getView(int position, View view, ViewGroup arg2)
	{
		SortItem item = (SortItem) items.get(position);
		ViewHolder holder = null;
		
		// The layout is chosen only when a row is first inflated, so listType should be set before
		// rows are created. A recycled view keeps the layout and holder fields it was built with,
		// and timeView and momentImgView are set only for the type 2 layout.
		if (view == null)
		{
			holder = new ViewHolder();
			// list type 2 shows the student layout with moment image and time
			if(listType == 2){
				view = LayoutInflater.from(context).inflate(R.layout.item_select_student_sort_listview, null);
				holder.momentImgView = (RoundedImageView) view.findViewById(R.id.moment_img);
				holder.momentImgView.setOnClickListener(this);
				
				holder.momentImgView.setCornerRadius(10.0f);
				holder.timeView = (TextView) view.findViewById(R.id.btn_datetime);
			}else{
				view = LayoutInflater.from(context).inflate(R.layout.item_select_sendto_sort_listview, null);
			}
			
			
			holder.titleView = (TextView) view.findViewById(R.id.title);
			
			holder.catalogView = (TextView) view.findViewById(R.id.catalog);
			holder.avatarView = (AvatarRoundImageView) view.findViewById(R.id.friendAvatar);
			holder.coachImgView = (RoundedImageView) view.findViewById(R.id.img_coach);
			holder.descView = (TextView) view.findViewById(R.id.btn_singature);
			
			view.setTag(holder);
		}
		else
		{
			holder = (ViewHolder) view.getTag();
		}

		if(listType == 2){
			holder.timeView.setText(this.items.get(position).getMomentTime());
		}
		
		// Example: with sort letters A, B, B, position 2 has section 66 ('B'), and the first item
		// starting with B is at position 1. So position 2 hides its header while position 1 shows
		// it.
		int section = getSectionForPosition(position);
		
		if(position == getPositionForSection(section)){
			holder.catalogView.setVisibility(View.VISIBLE);
			holder.catalogView.setText(item.getSortLetters());
		}else{
			holder.catalogView.setVisibility(View.GONE);
		}

		holder.titleView.setText(this.items.get(position).getName());
		holder.descView.setText(this.items.get(position).getLastestDesc());
		// TRAINER rows use the square coach image, and all others (also city rows, which have no
		// role code) use the round avatar.
		if("TRAINER".equals(this.items.get(position).getUserRoleCode())){
			holder.coachImgView.setCornerRadius(10.0f);
			holder.coachImgView.setVisibility(View.VISIBLE);
			holder.avatarView.setVisibility(View.GONE);
			kjBitmap.display(holder.coachImgView, this.items.get(position).getHeadURL(), 
					200, 200);
		}else{
			holder.avatarView.setVisibility(View.VISIBLE);
			holder.coachImgView.setVisibility(View.GONE);
			kjBitmap.display(holder.avatarView, this.items.get(position).getHeadURL(), 
					200, 200);
		}
		
		
		// The moment image is hidden when there is no URL, so a recycled row does not keep the
		// image from its previous item.
		if(listType == 2
			&& !TextUtils.isEmpty(this.items.get(position).getMomentImgUrl())){
			kjBitmap.display(holder.momentImgView, this.items.get(position).getMomentImgUrl(), 
					200, 200);
			holder.momentImgView.setVisibility(View.VISIBLE);
		}else if(listType == 2){
			holder.momentImgView.setVisibility(View.GONE);
		}

		return view;

	}

	final static class ViewHolder
	{
		TextView catalogView;
		TextView titleView;
		AvatarRoundImageView avatarView;
		RoundedImageView momentImgView;
		RoundedImageView coachImgView;
		TextView descView;
		public TextView timeView;
	}

	/**
	 * Returns the first character's code as the section, without upper-casing it.
	 */
	public int getSectionForPosition(int position)
	{
		return items.get(position).getSortLetters().charAt(0);
	}

	public int getPositionForSection(int section)
	{
		// Scans from the start on every call, so each header check takes time proportional to the
		// list length; -1 means no item starts with that character.
		for (int i = 0; i < getCount(); i++)
		{
			String sortStr = items.get(i).getSortLetters();
			char firstChar = sortStr.toUpperCase().charAt(0);
			if (firstChar == section)
			{
				return i;
			}
		}

		return -1;
	}
	
	private String toSortLetter(String name)
	{
		String letter = "#";
		
		String pinyin = name.trim().substring(0, 1).toUpperCase();
		
		if(pinyin.matches("[A-Z]")){
			letter = pinyin;
		}else{
			letter = "#";
		}

		return letter;
	}

	@Override
	public Object[] getSections() {
		return null;
	}
}
