/*
 * Lets the user pick a place to attach to a post and returns it through result code 3. At start, a
 * reverse-geocode query for the stored current coordinates fills the main list with nearby POIs.
 * POIs matching the previously chosen name or address are left out, and the list sits behind a
 * header row that stands for no location. Typing in the search box runs a city-scoped POI search
 * and shows the hits in a second list, which is hidden again when the box is emptied. Each list
 * keeps the POI list its adapter shows (mPoiInfos, mPoiInfoss), so item clicks can read name and
 * address by position.
 */
package com.jx.app.gym.user.ui.release;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.jx.app.gym.app.AppManager;
import com.jx.app.gym.ui.widgets.AppTitleBar;
import com.jx.app.gym.user.R;
import com.jx.app.gym.user.adapter.LocationPoiAdapter;
import com.jx.app.gym.user.adapter.SimpleLocationPoiAdapter;
import com.jx.app.gym.user.ui.base.MyBaseActivity;
import com.jx.app.gym.user.ui.release.record.ReleaseItemMomentActivity;
import com.jx.app.gym.user.ui.widgets.KeyWordsSearchView;

import java.util.ArrayList;
import java.util.List;

public class SelectAddressActivity extends MyBaseActivity implements TextWatcher, OnGetGeoCoderResultListener {

	private AppTitleBar app_title_bar;
	private ListView main_pois;
	private ImageView img_select;
	private EditText edt_search_content; // 要搜索的关键字
	ListView main_search_pois; // 搜索结果的listview
	private GeoCoder geoCoder;
	/**
	 * Nearby POIs from the reverse geocode; filled in onGetReverseGeoCodeResult and shared with
	 * mPoiInfos as the same list object.
	 */
	private List<PoiInfo> mPoiInfo = new ArrayList<PoiInfo>();

	private Double mLatitude; // 纬度
	private Double mLongitude; // 经度
	String city;
	private KeyWordsSearchView key_words_search_view; // 关键字搜索
	private String address; // 上一次返回的地址
	private View view;
	ImageView img_select_title;
	LinearLayout ll_title;
	private boolean isGetName;//判断要不要显示第一项item带回“所选择的地址”到发布动态界面
	/**
	 * Name of the previously chosen place, passed in by the caller; together with address it is
	 * shown as the first item and filtered out of the nearby list.
	 */
	private String name;
	

	@Override
	public void setRootView() {
		setContentView(R.layout.activity_select_address);
	}

	@Override
	public void initData() {
		super.initData();
		initView();
		app_title_bar.setTitleText("所在位置");
		 isGetName = getIntent().getBooleanExtra("isgetname", false);
		 address = getIntent().getStringExtra("address");
		 name = getIntent().getStringExtra("name");
		// Coordinates and city come from the location held by AppManager; the city also scopes
		// keyword searches and is returned with a chosen POI.
		city = AppManager.getInstance().getLocation().getCity();
		// 获取纬度
		mLatitude = AppManager.getInstance().getLocation().getLatitude();
		// 获取经度
		mLongitude = AppManager.getInstance().getLocation().getLongitude();

		initAddress(); // 地址信息
		initEvent();
	}

	@Override
	public void widgetClick(View v) {
		super.widgetClick(v);
		switch (v.getId()) {
		// Header row: returns an empty address and name with isgetname false, meaning the post has
		// no location.
		case R.id.ll_title:
			img_select_title.setVisibility(View.VISIBLE);
			Intent intent=new Intent(SelectAddressActivity.this, ReleaseItemMomentActivity.class);
			intent.putExtra("address", "");
			intent.putExtra("name", "");
			intent.putExtra("isgetname", false);
			// Every selection path returns with result code 3.
			setResult(3,intent);
			finish();
			break;
		default:
			break;
		}

	}

	/**
	 * 初始化地址信息
	 */
	private void initAddress() {
		// Added before any adapter is set, since the adapter arrives later in the geocode
		// callback; the header takes position 0 of this list.
		main_pois.addHeaderView(view);
	
		// When a place was already chosen, the header's check mark is hidden and the adapter marks
		// that place instead.
		if (isGetName) {
			img_select_title.setVisibility(View.GONE);
		} else {
			img_select_title.setVisibility(View.VISIBLE);
		}
		edt_search_content.addTextChangedListener(this);
		// 初始化搜索模块
		geoCoder = GeoCoder.newInstance();
		// 获取周围的地址信息
		// 反Geo搜索
		ReverseGeoCodeOption reverseGeoCodeOption = new ReverseGeoCodeOption();
		Log.d("temp", "****************mLatitude******mLatitude*****************" + mLatitude);
		Log.d("temp", "****************mLongitude******mLongitude*****************" + mLongitude);

		// Unboxes the stored Double coordinates into the query point; the nearby POIs come back in
		// onGetReverseGeoCodeResult.
		reverseGeoCodeOption.location(new LatLng(mLatitude, mLongitude));

		// 发送请求
		geoCoder.reverseGeoCode(reverseGeoCodeOption);
		// 设置监听
		geoCoder.setOnGetGeoCodeResultListener(this);
	}

