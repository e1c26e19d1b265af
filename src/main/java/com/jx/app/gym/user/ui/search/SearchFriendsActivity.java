/*
 * Searches for friends by the typed keyword and merges matches from the server with matches from
 * the phone's contacts into one list. Each edit of the text, and each tap on the search button,
 * clears the shared lists and starts searchFromServer. Its success callback fills mUserMap with
 * server users keyed by mobile number, then calls getFuzzyQueryByName, which queries the contacts,
 * flags contacts already known from the server and rebuilds beanList. The adapter is bound to
 * beanList itself, so every change is made in place on that list and followed by
 * notifyDataSetChanged. Tapping a row returns the chosen name to the caller and closes the screen.
 */
package com.jx.app.gym.user.ui.search;

import android.content.ContentResolver;
import android.database.Cursor;
import android.os.Handler;
import android.content.Intent;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.jx.app.gym.callback.BaseRequestTask;
import com.jx.app.gym.request.SearchUserTask;
import com.jx.app.gym.ui.widgets.AppTitleBar;
import com.jx.app.gym.ui.widgets.TitleBarClickListener;
import com.jx.app.gym.user.R;
import com.jx.app.gym.user.adapter.SearchFriendAdapter;
import com.jx.app.gym.user.ui.base.NoLoginBaseActivity;
import com.jx.app.gym.user.ui.release.record.ReleaseItemMomentActivity;
import com.jx.gym.co.account.SearchUserRequest;
import com.jx.gym.co.account.SearchUserResponse;
import com.jx.gym.entity.account.User;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.kymjs.kjframe.ui.BindView;

public class SearchFriendsActivity extends NoLoginBaseActivity implements BaseRequestTask.LoadStateObserver {

    @BindView(id = R.id.app_title_bar)
    private AppTitleBar app_title_bar;

    private TextView search;

    /**
     * Rows shown by the list. The adapter holds this same instance, so it must be cleared and
     * refilled, never replaced.
     */
    List<SearchUserBean> beanList = new ArrayList<SearchUserBean>();

    /**
     * Contacts matched by getFuzzyQueryByName whose number is not a server user's number. It is
     * rebuilt on each call and appended after the server rows.
     */
    private List<SearchUserBean> localBeanList = new ArrayList<SearchUserBean>();

    @BindView(id = R.id.xlist_view)
    private ListView xlist_view;

    SearchFriendAdapter searchFriendsListAdapter;

    private ImageView clearSearchEdit;

    private TextView search_area;

    EditText search_edit;

    private TextFilter watcher;

    /**
     * Server results keyed by mobile number. A later server user with the same number replaces the
     * earlier one, and contacts are matched against these keys so a person is not listed twice.
     */
    Map<String, SearchUserBean> mUserMap = new HashMap<String, SearchUserBean>();

    /**
     * Message codes for mHandler: one carries a found User, the other a SearchUserBean for someone
     * not found.
     */
    private static final int FOUND_USER_FINISHED = 0;
    private static final int NOT_FOUND_USER_FINISHED = 1;

    private Handler mHandler = new Handler() {

        public void handleMessage(android.os.Message msg) {

            // Both cases open AddUserActivity. ADD_USER_FOUNDED tells it whether
            // SEARCH_USER_RESULT_BEAN holds a User (true) or a SearchUserBean (false).
            switch (msg.what) {
                //找到联系人
                case FOUND_USER_FINISHED:
                    User user = (User) msg.obj;
                    Intent intent = new Intent(SearchFriendsActivity.this, AddUserActivity.class);
                    intent.putExtra("ADD_USER_FOUNDED", true);
                    intent.putExtra("SEARCH_USER_RESULT_BEAN", user);
                    showActivity(aty, intent);
                    break;

                //未找到联系人
                case NOT_FOUND_USER_FINISHED:
                    SearchUserBean searchUserBean = (SearchUserBean) msg.obj;
                    Intent i = new Intent(SearchFriendsActivity.this, AddUserActivity.class);
                    i.putExtra("ADD_USER_FOUNDED", false);
                    i.putExtra("SEARCH_USER_RESULT_BEAN", searchUserBean);
                    showActivity(aty, i);
                    break;
            }
        }

    };


