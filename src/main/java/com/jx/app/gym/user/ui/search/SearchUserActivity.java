/*
 * The activity searches users by keyword and shows them in one list. Each edit of the search box
 * clears the list and sends the keyword to the server, and the search button does the same. When
 * the reply arrives, the registered users it returns are keyed by mobile number in mUserMap. The
 * phone's contacts are then searched for the same keyword, once by number and once by display
 * name. Contacts whose number is a key in the map only flag that server entry. All others are kept
 * as contact-only rows. The list shows server entries first and contacts after them, and tapping a
 * row opens AddUserActivity with that row's bean.
 */
package com.jx.app.gym.user.ui.search;

import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.os.Handler;
import android.os.Message;
import android.provider.ContactsContract;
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
import com.jx.gym.co.account.SearchUserRequest;
import com.jx.gym.co.account.SearchUserResponse;
import com.jx.gym.entity.account.User;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.kymjs.kjframe.ui.BindView;

/**
 * Via LoadStateObserver, onPreRequest shows a progress dialog and onLoadFinish hides it.
 */
public class SearchUserActivity extends NoLoginBaseActivity implements
        AdapterView.OnItemClickListener, BaseRequestTask.LoadStateObserver {
    @BindView(id = R.id.app_title_bar)
    private AppTitleBar app_title_bar;
    @BindView(id = R.id.xlist_view)
    private ListView xlist_view;
    EditText search_edit;
    private TextView search, search_area;
    private ImageView clearSearchEdit;

    /**
     * The adapter holds this same list object, so the code clears and refills it in place and then
     * calls notifyDataSetChanged rather than replacing it.
     */
    List<SearchUserBean> beanList = new ArrayList<SearchUserBean>();
    /**
     * Holds contacts whose number is not a key of mUserMap, and is cleared at the start of each
     * contact search.
     */
    private List<SearchUserBean> localBeanList = new ArrayList<SearchUserBean>();
    SearchFriendAdapter searchUserListAdapter;
    private TextFilter watcher;
    private Boolean isFriends;// 是否是朋友搜索
    private static final int FOUND_USER_FINISHED = 0;// 找到用户之后要跳转的界面
    private static final int NOT_FOUND_USER_FINISHED = 1;// 没有到用户，通过手机号找到还没有注册的用户
    /**
     * Keyed by mobile number, so two server users with the same number leave only the later bean
     * in the map.
     */
    Map<String, SearchUserBean> mUserMap = new HashMap<String, SearchUserBean>();

    // 根据搜索结果跳转到添加用户界面
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // FOUND_USER_FINISHED expects a User in msg.obj and NOT_FOUND_USER_FINISHED expects a
            // SearchUserBean; any other object type makes the cast throw.
            switch (msg.what) {
                case FOUND_USER_FINISHED:
                    User mSearchUserResultBean = (User) msg.obj;
                    Intent intent = new Intent(SearchUserActivity.this,
                            AddUserActivity.class);
                    intent.putExtra("ADD_USER_FOUNDED", true);
                    intent.putExtra("SEARCH_USER_RESULT_BEAN",
                            mSearchUserResultBean);
                    showActivity(aty, intent);
                    break;
                case NOT_FOUND_USER_FINISHED:
                    SearchUserBean bean = (SearchUserBean) msg.obj;
                    Intent intent1 = new Intent(SearchUserActivity.this,
                            AddUserActivity.class);
                    intent1.putExtra("ADD_USER_FOUNDED", false);
                    intent1.putExtra("SEARCH_USER_RESULT_BEAN", bean);
                    showActivity(aty, intent1);
                    break;
                default:
                    break;
            }
        }

        ;
    };

    @Override
    public void initData() {
        super.initData();
        search_edit = (EditText) findViewById(R.id.search_edit);
        // The watcher uses search_area, clearSearchEdit and searchUserListAdapter, which are
        // assigned further down, so the text must not change before initData finishes.
        watcher = new TextFilter(search_edit);
        search_edit.addTextChangedListener(watcher);


        // Registers this activity with the shared manager so a later finishAll call closes it; the
        // manager keeps the reference until then.
        SearchUserActivityManager.getInstant().addActivity(this);
        search_area = (TextView) findViewById(R.id.search_area);

        app_title_bar = (AppTitleBar) findViewById(R.id.app_title_bar);
        app_title_bar.setTitleText(R.string.title_search);
        // The flag is false when the starting intent has no "friends" extra.
        isFriends = getIntent().getBooleanExtra("friends", false);
        app_title_bar.setOnClickListener(new TitleBarClickListener() {
            @Override
            public void onBackClicked() {
                onBackPressed();
            }

            @Override
            public void onNextClicked() {

            }
        });

        // 搜索按钮
        search = (TextView) findViewById(R.id.search);
        search.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                // Clears old results before the request, so a failed request leaves an empty list.
                beanList.clear();
                mUserMap.clear();
                searchFromServer();
            }
        });

        clearSearchEdit = (ImageView) findViewById(R.id.clearSearchEdit);
        clearSearchEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search_edit.setText("");
            }
        });
        // init user list
        searchUserListAdapter = new SearchFriendAdapter(this, beanList);
        // Rows are built from beanList by position, so the click handler's position indexes the
        // same list.
        xlist_view.setAdapter(searchUserListAdapter);
        xlist_view.setOnItemClickListener(this);
    }

    final void searchFromServer() {
        // Overrides the local-search label that afterTextChanged just set.
        search_area.setText(R.string.text_search_from_server);
        SearchUserRequest request = new SearchUserRequest();
        request.setKeywords(search_edit.getText().toString());
        // Asks for up to 1000 users in a single page, and no further pages are requested.
        request.setObjectPerPage(1000);
        SearchUserTask searchUserTask = new SearchUserTask(aty, request,
                new BaseRequestTask.DataObserver<SearchUserResponse>() {

                    @Override
                    public void onLoadFinishObserver(SearchUserResponse response) {

                        // A null or empty list leaves mUserMap empty, so only contact matches are
                        // shown.
                        List<User> list = response.getList();
                        beanList.clear();
                        mUserMap.clear();
                        if (list != null && list.size() > 0) {
                            for (User user : list
                                    ) {
                                SearchUserBean bean = new SearchUserBean();
                                Log.d("temp", "#######user.getName()######" + user.getName());
                                bean.setUserName(user.getName());
                                bean.setPhoneNumber(user.getMoblileNo());
                                bean.setSearchUserType(SearchUserBean.SEARCH_USER_TYPE_SYSTEM_USERNAME);
                                bean.setUserImgURL(user.getHeadImgURL());
                                bean.setUser(user);
                                bean.setUserId(user.getUserID());
                                // Matching against contacts uses exact string equality on this
                                // number, so a contact saved as "138 0000 0000" does not match a
                                // server number "13800000000".
                                mUserMap.put(user.getMoblileNo(), bean);
                            }
                        }
                        // Must run after mUserMap is filled, because it checks each contact number
                        // against the map's keys. It reads the box's current text, which may
                        // differ from the keyword sent if the user kept typing.
                        getFuzzyQueryByName(search_edit.getText()
                                .toString());// 并且将本地的联系人进行模糊查询
                        // 更新列表
                        searchUserListAdapter.notifyDataSetChanged();
                    }

                    // On failure the list stays as it was cleared before the request.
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
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    // 接口回调耶
    @Override
    public void onPreRequest() {
        showProgressDialog();
    }

    @Override
    public void onLoadFinish() {
        disMissProgressDialog();
    }

    @Override
    public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
        // arg2 is the tapped row's position in beanList, and the bean may be a server user or a
        // contact-only entry.
        Intent intent = new Intent(SearchUserActivity.this, AddUserActivity.class);
        intent.putExtra("SEARCH_USER_RESULT_BEAN", beanList.get(arg2));
        showActivity(aty, intent);
    }

    class TextFilter implements TextWatcher {
        private EditText editText;
        private String rt;

        public TextFilter(EditText editText) {
            this.editText = editText;
        }

        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {

        }

        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {

        }

        /**
         * Each change clears the list. Non-empty text shows the clear button and starts a server
         * search, whose reply also runs the contact search. Empty text hides the button and leaves
         * the list empty.
         */
        public void afterTextChanged(Editable s) {

            String text = search_edit.getText().toString();
            search_area.setText(R.string.text_search_from_local);
            Log.d("text change", "----------" + text);
            beanList.clear();
            mUserMap.clear();
            searchUserListAdapter.notifyDataSetChanged();
            // Only the length decides whether to search, so a single space still sends a request.
            if (search_edit.getText() != null
                    && (search_edit.getText().toString().length() > 0)) {
                clearSearchEdit.setVisibility(View.VISIBLE);
                // 从服务器端获取系统注册的用户信息
                searchFromServer();
            } else {
                clearSearchEdit.setVisibility(View.GONE);
            }
        }

    }

    // 模糊查询联系人
    final void getFuzzyQueryByName(String name) {
        // An empty name skips both contact queries but still copies mUserMap into beanList below.
        // beanList itself is only appended to here, so callers clear it first.
        localBeanList.clear();
        if (!TextUtils.isEmpty(name)) {
            ContentResolver resolver = getContentResolver();
            // 通过 name 参数来返回给指定的行。
            String keyWord = name;
            String[] reslutColumns = new String[]{
                    ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                    ContactsContract.CommonDataKinds.Phone.NUMBER};
            // The keyword gets % on both sides, so "138" matches any value containing "138"; a %
            // or _ typed by the user also acts as a wildcard.
            String[] likeArgs = new String[]{"%" + keyWord + "%"};
            // The first pass matches the keyword against phone numbers.
            Cursor phoneCursor = resolver.query(
                    ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                    reslutColumns, ContactsContract.CommonDataKinds.Phone.NUMBER + " like ?",
                    likeArgs, null);
            while (phoneCursor.moveToNext()) {
                String labelName = phoneCursor
                        .getString(phoneCursor
                                .getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
                String phNumber = phoneCursor
                        .getString(phoneCursor
                                .getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                SearchUserBean bean = new SearchUserBean();
                Log.d("temp", "#########name######" + labelName);
                Log.d("temp", "#########number######" + phNumber);
                bean.setPhoneNumber(phNumber);
                bean.setUserName(labelName);
                bean.setSearchUserType(SearchUserBean.SEARCH_USER_TYPE_ADDRESS_BOOK);
                // A number that is already a server key marks that server bean as also being a
                // local contact instead of adding a second row.
                if (mUserMap.containsKey(phNumber)) {
                    // 如果本地通讯录中存在该手机号，并且也在系统中注册过，标记该用户既是本地联系人，也确实使用该应用系统
                    mUserMap.get(phNumber).setExistBothLoacalContactAndServer(true);
                } else {
                    // mUserMap没有该手机号，因此要放在本地通讯录列表中
                    localBeanList.add(bean);
                }
            }
            phoneCursor.close();

            // 再按联系人名称模糊查询
            Cursor phoneCursor2 = resolver.query(
                    ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                    reslutColumns, "display_name" + " like ?",
                    likeArgs, null);
            while (phoneCursor2.moveToNext()) {
                String labelName = phoneCursor2
                        .getString(phoneCursor2
                                .getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
                String phNumber = phoneCursor2
                        .getString(phoneCursor2
                                .getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                SearchUserBean bean = new SearchUserBean();
                Log.d("temp", "#########name######" + labelName);
                Log.d("temp", "#########number######" + phNumber);
                bean.setPhoneNumber(phNumber);
                bean.setUserName(labelName);
                bean.setSearchUserType(SearchUserBean.SEARCH_USER_TYPE_ADDRESS_BOOK);
                if (mUserMap.containsKey(phNumber)) {
                    // 如果本地通讯录中存在该手机号，并且也在系统中注册过，标记该用户既是本地联系人，也确实使用该应用系统
                    mUserMap.get(phNumber).setExistBothLoacalContactAndServer(true);
                } else {
                    // mUserMap没有该手机号，因此要放在本地通讯录列表中
                    localBeanList.add(bean);
                }
            }
            phoneCursor2.close();
        }

        Log.d("totalSize", "###########beanList.size()##########" + mUserMap.size());
        Log.d("totalSize", "###########localBeanList.size()##########" + localBeanList.size());

        // 到本地通讯录中模糊查询完成之后，再从mUserMap中取出内容，放在beanlist中

        for (Map.Entry entry : mUserMap.entrySet()) {
            SearchUserBean bean = (SearchUserBean) entry.getValue();
            beanList.add(bean);
            System.out.println("key= " + entry.getKey()
                    + " and value= " + entry.getValue());
        }

        // Contact-only rows follow the server rows, in query order: number matches first, then
        // name matches.
        for (SearchUserBean bean : localBeanList
                ) {
            beanList.add(bean);
        }
        // One refresh after both groups are added; the server callback calls notifyDataSetChanged
        // again after this returns.
        searchUserListAdapter.notifyDataSetChanged();
    }
}