	private void initEvent() {
		// 周边地址列表，单击返回发布动态界面
		main_pois.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				// A row whose ll_item view is the header's ll_title is ignored here; the header is
				// handled in widgetClick.
				if (view.findViewById( R.id.ll_item) != ll_title) {
					view.findViewById(R.id.img_select).setVisibility(View.VISIBLE);
					img_select_title.setVisibility(View.GONE);
					
					//单击重置数据返回发布动态界面
					Intent intent=new Intent(SelectAddressActivity.this, ReleaseItemMomentActivity.class);
					// 列表带有头部视图，位置需减一
					String address = mPoiInfos.get(position - 1).address;
					// For example, tapping the first POI row gives position 1, which reads
					// mPoiInfos.get(0).
					String name = mPoiInfos.get(position - 1).name;
					intent.putExtra("city", city);
					intent.putExtra("address", address);
					intent.putExtra("name", name);
					// isgetname true tells the caller that name and address hold a real selection.
					intent.putExtra("isgetname", true);
					setResult(3,intent);
					finish();
				}
				
			}
		});
		//搜索结果列表的单击事件
		main_search_pois.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				view.findViewById(R.id.img_select).setVisibility(View.VISIBLE);
				
				Intent intent=new Intent(SelectAddressActivity.this, ReleaseItemMomentActivity.class);
				// The search list has no header, so position indexes mPoiInfoss directly.
				String address=mPoiInfoss.get(position).address;
				String name =mPoiInfoss.get(position).name;
				
				intent.putExtra("isgetname", true);
				intent.putExtra("address", address);
				intent.putExtra("city", city);
				intent.putExtra("name", name);
				setResult(3,intent);
			
				finish();
			}
		});

		
	}

	@Override
	public void onGetGeoCodeResult(GeoCodeResult arg0) {

	}

	@Override
	public void onGetReverseGeoCodeResult(ReverseGeoCodeResult arg0) {
		// Keeps only POIs whose name differs from the previous name and whose address differs from
		// the previous address: with name A and address X, a POI (A, Y) or (B, X) is dropped and
		// (B, Y) is kept.
		List<PoiInfo> poiList= arg0.getPoiList();
		
		// A null POI list leaves the field list as it is, and the adapter is still built from it.
		if (poiList!=null) {
			for (PoiInfo poiInfo : poiList) {
				if (!poiInfo.name.equals(name) && !poiInfo.address.equals(address)) {
					mPoiInfo.add(poiInfo);
				}
			}
		}
		// Stores the same list object in mPoiInfos, so main-list clicks read exactly what the
		// adapter shows.
		getData(mPoiInfo);

		LocationPoiAdapter searchAdapter = new LocationPoiAdapter();
		// The previous address and name feed the adapter's first item, which is marked selected
		// only when isGetName is true.
		searchAdapter.setFirstAddress(address);
		searchAdapter.setFirstName(name);
		searchAdapter.setContext(SelectAddressActivity.this);
		searchAdapter.setShowFirstSelected(isGetName);
		searchAdapter.setPoiList(mPoiInfo);
		main_pois.setAdapter(searchAdapter);
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
		
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		
	}

	@Override
	public void afterTextChanged(Editable s) {
		// Clearing the text hides the result list and sends no search.
		if ((s.length() == 0 || "".equals(s.toString()))) {
			// 文本框没有内容的时候，关闭搜索框
			main_search_pois.setVisibility(View.GONE);
			return;
		}
		// Every keystroke creates a new PoiSearch and starts a new request. A reply whose
		// keyword no longer matches the search box is ignored.
		final String keyword = s.toString();
		PoiSearch mPoiSearch = PoiSearch.newInstance();
		PoiCitySearchOption poiCityOption = new PoiCitySearchOption();
		poiCityOption.keyword(keyword);
		poiCityOption.city(city);
		mPoiSearch.searchInCity(poiCityOption);
		mPoiSearch.setOnGetPoiSearchResultListener(new OnGetPoiSearchResultListener() {
			@Override
			public void onGetPoiResult(PoiResult poiResult) {
				if (!keyword.equals(edt_search_content.getText().toString())) {
					return;
				}
				// This local list shadows the field; getData2 stores it in mPoiInfoss so
				// search-list clicks index the same list this adapter shows.
				List<PoiInfo> mPoiInfo = poiResult.getAllPoi();
				
				getData2(mPoiInfo);
				SimpleLocationPoiAdapter searchAdapter = new SimpleLocationPoiAdapter();
				searchAdapter.setPoiList(mPoiInfo);
				searchAdapter.setContext(SelectAddressActivity.this);
				// The result list becomes visible only once a reply for the current text arrives.
				main_search_pois.setVisibility(View.VISIBLE);
				main_search_pois.setAdapter(searchAdapter);
			}

			@Override
			public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {
			}
		});

	}

	List<PoiInfo> mPoiInfos; // 第一个pois中的数据
	List<PoiInfo> mPoiInfoss; // 第二个pois中的数据

	/**
	 * Stores the reference, not a copy, so later changes to mPoiInfo show in mPoiInfos too.
	 */
	private void getData(List<PoiInfo> mPoiInfo) {
		this.mPoiInfos = mPoiInfo;
	}

	private void initView() {
		app_title_bar = (AppTitleBar) findViewById(R.id.app_title_bar);
		main_search_pois = (ListView) findViewById(R.id.main_search_pois);
		edt_search_content = (EditText) findViewById(R.id.edt_search_content);
		main_pois = (ListView) findViewById(R.id.main_pois);
		img_select=(ImageView) findViewById(R.id.img_select);
		//调出第一项的view布局页面
		view = View.inflate(this, R.layout.item_poi_title, null);
		// This activity is registered as the header's click listener.
		view.setOnClickListener(this);
		img_select_title=(ImageView) view.findViewById(R.id.img_select_title);
		ll_title = (LinearLayout) view.findViewById(R.id.ll_title);
	}
	
	final void getData2(List<PoiInfo> mPoiInfoss) {
		this.mPoiInfoss = mPoiInfoss;
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Releases the GeoCoder created in initAddress.
		if (geoCoder != null) {
			geoCoder.destroy();
		}
	}

	@Override
	public void onBackPressed() {
		// Finishing without setResult sends RESULT_CANCELED and no data back to the caller.
		finish();
	}
}