    @Override
    public void initData() {
        super.initData();

        search_edit = (EditText) findViewById(R.id.search_edit);

        watcher = new TextFilter(search_edit);

        search_edit.addTextChangedListener(watcher);

        SearchUserActivityManager.getInstant().addActivity(this);

        search_area = (TextView) findViewById(R.id.search_area);

        app_title_bar = (AppTitleBar) findViewById(R.id.app_title_bar);

        app_title_bar.setTitleText(R.string.title_search);

        app_title_bar.setOnClickListener(new TitleBarClickListener() {

            @Override
            public void onNextClicked() {
            }

            @Override
            public void onBackClicked() {
                onBackPressed();
            }
        });

        search = (TextView) findViewById(R.id.search);

        search.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Clears the rows and the server map before searching, so results from an earlier
                // keyword are not merged into the new list.
                beanList.clear();
                mUserMap.clear();
                searchFromServer();
            }
        });

        clearSearchEdit = (ImageView) findViewById(R.id.clearSearchEdit);

        clearSearchEdit.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Setting empty text fires TextFilter, which empties the list and hides this clear
                // icon.
                search_edit.setText("");

            }
        });

        searchFriendsListAdapter = new SearchFriendAdapter(this, beanList);

        xlist_view.setAdapter(searchFriendsListAdapter);

        xlist_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> adpter, View view, int pos, long arg3) {
                // 跳转到选择对象
                Intent intent = new Intent(SearchFriendsActivity.this, ReleaseItemMomentActivity.class);
                // This intent only carries data back through setResult with result code 4; it does
                // not start ReleaseItemMomentActivity. The caller reads the row's user name from
                // the "name" extra.
                intent.putExtra("name", beanList.get(pos).getUserName());
                setResult(4, intent);
                finish();
            }
        });
    }

    /**
     * 从服务器查询系统匹配用户
     */
    final void searchFromServer() {
        // Reads the current text of search_edit, so initData must have run first. The label shows
        // the server-search text while the request runs.
        search_area.setText(R.string.text_search_from_server);

        SearchUserRequest request = new SearchUserRequest();

        request.setKeywords(search_edit.getText().toString());

        // Only this one request is made, with a page size of 1000; no further pages are fetched.
        request.setObjectPerPage(1000);

        SearchUserTask searchUserTask = new SearchUserTask(aty, request, new BaseRequestTask.DataObserver<SearchUserResponse>() {
            @Override
            public void onLoadFinishObserver(SearchUserResponse response) {
                // Each response rebuilds the map from scratch, so when several requests overlap,
                // the last response to arrive decides the server rows.
                mUserMap.clear();

                List<User> list = response.getList();

                // A null or empty list leaves the map empty, and the contacts search below still
                // runs.
                if (list != null && list.size() > 0) {
                    for (User user : list) {

                        SearchUserBean searchUserBean = new SearchUserBean();

                        Log.d("temp", "#######user.getName()######" + user.getName());

                        searchUserBean.setUserName(user.getName());

                        searchUserBean.setPhoneNumber(user.getMoblileNo());

                        searchUserBean.setSearchUserType(SearchUserBean.SEARCH_USER_TYPE_SYSTEM_USERNAME);

                        searchUserBean.setUserImgURL(user.getHeadImgURL());

                        searchUserBean.setUser(user);

                        searchUserBean.setUserId(user.getUserID());

                        mUserMap.put(user.getMoblileNo(), searchUserBean);
                    }
                }

                //从本地通讯录中进行筛选
                getFuzzyQueryByName(search_edit.getText().toString());

                searchFriendsListAdapter.notifyDataSetChanged();
            }

            // On failure nothing is added, and the list stays as it was cleared before the
            // request.
            @Override
            public void onLoadFailObserver(String errorCode, String errorMessage) {
            }

        });

        searchUserTask.startRequest();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void setRootView() {
        setContentView(R.layout.activity_search_user);
    }

    @Override
    public void widgetClick(View v) {
        super.widgetClick(v);
        switch (v.getId()) {
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Loading-state callbacks: a progress dialog is shown before a request and dismissed when
     * loading ends.
     */
    @Override
    public void onPreRequest() {
        showProgressDialog();
    }

    @Override
    public void onLoadFinish() {
        disMissProgressDialog();
    }

    class TextFilter implements TextWatcher {

        private EditText editText;
        private String rt;

        public TextFilter(EditText editText) {
            this.editText = editText;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            String content = search_edit.getText().toString();

            search_area.setText(R.string.text_search_from_local);

            Log.d("text change", "----------" + content);

            // Empties the visible list on every edit. New rows appear only when the server search
            // started below answers, and for empty text the list stays empty.
            beanList.clear();
            mUserMap.clear();

            searchFriendsListAdapter.notifyDataSetChanged();

            // Non-empty text shows the clear icon and starts a search on every keystroke, while
            // empty text hides the icon and starts none. For example, typing "138" sends three
            // requests: for "1", "13" and "138".
            if (search_edit.getText() != null && search_edit.getText().toString().length() > 0) {
                clearSearchEdit.setVisibility(View.VISIBLE);

                searchFromServer();
            } else {
                clearSearchEdit.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Matches local contacts against searchContent and rebuilds beanList as server rows followed
     * by contact rows. Call it only after mUserMap holds the current server results, as
     * searchFromServer's callback does.
     */
    final void getFuzzyQueryByName(String searchContent) {

        localBeanList.clear();

        // Contacts are queried only when the text is not empty; otherwise only the server
        // entries are listed.
        if (!TextUtils.isEmpty(searchContent)) {
            ContentResolver resolver = this.getContentResolver();

            String[] projection = new String[]{Phone.DISPLAY_NAME, Phone.NUMBER};
            // 模糊匹配的内容作为参数传入，避免拼接进查询语句
            String[] likeArgs = new String[]{"%" + searchContent + "%"};
            // First pass finds contacts whose number contains the text anywhere. For example,
            // "138" matches "13800001111".
            Cursor phone = resolver.query(Phone.CONTENT_URI, projection, Phone.NUMBER + " like ?", likeArgs, null);

            while (phone.moveToNext()) {
                String name = phone.getString(phone.getColumnIndex(Phone.DISPLAY_NAME));
                String number = phone.getString(phone.getColumnIndex(Phone.NUMBER));

                SearchUserBean searchUserBean = new SearchUserBean();

                Log.d("temp", "#########name######" + name);

                Log.d("temp", "#########number######" + number);

                searchUserBean.setPhoneNumber(number);

                searchUserBean.setUserName(name);

                searchUserBean.setSearchUserType(SearchUserBean.SEARCH_USER_TYPE_ADDRESS_BOOK);

                // A contact whose number equals a server user's number is not listed again; the
                // server row is flagged as also being in the contacts instead. The match is on the
                // exact string, so the same number written with spaces or a country prefix counts
                // as different.
                if (mUserMap.containsKey(number)) {
                    mUserMap.get(number).setExistBothLoacalContactAndServer(true);
                } else {
                    localBeanList.add(searchUserBean);
                }
            }
            phone.close();

            // Second pass matches by display name. A contact that matched both passes and is not a
            // server user is added to localBeanList once for each pass.
            Cursor contacts = resolver.query(Phone.CONTENT_URI, projection, Phone.DISPLAY_NAME + " like ?", likeArgs, null);

            while (contacts.moveToNext()) {

                String name = contacts.getString(contacts.getColumnIndex(Phone.DISPLAY_NAME));
                String number = contacts.getString(contacts.getColumnIndex(Phone.NUMBER));

                SearchUserBean searchUserBean = new SearchUserBean();

                Log.d("temp", "#########name######" + name);

                Log.d("temp", "#########number######" + number);

                searchUserBean.setPhoneNumber(number);

                searchUserBean.setUserName(name);

                searchUserBean.setSearchUserType(SearchUserBean.SEARCH_USER_TYPE_ADDRESS_BOOK);

                if (mUserMap.containsKey(number)) {
                    mUserMap.get(number).setExistBothLoacalContactAndServer(true);
                } else {
                    localBeanList.add(searchUserBean);
                }
            }
            contacts.close();
        }

        Log.d("totalSize", "###########beanList.size()##########" + mUserMap.size());
        Log.d("totalSize", "###########localBeanList.size()##########" + localBeanList.size());

        // Server rows come first, in HashMap iteration order, which need not match the order the
        // server returned. Contact rows follow in cursor order.
        beanList.clear();

        for (Map.Entry<String, SearchUserBean> item : mUserMap.entrySet()) {
            SearchUserBean searchUserBean = item.getValue();
            beanList.add(searchUserBean);
            System.out.println("key= " + item.getKey() + " and value= " + item.getValue());
        }

        for (SearchUserBean searchUserBean : localBeanList) {
            beanList.add(searchUserBean);
        }
        searchFriendsListAdapter.notifyDataSetChanged();

    }
}
