/*
 * Shows a user list grouped by the first letter of each name's pinyin, with a letter side bar and
 * a search box that filters it. The intent extra KEY_WORDS_SORT_LIST_TYPE picks the source:
 * followed users cached in AppManager, or a friend list requested from the server. initData wires
 * the views, starts loading and binds the adapter to contacts. buildContacts turns users into
 * SortItems appended to contacts, and filterContacts sorts a filtered selection of them and hands
 * it to the adapter.
 */
package com.jx.app.gym.user.ui.base;

import android.os.Handler;
import android.text.TextUtils;
import android.widget.ListView;
import android.widget.TextView;

import com.jx.app.gym.app.AppManager;
import com.jx.app.gym.request.UserFriendListLoader;
import com.jx.app.gym.user.R;
import com.jx.app.gym.user.ui.widgets.SortListView.CharacterParser;
import com.jx.app.gym.user.ui.widgets.SortListView.ClearEditText;
import com.jx.app.gym.user.ui.widgets.SortListView.SideBar;
import com.jx.app.gym.user.ui.widgets.SortListView.SortItem;
import com.jx.app.gym.user.ui.widgets.SortListView.SortListAdapter;
import com.jx.app.gym.user.ui.widgets.SortListView.SortLetterComparator;
import com.jx.gym.co.account.GetUserFriendListRequest;
import com.jx.gym.entity.account.User;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BaseSortListActivity extends MyBaseActivity {

	public static final int TYPE_CONCERN = 0;
	public static final int TYPE_FRIENDS = 1;

	private ClearEditText filterEdit;
	private SideBar sideBar;
	private TextView dialogText;

	private CharacterParser characterParser;
	SortLetterComparator pinyinComparator;
	ListView listView;
	SortListAdapter adapter;

	Handler handler = new SortHandler(this);

	List<SortItem> contacts = new ArrayList<SortItem>();
	/**
	 * Set directly from AppManager for the concern list; buildContacts iterates it, so it must be
	 * non-null before that runs.
	 */
	List<User> users = null;

	private int listType = TYPE_CONCERN;

	@Override
	public void initData() {
		super.initData();

		characterParser = CharacterParser.getInstance();
		pinyinComparator = new SortLetterComparator();

		sideBar = (SideBar) findViewById(R.id.sidrbar);
		dialogText = (TextView) findViewById(R.id.dialog);
		sideBar.setTextView(dialogText);

		// A missing extra falls back to the concern list; any value other than the two types loads
		// nothing.
		this.listType = getIntent().getIntExtra(
				"KEY_WORDS_SORT_LIST_TYPE", TYPE_CONCERN);

		sideBar.setOnTouchingLetterChangedListener(new LetterTouchListener(this));

		listView = (ListView) findViewById(R.id.country_lvcountry);
		listView.setOnItemClickListener(new UserPickListener(this));

		loadData();

		adapter = new SortListAdapter(aty, contacts);
		listView.setAdapter(adapter);

		filterEdit = (ClearEditText) findViewById(R.id.filter_edit);
		filterEdit.addTextChangedListener(new SearchTextWatcher(this));
	}

	private void loadData() {
		loadFromSource();
	}

	private void loadFromSource() {
		if (listType == TYPE_CONCERN) {
			this.users = AppManager.getInstance().getConcernUserList();
			// The concern list is read at once, so message 0 is posted straight away; the friend
			// list instead comes back through FriendListLoadCallback.
			handler.sendEmptyMessage(0);
		} else if (listType == TYPE_FRIENDS) {
			GetUserFriendListRequest request = new GetUserFriendListRequest();
			// The request is keyed by the signed-in user's id from AppManager's user detail, which
			// must be present here.
			request.setUserId(AppManager.getInstance().getUserDetailInfo()
					.getUser().getUserID());
			new UserFriendListLoader(aty, request, new FriendListLoadCallback(
					this)).startRequest();
		}
	}

	final void buildContacts() {
		List<SortItem> contacts1 = new ArrayList<SortItem>();
		// Each call appends to contacts without clearing it, so running it twice lists every user
		// twice.
		for (User u : users) {
			SortItem sortModel = new SortItem();
			// display name falls back from nickname to user name to user id
			String nickName = u.getUserNickName();
			if (org.kymjs.kjframe.utils.StringUtils.isEmpty((CharSequence) nickName)) {
				nickName = u.getUserName();
			}
			if (org.kymjs.kjframe.utils.StringUtils.isEmpty((CharSequence) nickName)) {
				nickName = u.getUserID();
			}
			sortModel.setName(nickName);
			sortModel.setHeadURL(u.getHeadImgURL());
			sortModel.setUserId(u.getUserID());
			// The first pinyin character decides the group: an ASCII letter groups under its upper
			// case, anything else such as a digit under "#".
			String pinyin = characterParser.toPinyin(nickName);
			String sortString = pinyin.substring(0, 1).toUpperCase();
			if (sortString.matches("[A-Z]")) {
				sortModel.setSortLetters(sortString.toUpperCase());
			} else {
				sortModel.setSortLetters("#");
			}
			contacts1.add(sortModel);
		}
		contacts.addAll(contacts1);
	}

	/**
	 * A name matches when it contains the filter text or its pinyin starts with it; both tests are
	 * case-sensitive.
	 */
	final void filterContacts(String filterStr) {
		List<SortItem> filterDateList = new ArrayList<SortItem>();
		if (TextUtils.isEmpty(filterStr)) {
			// With an empty filter the sort below reorders the contacts list itself rather than a
			// copy.
			filterDateList = this.contacts;
		} else {
			filterDateList.clear();
			for (SortItem sortModel : this.contacts) {
				String name = sortModel.getName();
				if (name.indexOf(filterStr.toString()) != -1
						|| characterParser.toPinyin(name).startsWith(
								filterStr.toString())) {
					filterDateList.add(sortModel);
				}
			}
		}
		Collections.sort(filterDateList, this.pinyinComparator);
		this.adapter.setItems(filterDateList);
	}

	@Override
	public void setRootView() {
		setContentView(R.layout.activity_base_sort_list);
	}

}
