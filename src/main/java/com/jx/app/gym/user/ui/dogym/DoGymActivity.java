/*
 * Lists gym clubs for a city and lets the user pick another city or search by keyword. initData
 * takes the city from the first stored UserLoacalSetting, builds a GetClubListRequest from it and
 * the device location, and starts a ClubList on the list view. Every later change replaces
 * mGetClubListAdapter with a new ClubList on the same view: a keyword search, a cleared search, a
 * city chosen in CitySortListViewMainActivity, or an empty first result. Load callbacks show and
 * hide the progress dialog, and Back asks for confirmation before going home and ending the
 * process.
 */
package com.jx.app.gym.user.ui.dogym;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

import com.jx.app.gym.adapter.base.BaseMomentAdapter;
import com.jx.app.gym.app.AppManager;
import com.jx.app.gym.callback.BaseRequestTask;
import com.jx.app.gym.localdb.UserLoacalSetting;
import com.jx.app.gym.thirdwidget.xlistview.XListView;
import com.jx.app.gym.user.NotificationUtils.NotificationBroadcaster;
import com.jx.app.gym.user.R;
import com.jx.app.gym.user.adapter.ClubList;
import com.jx.app.gym.user.ui.base.NoLoginBaseActivity;
import com.jx.app.gym.user.ui.city.CitySortListViewMainActivity;
import com.jx.app.gym.user.ui.city.CityTitleBar;
import com.jx.app.gym.user.ui.widgets.KeyWordsSearchView;
import com.jx.gym.co.club.GetClubListRequest;
import com.jx.gym.co.club.GetClubListResponse;

import android.text.TextUtils;

import java.util.List;

import org.kymjs.kjframe.KJDB;
import org.kymjs.kjframe.ui.BindView;

public class DoGymActivity extends NoLoginBaseActivity implements BaseRequestTask.LoadStateObserver{


    @BindView(id = R.id.app_title_bar) CityTitleBar app_title_bar;
    @BindView(id = R.id.xlist_view) XListView xlist_view;
    @BindView(id = R.id.key_words_search_view) KeyWordsSearchView  key_words_search_view;
    private Context mContext;
    /**
     * This is null until a saved setting or a city pick supplies a code, and keyword searches
     * filter by it.
     */
    String selectedCityCode;
    ClubList mGetClubListAdapter;
    /**
     * This is the first stored setting. It stays null when none is stored, until a city pick saves
     * one.
     */
    private UserLoacalSetting mUserLoacalSetting;
    private String selectCityName;
    /**
     * The saved city name is sent to the city picker as "CURRENT_CITY"; onActivityResult does not
     * update it.
     */
    String currentCity;

