/*
 * Lets the user pick a city, then hands its code and name back to the calling activity through
 * setResult with SELECT_CITY and finishes. initData wires three ways to choose: a grid of hot
 * cities, the current city taken from AppManager's location, and an A–Z list of all supported
 * cities that the search box filters. SelectionDataBlockLoader fetches both city sets as selection
 * data blocks. Each success callback appends rows to a shared list and posts a message to
 * mHandler, which builds or refreshes the matching adapter. SourceDateList is the full sorted list
 * the search filter reads from, while the adapter may hold a filtered subset.
 */
package com.jx.app.gym.user.ui.city;

import android.content.Intent;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.jx.app.gym.app.AppManager;
import com.jx.app.gym.callback.BaseRequestTask;
import com.jx.app.gym.request.SelectionDataBlockLoader;
import com.jx.app.gym.ui.widgets.AppTitleBar;
import com.jx.app.gym.user.R;
import com.jx.app.gym.user.ui.base.MyBaseActivity;
import com.jx.app.gym.user.ui.widgets.SortListView.CharacterParser;
import com.jx.app.gym.user.ui.widgets.SortListView.ClearEditText;
import com.jx.app.gym.user.ui.widgets.SortListView.SideBar;
import com.jx.app.gym.user.ui.widgets.SortListView.SortItem;
import com.jx.app.gym.user.ui.widgets.SortListView.SortLetterComparator;
import com.jx.app.gym.user.ui.widgets.SortListView.SortListAdapter;
import com.jx.gym.co.staticdata.GetSelectionDataBlockRequest;
import com.jx.gym.co.staticdata.GetSelectionDataBlockResponse;
import com.jx.gym.entity.staticdata.SelectionDataRow;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.kymjs.kjframe.ui.BindView;

public class CitySortListViewMainActivity extends MyBaseActivity {

