/*
 * Lists club equipment. The constructor sets a GetClubEquimentListTask built from the given
 * request on BaseXListAdapter, and each ClubEquiment is shown in a new ItemEquiment filled by
 * update.
 */
package com.jx.app.gym.user.adapter;

import android.content.Context;

import com.jx.app.gym.adapter.base.BaseXListAdapter;
import com.jx.app.gym.request.GetClubEquimentListTask;
import com.jx.app.gym.thirdwidget.xlistview.XListView;
import com.jx.app.gym.user.ui.item.ItemEquiment;
import com.jx.gym.co.club.GetClubEquimentListRequest;
import com.jx.gym.co.club.GetClubEquimentListResponse;
import com.jx.gym.entity.club.ClubEquiment;

//器械详情列表
public class EquipmentList extends BaseXListAdapter<GetClubEquimentListRequest, GetClubEquimentListResponse , ClubEquiment, ItemEquiment, GetClubEquimentListTask> {

	public EquipmentList( Context context, XListView listView, GetClubEquimentListRequest request) {
		super(context, listView);
		setRequestTask(new GetClubEquimentListTask(context, request));
	}

	@Override
	public ItemEquiment createItem(Context context, ClubEquiment item,int position, boolean isReused) {	
		// There is no view-reuse logic here; a new row is made on every createItem call.
		return new ItemEquiment(context);
	}

	@Override
	public void bindItem(ItemEquiment itemFrame, ClubEquiment item,int position, boolean isReused) {
		itemFrame.update(item);
	}
}