    @Override
    public void initData() {
        super.initData();
        this.mContext = this;
        KJDB mFinalDb = AppManager.getInstance().getKJDB();
        List<UserLoacalSetting> userLoacalSettings = mFinalDb.findAll(UserLoacalSetting.class);
        // Only the first stored row is read, and an empty table leaves all three fields null.
        if(userLoacalSettings!=null && userLoacalSettings.size()>0){
            mUserLoacalSetting= userLoacalSettings.get(0);
            currentCity = mUserLoacalSetting.getCityName();
            selectedCityCode = mUserLoacalSetting.getCityCode();
        }

        GetClubListRequest request = new GetClubListRequest();
        // With no location, the request has no city and no coordinates. With a location and a
        // saved setting, it gets the saved city, the coordinates and the title-bar city. With a
        // location and no setting, it gets only the located city code.
        if(AppManager.getInstance().getLocation()!=null){
            if(mUserLoacalSetting!=null){
                request.setCityCode(mUserLoacalSetting.getCityCode());
                request.setUserLat(new Double(AppManager.getInstance().getLocation().getLatitude()));
                request.setUserLng(new Double(AppManager.getInstance().getLocation().getLongitude()));
                app_title_bar.setCurrentCity(mUserLoacalSetting.getCityName());
            }else {
                request.setCityCode(AppManager.getInstance().getLocation().getCityCode());
            }
        }
        // Only this first adapter gets mDataObserver, so the nationwide fallback below can run
        // only for the initial load.
        mGetClubListAdapter = new ClubList(this,xlist_view,1,request,this,mDataObserver);
        mGetClubListAdapter.setTotalSizeListener(mOnTotalSizeChangeListener);
        mGetClubListAdapter.loadCachedData();
        mGetClubListAdapter.startLoad();

        app_title_bar.setBackButtonVisibility(View.INVISIBLE);
        app_title_bar.setTitleText(R.string.str_do_gym);
        app_title_bar.setSelectCityOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent =new Intent(aty,CitySortListViewMainActivity.class);
                intent.putExtra("CURRENT_CITY",currentCity);
                // Request code 1 is the only code onActivityResult handles.
                startActivityForResult(intent, 1);
            }
        });

        key_words_search_view.setKeyChangeSearchEnable(true);
        key_words_search_view.setOnStartSearchListener(new KeyWordsSearchView.OnStartSearchListener() {
            @Override
            public void startSearch(String keywords) {

                // A non-empty keyword search adds the selected city and the coordinates only when
                // each exists. Unlike the empty branch, it never falls back to the located city
                // code.
                if(!TextUtils.isEmpty(keywords)){
                    GetClubListRequest aGetClubListRequest =new GetClubListRequest();
                    aGetClubListRequest.setKeywords(keywords);
                    if(selectedCityCode!=null){
                        aGetClubListRequest.setCityCode(selectedCityCode);
                    }
                    if(AppManager.getInstance().getLocation()!=null){
                        aGetClubListRequest.setUserLat(new Double(AppManager.getInstance().getLocation().getLatitude()));
                        aGetClubListRequest.setUserLng(new Double(AppManager.getInstance().getLocation().getLongitude()));
                        Log.d("temp","########AppManager.getInstance().getLocation().111getLatitude()########" + AppManager.getInstance().getLocation().getLatitude());
                    }
                    // This adapter gets no DataObserver, so an empty search result is not replaced
                    // by the nationwide list.
                    mGetClubListAdapter = new ClubList(DoGymActivity.this,xlist_view,1,aGetClubListRequest,DoGymActivity.this);
                    mGetClubListAdapter.setTotalSizeListener(mOnTotalSizeChangeListener);
                    mGetClubListAdapter.startLoad();

                }else{
                    // Clearing the keyword rebuilds the list only when a location exists; the
                    // located city code is used only when no city is selected.
                    if(AppManager.getInstance().getLocation()!=null){
                        GetClubListRequest aGetClubListRequest =new GetClubListRequest();
                        if(selectedCityCode!=null){
                            aGetClubListRequest.setCityCode(selectedCityCode);
                        }
                        aGetClubListRequest.setUserLat(new Double(AppManager.getInstance().getLocation().getLatitude()));
                        aGetClubListRequest.setUserLng(new Double(AppManager.getInstance().getLocation().getLongitude()));
                                Log.d("temp","########AppManager.getInstance().getLocation().2222getLatitude()########" + AppManager.getInstance().getLocation().getLatitude());
                                Log.d("temp","########AppManager.getInstance().getLocation().2222getLongitude()########" + AppManager.getInstance().getLocation().getLongitude());
                                // For example, with no picked or saved city and a location
                                // reporting a city code, that code is used. If a city was
                                // selected, it was already set above and stays.
                                if(selectedCityCode==null && !TextUtils.isEmpty(AppManager.getInstance().getLocation().getCityCode())){
                                    aGetClubListRequest.setCityCode(AppManager.getInstance().getLocation().getCityCode());
                                }
                        mGetClubListAdapter = new ClubList(DoGymActivity.this,xlist_view,1,aGetClubListRequest,DoGymActivity.this);
                        mGetClubListAdapter.setTotalSizeListener(mOnTotalSizeChangeListener);
                        mGetClubListAdapter.startLoad();
                    }
                }


            }
        });
    }
    BaseRequestTask.DataObserver<GetClubListResponse> mDataObserver =new BaseRequestTask.DataObserver<GetClubListResponse>() {
        @Override
        public void onLoadFinishObserver(GetClubListResponse result) {

            // result.getList() must be non-null here. For example, a saved city with no clubs sets
            // the title to "全国" and reloads with a request that has no city, keyword or
            // coordinates. That adapter has no DataObserver, so this fallback cannot repeat.
            if(result.getList().size()==0){
                GetClubListRequest request = new GetClubListRequest();
                app_title_bar.setCurrentCity("全国");
                Log.d("temp", "####################result.getList().size()==0&&null == mUserLoacalSetting)##app_title_bar.setCurrentCity(\"全国\")#######################");
                mGetClubListAdapter = new ClubList(DoGymActivity.this,xlist_view,1,request,DoGymActivity.this);
                mGetClubListAdapter.setTotalSizeListener(mOnTotalSizeChangeListener);
                mGetClubListAdapter.loadCachedData();
                mGetClubListAdapter.startLoad();
            }
        }

        @Override
        public void onLoadFailObserver(String action, String message) {

        }
    };
    /**
     * The total size is only logged.
     */
    BaseMomentAdapter.TotalSizeListener mOnTotalSizeChangeListener=new BaseMomentAdapter.TotalSizeListener() {
        @Override
        public void onTotalSizeChange(int size) {
            Log.d("totalSize","#######totalSize#######"+size);
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        NotificationBroadcaster.getInstance().noop();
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
        setContentView(R.layout.activity_do_gym);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A picker that returns no data is ignored, and only request code 1 is handled.
        if(data!=null){
            if(requestCode==1){
                selectedCityCode = data.getStringExtra("KEY_WORDS_PIC_FOR_OTHERS_SELECTED_CITYID");
                selectCityName = data.getStringExtra("KEY_WORDS_PIC_FOR_OTHERS_SELECTED_CITYNAME");
                app_title_bar.setCurrentCity(selectCityName);
                GetClubListRequest aGetClubListRequest =new GetClubListRequest();
                aGetClubListRequest.setCityCode(selectedCityCode);
                // The first pick saves a new setting and later picks update that same row, so the
                // next initData starts from the last picked city.
                if(mUserLoacalSetting==null){
                    mUserLoacalSetting =new UserLoacalSetting();
                    mUserLoacalSetting.setCityCode(selectedCityCode);
                    mUserLoacalSetting.setCityName(selectCityName);
                    AppManager.getInstance().getKJDB().save(mUserLoacalSetting);
                }else{
                    Log.d("local","#########.getKJDB().update  mUserLoacalSetting.getId()############"+mUserLoacalSetting.getId());
                    mUserLoacalSetting.setCityCode(selectedCityCode);
                    mUserLoacalSetting.setCityName(selectCityName);
                    AppManager.getInstance().getKJDB().update(mUserLoacalSetting);
                }

                // After a city pick the request carries only the city code, with no coordinates or
                // keyword.
                mGetClubListAdapter = new ClubList(this,xlist_view,1,aGetClubListRequest,DoGymActivity.this);
                mGetClubListAdapter.setTotalSizeListener(mOnTotalSizeChangeListener);
                mGetClubListAdapter.startLoad();
            }


        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed here, and only confirming the dialog leaves. Other keys keep their
        // default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showSelectionDialog(getString(R.string.str_ask_for_exit),
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            onBackPressed();
                        }
                    });
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
    @Override
    public void widgetClick(View v) {
        super.widgetClick(v);
        switch (v.getId()) {
        }
    }
    @Override
    public void onBackPressed() {
        // After finishing through super, this opens the home screen and ends the app's process.
        super.onBackPressed();
        Intent intent =new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(0);
    }

    /**
     * Each ClubList built here receives this activity as its LoadStateObserver, so every load
     * shows the dialog first and dismisses it in onLoadFinish.
     */
    @Override
    public void onPreRequest() {
        showProgressDialog();
    }

    @Override
    public void onLoadFinish() {

        disMissProgressDialog();
    }
}