	/**
	 * Message codes for mHandler: 0 means the all-city rows are now in cityList, and 2 means the
	 * hot-city rows are now in hotCityList.
	 */
	private final int LOAD_DATA_DONE = 0;
	private static final int LOAD_HOT_CITY_DATA_DONE = 2;
	/**
	 * Created while the activity is constructed, so its messages run on that thread's looper. A
	 * message posted by the requests started in initData is handled only after initData returns,
	 * by which time adapter and hotCityAdaptor exist.
	 */
	Handler mHandler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {
			case LOAD_DATA_DONE:
				// Turns cityList into SortItems appended to SourceDateList and sorts them by
				// letter. It then tells the adapter, which was built on that same list, to redraw.
				createSortList();
				Collections.sort(SourceDateList, pinyinComparator);
				adapter.notifyDataSetChanged();
				break;
			case LOAD_HOT_CITY_DATA_DONE:
				hotCityAdaptor.notifyDataSetChanged();
				break;
			}
		};
	};

	private CharacterParser characterParser;
	/**
	 * Full unfiltered city list. The adapter is built on it, and filterData returns to it when the
	 * search text is cleared.
	 */
	List<SortItem> SourceDateList = new ArrayList<SortItem>();

	/**
	 * 根据拼音来排列ListView里面的数据类
	 */
	private SortLetterComparator pinyinComparator;

	@BindView(id = R.id.app_title_bar)
	private AppTitleBar app_title_bar;

	private SideBar sideBar;
	private TextView dialog;
	SortListAdapter adapter;
	private ClearEditText mClearEditText;
	private TextView filter_edit;
	ListView sortListView;

	private GridView hotCityGridView;
	HotCityAdapter hotCityAdaptor;
	private TextView currentCityText;
	private String currentCity;
	List<SelectionDataRow> hotCityList = new ArrayList<SelectionDataRow>();

	@Override
	public void initData() {
		super.initData();
		app_title_bar.setTitleText(R.string.str_select_city);
		// 实例化汉字转拼音类
		characterParser = CharacterParser.getInstance();

		pinyinComparator = new SortLetterComparator();

		sideBar = (SideBar) this.findViewById(R.id.sidrbar);
		dialog = (TextView) this.findViewById(R.id.dialog);
		sideBar.setTextView(dialog);

		filter_edit = (TextView) this.findViewById(R.id.filter_edit);

		hotCityGridView = (GridView) this.findViewById(R.id.hotCityGridView);
		hotCityAdaptor = new HotCityAdapter(this, hotCityList);
		hotCityGridView.setAdapter(hotCityAdaptor);
		hotCityGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The cast needs every cell that HotCityAdapter creates to be a HotCityGridItem,
				// which carries the city code and name.
				HotCityGridItem hotCityGridItem = (HotCityGridItem) view;
				String cityCode = hotCityGridItem.getCityId();
				String cityName = hotCityGridItem.getCityName();
				selectCityConfirm(cityCode, cityName);
			}
		});
		getHotCityDesc();

		// currentCityText
		currentCityText = (TextView) findViewById(R.id.currentCityText);
		// The current-city row is filled in and made clickable only when a location with a
		// non-empty city name exists. Otherwise it keeps its layout text and gets no listener.
		if (AppManager.getInstance().getLocation() != null && !TextUtils.isEmpty(AppManager.getInstance().getLocation().getCity())) {
			currentCity = AppManager.getInstance().getLocation().getCity();
			currentCityText.setText(currentCity);
			currentCityText.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// Reads the location again at click time, so the code sent back is the one
					// held at that moment.
					selectCityConfirm(AppManager.getInstance().getLocation().getCityCode(), AppManager.getInstance().getLocation().getCity());
				}
			});
		}

		sideBar.setOnTouchingLetterChangedListener(new SideBar.LetterChangeListener() {
			@Override
			public void onTouchingLetterChanged(String s) {
				// 该字母首次出现的位置
				int position = adapter.getPositionForSection(s.charAt(0));
				// -1 means no item starts with the touched letter, so the list is not scrolled.
				if (position != -1) {
					sortListView.setSelection(position);
				}

			}
		});

		sortListView = (ListView) this.findViewById(R.id.country_lvcountry);
		sortListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// 这里要利用adapter.getItem(position)来获取当前position所对应的对象
				String cityCode = ((SortItem) adapter.getItem(position)).getUserId();
				String cityName = ((SortItem) adapter.getItem(position)).getName();
				selectCityConfirm(cityCode, cityName);
			}
		});

		// Only starts the all-city request; the list fills later, when LOAD_DATA_DONE is handled.
		getSortData();
		adapter = new SortListAdapter(this, SourceDateList);

		sortListView.setAdapter(adapter);

		mClearEditText = (ClearEditText) findViewById(R.id.filter_edit);

		// 根据输入框输入值的改变来过滤搜索
		mClearEditText.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// 当输入框里面的值为空，更新为原来的列表，否则为过滤数据列表
				filterData(s.toString());
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});

	}

	/**
	 * Returns the choice with result code SELECT_CITY (1) rather than RESULT_OK. Callers must
	 * check for that code and read the two extras by these exact keys.
	 */
	final void selectCityConfirm(String cityCode, String cityName) {
		Intent intent = new Intent();
		intent.putExtra("KEY_WORDS_PIC_FOR_OTHERS_SELECTED_CITYID", cityCode);
		intent.putExtra("KEY_WORDS_PIC_FOR_OTHERS_SELECTED_CITYNAME", cityName);
		setResult(SELECT_CITY, intent);
		finish();
	}

	@Override
	public void setRootView() {
		setContentView(R.layout.activity_main_select_city);
	}

	private void getSortData() {
		filledData();
	}

	List<SelectionDataRow> cityList = new ArrayList<SelectionDataRow>();

	private void filledData() {
		getProvinceCityDesc();
	}

	private void getProvinceCityDesc() {
		GetSelectionDataBlockRequest request = new GetSelectionDataBlockRequest();
		// Asks for the block of all supported cities. A null response or block returns early, so
		// nothing is added and no message is sent.
		String staticBlockID = "SELECTION_CITY_ALL_SUPPORTED";
		request.setStaticBlockID(staticBlockID);

		new SelectionDataBlockLoader(aty, request, new BaseRequestTask.DataObserver<GetSelectionDataBlockResponse>() {

			@Override
			public void onLoadFinishObserver(GetSelectionDataBlockResponse result) {
				if (result == null || result.getSelectionDataBlock() == null) {
					return;
				}
				// Rows are appended to cityList without clearing it first.
				for (SelectionDataRow row : result.getSelectionDataBlock().getDataRows()) {
					cityList.add(row);
				}
				mHandler.sendEmptyMessage(LOAD_DATA_DONE);
			}

			@Override
			public void onLoadFailObserver(String errorCode, String errorMessage) {

			}
		}).startRequest();
	}

	private void getHotCityDesc() {
		GetSelectionDataBlockRequest request = new GetSelectionDataBlockRequest();
		// Same flow as getProvinceCityDesc, but for the hot-city block shown in the grid, ending
		// with LOAD_HOT_CITY_DATA_DONE.
		String staticBlockID = "SELECTION_CITY_HOT_SUPPORTED";
		request.setStaticBlockID(staticBlockID);

		new SelectionDataBlockLoader(aty, request, new BaseRequestTask.DataObserver<GetSelectionDataBlockResponse>() {

			@Override
			public void onLoadFinishObserver(GetSelectionDataBlockResponse result) {
				if (result == null || result.getSelectionDataBlock() == null) {
					return;
				}
				for (SelectionDataRow row : result.getSelectionDataBlock().getDataRows()) {
					hotCityList.add(row);
				}
				mHandler.sendEmptyMessage(LOAD_HOT_CITY_DATA_DONE);
			}

			@Override
			public void onLoadFailObserver(String errorCode, String errorMessage) {

			}
		}).startRequest();
	}

	/**
	 * 为ListView填充数据
	 */
	final void createSortList() {

		// Each row's code becomes the item id and its description the display name. The sort
		// letter is the upper-cased first character of the name's pinyin, or "#" when that is not
		// A–Z. Example: a pinyin of "beijing" gives "B", and a pinyin starting with "2" gives "#".
		List<SortItem> mSortList = new ArrayList<SortItem>();
		for (SelectionDataRow date : cityList) {
			SortItem sortModel = new SortItem();
			String code = date.getCode();
			String name = date.getDescription();
			sortModel.setName(name);
			sortModel.setUserId(code);
			// 汉字转换成拼音
			String pinyin = characterParser.toPinyin(name);
			String sortString = pinyin.substring(0, 1).toUpperCase();

			// 正则表达式，判断首字母是否是英文字母
			if (sortString.matches("[A-Z]")) {
				sortModel.setSortLetters(sortString.toUpperCase());
			} else {
				sortModel.setSortLetters("#");
			}
			mSortList.add(sortModel);
		}

		// Items are added to the list the adapter already holds; sorting and the redraw are done
		// by the caller in mHandler.
		SourceDateList.addAll(mSortList);
	}

	/**
	 * 根据输入框中的值来过滤数据并更新ListView
	 * 
	 * @param filterStr
	 */
	final void filterData(String filterStr) {
		List<SortItem> filterDateList = new ArrayList<SortItem>();

		// An empty query shows the whole SourceDateList again, and the sort below then runs on
		// that shared list itself.
		if (TextUtils.isEmpty(filterStr)) {
			filterDateList = SourceDateList;
		} else {
			filterDateList.clear();
			for (SortItem sortModel : SourceDateList) {
				String name = sortModel.getName();
				// A city matches if its name contains the query or its pinyin starts with it. The
				// test is case-sensitive, so with a pinyin of "beijing", "bei" matches and "Bei"
				// does not.
				if (name.indexOf(filterStr.toString()) != -1 || characterParser.toPinyin(name).startsWith(filterStr.toString())) {
					filterDateList.add(sortModel);
				}
			}
		}

		// 根据a-z进行排序
		Collections.sort(filterDateList, pinyinComparator);
		// The adapter's items are replaced by the result; a non-empty query never changes
		// SourceDateList.
		adapter.setItems(filterDateList);
	}

	public static final int SELECT_CITY = 1;
}
