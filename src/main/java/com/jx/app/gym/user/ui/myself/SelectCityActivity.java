/*
 * A two-level picker that sets the user's province and city. Started without extras, it loads the
 * province list. Tapping a province restarts this activity with that row under KEY_SELECTION, and
 * the new instance loads that province's cities. Tapping a city, or getting no city block back,
 * saves the choice through updateProCityCode, which sends an UpdateUserProfileRequest and finishes
 * with RESULT_OK on success. mDataList backs the ListView adapter and is refilled from each loaded
 * block.
 */
package com.jx.app.gym.user.ui.myself;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.jx.app.gym.app.AppManager;
import com.jx.app.gym.callback.BaseRequestTask.DataObserver;
import com.jx.app.gym.request.SelectionDataBlockLoader;
import com.jx.app.gym.request.UpdateUserProfileTask;
import com.jx.app.gym.ui.widgets.AppTitleBar;
import com.jx.app.gym.user.R;
import com.jx.app.gym.user.ui.base.MyBaseActivity;
import com.jx.app.gym.user.ui.item.ItemProvinceCity;
import com.jx.gym.co.account.UpdateUserProfileRequest;
import com.jx.gym.co.account.UpdateUserProfileResponse;
import com.jx.gym.co.staticdata.GetSelectionDataBlockRequest;
import com.jx.gym.co.staticdata.GetSelectionDataBlockResponse;
import com.jx.gym.entity.account.User;
import com.jx.gym.entity.staticdata.SelectionDataRow;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.kymjs.kjframe.ui.BindView;
import org.kymjs.kjframe.ui.ViewInject;

public class SelectCityActivity extends MyBaseActivity
{

	@BindView(id = R.id.app_title_bar)
	private AppTitleBar app_title_bar;
	@BindView(id = R.id.list_view)
	private ListView list_view;
	
	/**
	 * Rows from the last loaded block; they are copied into mDataList, which the adapter reads.
	 */
	SelectionDataRow []mArrRow;
	ProCityAdapter mProCityAdapter;
	/**
	 * Province row passed in by the previous instance; it is null on the province level.
	 */
	private SelectionDataRow mProvinceSelection;
	
	private final int SELECTION_PROVINCE = 0; 
	private final int SELECTION_CITY = 1;
	
	private final String KEY_SELECTION = "province_selection";
	List<SelectionDataRow> mDataList = new ArrayList<SelectionDataRow>();
	/**
	 * Decides what a list tap does: open the city level, or save.
	 */
	int mSelectType = SELECTION_PROVINCE;
	
