/*
 * Lists clubs in a paged XListView, loading them with a UserClubListLoader built from the given
 * GetUserClubListRequest and showing each Club in an ItemGymHouse. Besides createItem and
 * bindItem, it overrides onPageResponse. That override writes the reported total, and for each
 * returned club its id, business hours, address and city code, to the debug log under the tag
 * temp, then hands the page to the base class.
 */
package com.jx.app.gym.user.adapter;

import android.content.Context;
import android.util.Log;

import com.jx.app.gym.adapter.base.BaseXListAdapter;
import com.jx.app.gym.request.UserClubListLoader;
import com.jx.app.gym.thirdwidget.xlistview.XListView;
import com.jx.app.gym.user.ui.item.ItemGymHouse;
import com.jx.gym.co.club.GetUserClubListRequest;
import com.jx.gym.co.club.GetUserClubListResponse;
import com.jx.gym.entity.club.Club;

import java.util.List;

/**
 * 
 * @ClassName: GymHouseListAdapter 
 * @Description: 健身房列表
 *
 */
public class GymHouseListAdapter extends BaseXListAdapter<GetUserClubListRequest, GetUserClubListResponse, Club,ItemGymHouse,UserClubListLoader> {
		public GymHouseListAdapter(Context context, XListView listView,GetUserClubListRequest req) {
			super(context, listView);
			UserClubListLoader task = new UserClubListLoader(context, req);
			Log.d("temp", "%%%%%%%%%%task%%%%%%task%%%%%%%%%%%%%%%%%%%%%%%%%");
	        setRequestTask(task);
		}

		@Override
		public ItemGymHouse createItem(Context context, Club data, int page, boolean hasData) {
			Log.d("temp", "%%%%%%%%%%getItemView%%%%%%getItemView%%%%%%%%%%%%%%%%%%%%%%%%%"+data);
			ItemGymHouse item=new ItemGymHouse(context);
			return item;
		}

		@Override
		public void bindItem(ItemGymHouse item, Club userClub, int page, boolean hasData) {
			Log.d("temp", "%%%%%%%%%%updateItemView%%%%%%updateItemView%%%%%%%%%%%%%%%%%%%%%%%%%"+userClub);
			// The row method is named updata and takes only the club.
			item.updata(userClub);
		}
		@Override
		public void onPageResponse(GetUserClubListResponse result) {
			Log.d("temp", "%%%%%%%%%%%%%%%%GetUserClubListAdapter result.getTotle()%%%%%%%%%%%%%%%%%%%%%%%%%"+result.getTotle());
			// A null list is allowed: the logged count is then 0 and the loop is skipped.
			List<Club> rows = result.getList();
			Log.d("temp", "%%%%%%%%%%%%%%%%Club result.Club()%%%%%%%%%%%%%%%%%%%%%%%%%"+(rows!=null?rows.size():0));
			if(rows!=null){
				for(Club club : rows){
					Log.d("temp", "%%%%%%%%%%%%%%%%GetUserClubListAdapter%%%%%%%%%%%%%%%%%%%%%%%%%"+club.getClubId());
					Log.d("temp", "%%%%%%%%%%%%%%%%GetUserClubListAdapter%%%%%%%%%%%%%%%%%%%%%%%%%"+club.getBusinessHours());
					Log.d("temp", "%%%%%%%%%%%%%%%%GetUserClubListAdapter%%%%%%%%%%%%%%%%%%%%%%%%%"+club.getAddress());
					Log.d("temp", "%%%%%%%%%%%%%%%%GetUserClubListAdapter%%%%%%%%%%%%%%%%%%%%%%%%%"+club.getCityCode());
					
				}
			}
			
			// This is called after logging so the base class still receives every page unchanged.
			// Without it, the base class's handling of the page would not run.
			super.onPageResponse(result);
		}
}
