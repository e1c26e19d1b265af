/*
 * Shows a list of users sorted by the first pinyin letter of each name, with an A–Z side bar and a
 * search box. The list kind and its owner come from intent extras. initData wires the views, then
 * filledData either takes a cached list or starts a loader whose success callback stores userList
 * and posts LOAD_DATA_DONE. The handler turns userList into SortItem rows in SourceDateList, sorts
 * them and refreshes the adapter, while filterData builds a filtered, sorted list from
 * SourceDateList on each edit. Tapping a row either returns the chosen friend to the caller or
 * loads that user's detail and opens their profile.
 */
package com.jx.app.gym.user.ui.release;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.jx.app.gym.app.AppManager;
import com.jx.app.gym.callback.BaseRequestTask;
import com.jx.app.gym.request.TraineeListLoader;
import com.jx.app.gym.request.UserConcernListLoader;
import com.jx.app.gym.request.UserDetailLoader;
import com.jx.app.gym.request.UserFriendListLoader;
import com.jx.app.gym.ui.widgets.AppTitleBar;
import com.jx.app.gym.ui.widgets.TitleBarClickListener;
import com.jx.app.gym.user.R;
import com.jx.app.gym.user.ui.base.MyBaseActivity;
import com.jx.app.gym.user.ui.myself.MyselfActivity;
import com.jx.app.gym.user.ui.widgets.SortListView.CharacterParser;
import com.jx.app.gym.user.ui.widgets.SortListView.ClearEditText;
import com.jx.app.gym.user.ui.widgets.SortListView.SideBar;
import com.jx.app.gym.user.ui.widgets.SortListView.SortLetterComparator;
import com.jx.app.gym.user.ui.widgets.SortListView.SortListAdapter;
import com.jx.app.gym.user.ui.widgets.SortListView.SortItem;
import com.jx.app.gym.utils.DateUtils;
import com.jx.gym.co.account.GetTraineeListRequest;
import com.jx.gym.co.account.GetTraineeListResponse;
import com.jx.gym.co.account.GetUserConcernListRequest;
import com.jx.gym.co.account.GetUserConcernListResponse;
import com.jx.gym.co.account.GetUserDetailRequest;
import com.jx.gym.co.account.GetUserDetailResponse;
import com.jx.gym.co.account.GetUserFriendListRequest;
import com.jx.gym.co.account.GetUserFriendListResponse;
import com.jx.gym.entity.account.User;
import com.jx.gym.entity.moment.Moment;
import com.jx.gym.entity.vid.Video;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SortListViewMainActivity extends MyBaseActivity implements
        View.OnClickListener {

    /**
     * Values of the KEY_WORDS_SORT_LIST_TYPE extra; the value chooses the title, which request
     * fills the list, what each row's description shows and what a tap does.
     */
    public static final int GET_CONCERN_USER_LIST = 0;// 获取关注列表
    public static final int GET_FRIENDS_USER_LIST = 1;// 获取好友列表
    public static final int GET_STUDENT_LIST = 2;// 获取学生列表
    public static final int GET_COACH_LIST = 3;// 获取教练列表

    private ClearEditText mClearEditText;
    private CharacterParser characterParser;
    /**
     * Orders rows by their sort letter; used both when the loaded data arrives and after every
     * filter pass.
     */
    SortLetterComparator pinyinComparator;

    SortListAdapter adapter;
    ListView sortListView;
    private TextView dialog;
    private SideBar sideBar;

    private final int LOAD_DATA_DONE = 0;
    private AppTitleBar app_title_bar;

    /**
     * Runs on the thread that created the activity, so loader callbacks and the cached-list path
     * all reach the adapter through here.
     */
    Handler mHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {

            switch (msg.what) {
                case LOAD_DATA_DONE:
                    // Rows are appended to SourceDateList, the list handed to the adapter, and
                    // sorted before notifyDataSetChanged so the side bar's section lookup sees
                    // letter order.
                    createSortList();
                    Collections.sort(SourceDateList, pinyinComparator);
                    adapter.notifyDataSetChanged();
                    break;
                default:
                    break;
            }
        }

        ;
    };

    /**
     * Full, unfiltered rows; filterData reads from it and never removes from it.
     */
    List<SortItem> SourceDateList = new ArrayList<SortItem>();
    /**
     * Raw users from the most recent load; null until a load succeeds, in which case
     * createSortList adds nothing.
     */
    List<User> userList = null;

    /**
     * Stays GET_CONCERN_USER_LIST when the caller passes no type extra.
     */
    int getDataType = 0;
    private String userId;

    @Override
    public void initData() {
        super.initData();
        characterParser = CharacterParser.getInstance();
        pinyinComparator = new SortLetterComparator();

        sideBar = (SideBar) findViewById(R.id.sidrbar);
        dialog = (TextView) findViewById(R.id.dialog);
        app_title_bar = (AppTitleBar) findViewById(R.id.app_title_bar);
        // 设置右侧触摸监听
        sideBar.setTextView(dialog);

        getDataType = getIntent().getIntExtra("KEY_WORDS_SORT_LIST_TYPE", GET_CONCERN_USER_LIST);
        // Owner of the concern or student list; the friends branch ignores it and uses the
        // logged-in user.
        userId = getIntent().getStringExtra("KEY_WORDS_SORT_LIST_USERID");
        if (getDataType == GET_FRIENDS_USER_LIST) {
            app_title_bar.setTitleText(R.string.str_myfriends);
        } else if (getDataType == GET_CONCERN_USER_LIST) {
            app_title_bar.setTitleText(R.string.str_myConcern);
        } else if (getDataType == GET_STUDENT_LIST) {
            app_title_bar.setTitleText(R.string.str_myStudent);
        } else if (getDataType == GET_COACH_LIST) {
            app_title_bar.setTitleText(R.string.str_my_coach);
        }

        app_title_bar.setOnClickListener(new TitleBarClickListener() {

            @Override
            public void onNextClicked() {
            }

            @Override
            public void onBackClicked() {
                SortListViewMainActivity.this.onBackPressed();
            }
        });
        // Dragging over the side bar jumps the list to the first row whose sort letter is the
        // touched one.
        sideBar.setOnTouchingLetterChangedListener(new SideBar.LetterChangeListener() {

            @Override
            public void onTouchingLetterChanged(String s) {
                // 该字母首次出现的位置
                int position = adapter.getPositionForSection(s.charAt(0));
                // -1 means no row has that letter, so the list keeps its current position.
                if (position != -1) {
                    sortListView.setSelection(position);
                }

            }
        });

        sortListView = (ListView) findViewById(R.id.country_lvcountry);
        // Item positions come from the adapter, so they refer to the currently filtered list, not
        // to SourceDateList.
        sortListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                if (getDataType == GET_FRIENDS_USER_LIST) {
                    String nickName = ((SortItem) adapter.getItem(position)).getName();
                    String userId = ((SortItem) adapter.getItem(position)).getUserId();
                    String headURL = ((SortItem) adapter.getItem(position)).getHeadURL();

                    // Friend-picking mode: the chosen user's id, nickname and head URL go back to
                    // the caller with result code 4, and the activity closes.
                    Intent returnIntent = new Intent();
                    returnIntent.putExtra("KEY_WORDS_PIC_FOR_OTHERS_SELECTED_USERID", userId);
                    returnIntent.putExtra("KEY_WORDS_PIC_FOR_OTHERS_SELECTED_USERNAME", nickName);
                    returnIntent.putExtra("KEY_WORDS_PIC_FOR_OTHERS_SELECTED_USERHEAD", headURL);
                    // 设置结果，并进行传送
                    setResult(4, returnIntent);
                    SortListViewMainActivity.this.finish();
                } else if (getDataType == GET_CONCERN_USER_LIST) {
                    // Concern and student rows open the tapped user's profile, which needs a
                    // detail request first.
                    String userId = ((SortItem) adapter.getItem(position)).getUserId();
                    getUserDetail(userId);
                } else if (getDataType == GET_STUDENT_LIST) {
                    String userId = ((SortItem) adapter.getItem(position)).getUserId();
                    getUserDetail(userId);
                }

            }
        });

        // Starts loading before the adapter exists; this works because results arrive as a queued
        // handler message, which runs only after initData has created the adapter.
        getSortData();
        adapter = new SortListAdapter(SortListViewMainActivity.this, SourceDateList);
        adapter.setListType(getDataType);
        sortListView.setAdapter(adapter);

        mClearEditText = (ClearEditText) findViewById(R.id.filter_edit);

        // 根据输入框输入值的改变来过滤搜索
        mClearEditText.addTextChangedListener(new TextWatcher() {

            // Filters on every change, including clearing the box, which restores the full list.
            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // 当输入框里面的值为空，更新为原来的列表，否则为过滤数据列表
                filterData(s.toString());
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

    }

    /**
     * 个人基本信息
     */
    final void getUserDetail(String userId) {
        // The detail request is keyed by the row's user id, passed as the account.
        GetUserDetailRequest request = new GetUserDetailRequest();
        request.setAccount(userId);

        // On success the full User goes to MyselfActivity, flagged as opened from an avatar; on
        // failure only a debug log is written and the user stays on the list.
        UserDetailLoader loader = new UserDetailLoader(aty, request,
                new BaseRequestTask.DataObserver<GetUserDetailResponse>() {
                    @Override
                    public void onLoadFinishObserver(
                            GetUserDetailResponse response) {
                        Intent intent = new Intent().setClass(
                                SortListViewMainActivity.this,
                                MyselfActivity.class);
                        intent.putExtra("user", response.getUser());
                        intent.putExtra("KEY_FROME_AVATAR", true);
                        showActivity(aty, intent);
                    }

                    @Override
                    public void onLoadFailObserver(String reason, String message) {
                        Log.d("temp",
                                "######### login getUser onLoadFailObserver############");
                    }
                });

        loader.startRequest();
    }

    /**
     * 为ListView填充数据
     */
    private void getSortData() {
        filledData();
    }

    /**
     * 为ListView填充数据
     */
    private void filledData() {
        // Concern list: if the requested owner is the logged-in user, the list cached in
        // AppManager is used with no request; otherwise it is fetched. A null userId loads
        // nothing.
        if (getDataType == GET_CONCERN_USER_LIST) {
            // Reads the logged-in user's id, so AppManager must already hold the user detail when
            // this activity opens.
            if (userId != null && userId.equals(AppManager.getInstance().getUserDetailInfo().getUser().getUserID())) {
                userList = AppManager.getInstance().getConcernUserList();
                mHandler.sendEmptyMessage(LOAD_DATA_DONE);
            } else if (userId != null) {
                GetUserConcernListRequest userConcernListRequest = new GetUserConcernListRequest();
                userConcernListRequest.setUserId(userId);
                // Asks for up to 1000 users in one page, so owners with more concerns show only
                // the first 1000.
                userConcernListRequest.setObjectPerPage(1000);

                UserConcernListLoader loader =
                        new UserConcernListLoader(SortListViewMainActivity.this, userConcernListRequest,
                                new BaseRequestTask.DataObserver<GetUserConcernListResponse>() {

                                    @Override
                                    public void onLoadFinishObserver(GetUserConcernListResponse handlerResult) {
                                        List<User> dataList = handlerResult.getList();
                                        userList = dataList;
                                        mHandler.sendEmptyMessage(LOAD_DATA_DONE);
                                    }

                                    @Override
                                    public void onLoadFailObserver(String reason, String message) {

                                    }
                                }
                        );
                // The concern request runs without a progress dialog; the friends and student
                // loaders keep their default.
                loader.setShowProgressDialog(false);
                loader.startRequest();
            }
        } else if (getDataType == GET_FRIENDS_USER_LIST) {

            GetUserFriendListRequest userFriendListRequest = new GetUserFriendListRequest();
            // Friends are always those of the logged-in user, whatever userId the caller sent.
            String accountId = AppManager.getInstance().getUserDetailInfo().getUser().getUserID();
            userFriendListRequest.setUserId(accountId);

            UserFriendListLoader userFriendListLoader = new UserFriendListLoader(aty, userFriendListRequest,
                    new BaseRequestTask.DataObserver<GetUserFriendListResponse>() {

                        // 获取用户所有与自己相关的好友列表 成功回刷
                        @Override
                        public void onLoadFinishObserver(GetUserFriendListResponse response) {
                            List<User> dataList = response.getList();
                            userList = dataList;
                            mHandler.sendEmptyMessage(LOAD_DATA_DONE);

                        }

                        // 获取好友列表信息失败回刷
                        @Override
                        public void onLoadFailObserver(String reason, String message) {

                        }
                    });

            userFriendListLoader.startRequest();
        } else if (getDataType == GET_STUDENT_LIST) {
            GetTraineeListRequest traineeListRequest = new GetTraineeListRequest();
            // Students are requested for the userId extra, which may be null if the caller omitted
            // it.
            traineeListRequest.setUserId(userId);
            TraineeListLoader traineeListLoader = new TraineeListLoader(aty, traineeListRequest, new BaseRequestTask.DataObserver<GetTraineeListResponse>() {

                @Override
                public void onLoadFinishObserver(GetTraineeListResponse response) {
                    List<User> dataList = response.getList();
                    userList = dataList;
                    mHandler.sendEmptyMessage(LOAD_DATA_DONE);
                }

                @Override
                public void onLoadFailObserver(String reason, String message) {

                }
            });

            traineeListLoader.startRequest();
        }
    }

    /**
     * 填充列表项
     */
    final void createSortList() {

        // Builds the new rows in a separate list, then appends them to SourceDateList in one call.
        List<SortItem> SortItemList = new ArrayList<SortItem>();

        if (userList != null) {
            for (User user : userList) {
                SortItem item = new SortItem();

                String nickName = user.getName();
                item.setName(nickName);
                item.setHeadURL(user.getHeadImgURL());
                item.setUserId(user.getUserID());
                item.setUserRoleCode(user.getUserRoleCode());
                // Student rows show their latest moment: its text, a preview image and a relative
                // time. Other lists show the user's signature instead.
                if (getDataType == GET_STUDENT_LIST) {
                    Moment moment=user.getLatestMoment();
                    if (moment != null) {
                        String desc = user.getLatestMoment().getContent();
                        String imgUrl = getMomentImgUrl(moment);

                        item.setLastestDesc(desc);
                        item.setMomentImgUrl(imgUrl);
                        // The creation time is shown relative to now via DateUtils rather than as
                        // a timestamp.
                        String momentTime = DateUtils.formatRelativeTime(moment.getCreateTime());
                        item.setMomentTime(momentTime);

                    }
                } else {
                    item.setLastestDesc(user.getSignature());
                }

                // 汉字转换成拼音
                String pinyin = characterParser.toPinyin(nickName);
                // The sort letter is the first character of the name's pinyin in upper case; for
                // example a pinyin starting with "z" gives "Z".
                String sortString = pinyin.substring(0, 1).toUpperCase();

                // 正则表达式，判断首字母是否是英文字母
                if (sortString.matches("[A-Z]")) {
                    item.setSortLetters(sortString.toUpperCase());
                } else {
                    // Any first character outside A–Z, such as a digit, is grouped under "#".
                    item.setSortLetters("#");
                }

                SortItemList.add(item);
            }
            // Appends without clearing, so each LOAD_DATA_DONE adds rows after those already
            // present.
            SourceDateList.addAll(SortItemList);
        }
    }

    /**
     * 获得论坛配图的Url
     *
     * @param moment
     * @return
     */
    private String getMomentImgUrl(Moment moment) {
        // Stays empty for any resource type other than "VID" or "IMG", or when that type's list is
        // null.
        String imgUrl = "";
        if (moment.getResourceType().equals("VID")) {
            if (moment.getVideoList() != null) {
                // Only the first video's preview image is used.
                Video video = moment.getVideoList().get(0);
                imgUrl = video.getPreviewImageURL();
            }

        } else if (moment.getResourceType().equals(
                "IMG")) {
            if (moment.getImageURLs() != null) {
                // Only the first image URL is used.
                imgUrl = moment.getImageURLs()[0];
            }
        }

        return imgUrl;
    }

    /**
     * 根据输入框中的值来过滤数据并更新ListView
     *
     * @param filterStr
     */
    final void filterData(String filterStr) {
        // Matching is case-sensitive: a row is kept if its name contains the text or its pinyin
        // starts with it, so "zh" matches a name whose pinyin begins "zh".
        List<SortItem> filterDateList = new ArrayList<SortItem>();

        if (TextUtils.isEmpty(filterStr)) {
            // An empty filter shows SourceDateList itself, so the sort below reorders the full
            // list in place.
            filterDateList = SourceDateList;
        } else {
            filterDateList.clear();
            for (SortItem sortItem : SourceDateList) {
                String name = sortItem.getName();
                if (name.indexOf(filterStr.toString()) != -1 ||
                        characterParser.toPinyin(name).startsWith(filterStr.toString())) {
                    filterDateList.add(sortItem);
                }
            }
        }

        // 根据a-z进行排序
        Collections.sort(filterDateList, pinyinComparator);
        // The adapter is given the filtered list, replacing the rows it had; later taps index into
        // this list.
        adapter.setItems(filterDateList);
    }

    @Override
    public void setRootView() {
        // Layout providing the side bar, letter dialog, title bar, list and filter box that
        // initData looks up.
        setContentView(R.layout.activity_send_to_friend);
    }

}