	@Override
	public void initData()
	{
		super.initData();
		app_title_bar.setTitleText("选择省份");
		mProCityAdapter = new ProCityAdapter();
		list_view.setAdapter(mProCityAdapter);
		
		if (getIntent() != null && getIntent().getExtras() != null) 
			mProvinceSelection = (SelectionDataRow) getIntent().getExtras().getSerializable(KEY_SELECTION);
		
        GetSelectionDataBlockRequest request = new GetSelectionDataBlockRequest();
		if (mProvinceSelection != null){
			app_title_bar.setTitleText("选择城市");
			// The block id is built from the province code, e.g. code 44 gives SELECTION_CITY_44.
			request.setStaticBlockID("SELECTION_CITY_" + mProvinceSelection.getCode());
			mSelectType = SELECTION_CITY;
		}
		else {
			request.setStaticBlockID("SELECTION_PROVINCE_1");
			mSelectType = SELECTION_PROVINCE;
		}
		
		SelectionDataBlockLoader loader = new SelectionDataBlockLoader(
				aty, request,
				new DataObserver<GetSelectionDataBlockResponse>()
				{

					@Override
					public void onLoadFinishObserver(
							GetSelectionDataBlockResponse data)
					{
						if (data != null && data.getSelectionDataBlock() != null ) {
							mArrRow = data.getSelectionDataBlock().getDataRows();
							// Cleared first so a reload replaces the rows rather than appending to
							// them.
							mDataList.clear();
							for(int i = 0; i < mArrRow.length; i++) {
								SelectionDataRow row = mArrRow[i]; 
								mDataList.add(row);
							}
							mProCityAdapter.notifyDataSetChanged();
						}
						else{
							// With no block, e.g. a province without cities, the province itself
							// is saved as both province and city; position 1 is past the empty
							// list, so the else branch in updateProCityCode runs.
							updateProCityCode(1, true);
						}
					}

					@Override
					public void onLoadFailObserver(String messageCode,
							String defalutErrorMsg)
					{

					}
				});
		loader.startRequest();

		list_view.setOnItemClickListener(new AdapterView.OnItemClickListener()
				{
					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id)
					{
						switch(mSelectType){
						case SELECTION_PROVINCE:	if (position < mDataList.size()) {
												Intent intent = new Intent(
														aty,
														SelectCityActivity.class);
												
												intent.putExtra(KEY_SELECTION, (Serializable)mDataList.get(position));
												// Forwards this activity's result target to the
												// city-level instance, so its setResult(RESULT_OK)
												// reaches the screen that opened the province list;
												// finish then drops the province level from the back
												// stack.
												intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
		
												startActivity(intent);
												finish();
											}
											break;
										
						case SELECTION_CITY:	updateProCityCode(position, true);	
											break;
						}
					}

				});
	}
	
	/**
	 * Copies the chosen row's code and description into the user, falling back to the province row
	 * when position is outside mDataList. When the list row is missing and no province is set
	 * either, the user record is sent unchanged.
	 */
	final void updateProCityCode(int position, boolean confirm) {
		if (AppManager.getInstance().getUserDetailInfo() != null)
		{
			final User user = AppManager.getInstance().getUserDetailInfo()
					.getUser();		
			UpdateUserProfileRequest request = new UpdateUserProfileRequest();
			if (mDataList != null && mDataList.size() > 0 && position < mDataList.size()) {
				user.setProvinceCode(mProvinceSelection.getCode());
				user.setCityCode(mDataList.get(position).getCode());
				user.setCity(mDataList.get(position).getDescription());
			} else {
				if(mProvinceSelection != null){
					Log.d("temp","######user.setCityCode(mProvinceSelection.getCode())########");
					user.setProvinceCode(mProvinceSelection.getCode());
					user.setCityCode(mProvinceSelection.getCode());
					user.setCity(mProvinceSelection.getDescription());
				}
			}
			request.setUser(user);
			UpdateUserProfileTask task = new UpdateUserProfileTask(aty,
					request,
					new DataObserver<UpdateUserProfileResponse>()
					{

						@Override
						public void onLoadFinishObserver(
								UpdateUserProfileResponse data)
						{
							ViewInject.toast("修改所在地区成功");
							// When this is the city level, the result reaches the original caller
							// through the forwarded result target.
							setResult(RESULT_OK);
							finish();
						}

						@Override
						public void onLoadFailObserver(
								String messageCode, String defalutErrorMsg)
						{
							// On failure the screen stays open for another tap.
							ViewInject.toast("修改所在地区失败" + defalutErrorMsg);
						}

					});
			task.startRequest();
		}
	}

	@Override
	public void setRootView()
	{
		setContentView(R.layout.activity_select_city);
	}
	
	class ProCityAdapter extends BaseAdapter {

		@Override
		public int getCount()
		{
			return mDataList.size();
		}

		@Override
		public Object getItem(int position)
		{
			return mDataList.get(position);
		}

		@Override
		public long getItemId(int position)
		{
			// Every row reports id 0; clicks are resolved by position.
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent)
		{
			ItemProvinceCity item = null;
			// Reuses a recycled row view, which is always an ItemProvinceCity built here.
			if (convertView == null) {
				item = new ItemProvinceCity(aty);
			} else {
				item = (ItemProvinceCity) convertView;
			}
			item.update(mDataList.get(position));
			return item;
		}
	}
}
