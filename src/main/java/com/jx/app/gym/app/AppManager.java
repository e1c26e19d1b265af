/*
 * Application subclass that starts the app's SDKs and keeps process-wide state: HTTP client,
 * screen size, last location, backend keys, logged-in user detail, and concern and friend lists.
 * onCreate starts background requests for backend configuration, city selection data and, when a
 * session is cached, the user's concern and friend lists; listener objects receive the results and
 * hand them back to this object. Login data is kept in the private "my_local" preferences, while
 * the full user-detail JSON goes through PrefsUtils. Other classes reach the shared state through
 * getInstance and the getters.
 */
package com.jx.app.gym.app;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.support.multidex.MultiDex;
import android.support.v4.util.LruCache;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.SDKInitializer;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.jx.app.gym.request.GetBackendConfigurationTask;
import com.jx.app.gym.request.SelectionDataBlockLoader;
import com.jx.app.gym.request.UserConcernListLoader;
import com.jx.app.gym.request.UserFriendListLoader;
import com.jx.app.gym.utils.PrefsUtils;
import com.jx.app.gym.utils.StoragePaths;
import com.jx.common.JXHttpClient;
import com.jx.common.util.JsonUtil;
import com.jx.gym.co.account.GetUserConcernListRequest;
import com.jx.gym.co.account.GetUserDetailResponse;
import com.jx.gym.co.account.GetUserFriendListRequest;
import com.jx.gym.co.config.GetBackendConfigurationRequest;
import com.jx.gym.co.staticdata.GetSelectionDataBlockRequest;
import com.jx.gym.entity.account.User;
import com.jx.gym.entity.config.Configuration;
import com.jx.gym.entity.staticdata.SelectionDataRow;
import com.elmelix.jianxiaoxi.R;
import com.testin.agent.TestinAgent;

import org.kymjs.kjframe.KJBitmap;
import org.kymjs.kjframe.KJDB;

import java.io.File;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AppManager extends CrashApplication {
    private static AppManager instance;
    public JXHttpClient mHttpClient;
    private BDLocation mLocation;
    private LocationClient mLocationClient = null;
    private MyLocationListener mMyLocationListener = null;
    private KJBitmap mKJBitmap;
    private KJDB mKJDB;
    private int mScreenWidth = 720;
    private int mScreenHeiht = 1280;
    private List<User> mConcernUserList;
    private ImageLoader mVolleyImageLoader;

    private String qqappsec;
    private String qqappkey;
    private String wbappkey;
    private String wbappSec;
    private String wxappSec;
    private String wxappkey;
    private String baiduappkey;
    private String jpushappkey;
    private String jpushmasterkey;
    private String shareappkey;
    private String shareappsec;
    private String smssdksec;
    private String smssdkkey;
    private String videologoUrl;
    private String cityCOde;
    private SharedPreferences sharedPreferences = null;
    Map<String, User> mFriendsUserMap = new HashMap<String, User>();
    private boolean mMifiMode = false;
    private GetUserDetailResponse mGetUserDetailResponse;
    Configuration mConfiguration;


    @Override
    public void onCreate() {
        super.onCreate();
        SDKInitializer.initialize(this);
        // The API base URL comes from the "api.url" system property, with the literal as the
        // fallback; the client is built before any request task is started.
        mHttpClient = new JXHttpClient(System.getProperty("api.url", "http://api.fitness.example/app/"));
        // From here on getInstance returns this Application object instead of creating a new one.
        instance = this;
        GetBackendConfigurationRequest req = new GetBackendConfigurationRequest();
        // Only starts the configuration request; key fields such as wxappkey stay null until
        // getOtherData runs with the result.
        new GetBackendConfigurationTask(this, req, new BackendConfigListener(this)).startRequest();

        System.out.println("##############AppManager onCreate#################");
        // Real display pixels replace the 720x1280 defaults.
        mScreenWidth = getResources().getDisplayMetrics().widthPixels;
        mScreenHeiht = getResources().getDisplayMetrics().heightPixels;
        mKJBitmap = new KJBitmap();
        mKJDB = KJDB.create(this, true);

        RequestQueue requestQueue = Volley.newRequestQueue(this);
        mVolleyImageLoader = new ImageLoader(requestQueue, new BitmapImageCache());

        mMyLocationListener = new MyLocationListener();
        // Location is requested once at startup; MyLocationListener stops the client after the
        // first fix.
        startLoacate(mMyLocationListener);

        JPushInterface.setDebugMode(true);
        JPushInterface.init(this);

        //初始化imageLoader
        DisplayImageOptions displayImageOptions = new DisplayImageOptions.Builder()
                .showImageForEmptyUri(R.drawable.ic_launcher)
                .showImageOnFail(R.drawable.ic_launcher)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .build();
        // Disk cache for the universal image loader is limited to 50 * 1024 * 1024 = 52428800
        // bytes and 100 files; memory and disk caching are on by default for every display call.
        ImageLoaderConfiguration imageLoaderConfiguration = new ImageLoaderConfiguration.Builder(getApplicationContext())
                .defaultDisplayImageOptions(displayImageOptions)
                .discCacheSize(50 * 1024 * 1024)
                .discCacheFileCount(100)
                .writeDebugLogs()
                .build();
        com.nostra13.universalimageloader.core.ImageLoader.getInstance().init(imageLoaderConfiguration);
        //初始化本地登录城市静态数据
        getCityDesc();
        //加载登录个人信息，联系人信息,好友信息
        if (getCachedToken() != null) {
            Log.d("progress", "##########getCachedToken() != null#############");
            // Reloads the concern and friend lists; each loader returns early when no user detail
            // can be restored.
            loadSingletoninfo();
        } else {
            Log.d("progress", "##########getCachedToken() == null#############");
        }
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs before onCreate so classes outside the main dex can be loaded by the rest of
        // startup.
        MultiDex.install(this);
    }

    /**
     * Copies backend configuration values into the Qiniu singleton and the key fields read by the
     * getters below. Until this runs, those getters return null.
     */
    final void getOtherData(Configuration configuration) {
        QiniuConfigurations.getInstance().setAccessKey(configuration.getQiniuUploadAccessKey());
        QiniuConfigurations.getInstance().setSecretKey(configuration.getQiniuUploadSecretKey());
        QiniuConfigurations.getInstance().setNamespace(configuration.getQiniuUploadNamespace());
        wxappkey = configuration.getWechatAppKey();
        wxappSec = configuration.getWechatAppSecret();
        wbappSec = configuration.getWeiboAppSecret();
        wbappkey = configuration.getWeiboAppKey();
        qqappkey = configuration.getQqAppKey();
        qqappsec = configuration.getQqAppSecret();
        smssdkkey = configuration.getMobSmsSDKAppKey();
        smssdksec = configuration.getMobSmsSDKAppSecret();
        Log.d("temp", "^^^^^^^^^^^^smssdkkey^^^smssdkkey^^^^^^^^^^" + smssdkkey);
        // Logs only whether the SMS secret is present, not its value.
        Log.d("temp", "^^^^^^^^^^^^smssdksec^^^smssdksec^^^^^^^^^^" + (smssdksec != null));
        baiduappkey = configuration.getBaiduAndriodAppKey();
        jpushappkey = configuration.getJpushAppKey();
        jpushmasterkey = configuration.getJpushMasterSecret();
        shareappkey = configuration.getMobShareSDKAppKey();
        shareappsec = configuration.getMobShareSDKAppSecret();
        videologoUrl = configuration.getAppVideoLogoURL();
        Log.d("temp", "^^^^^^^^^^^^smssdksec^^^videologoUrl^^^^^^^^^^" + videologoUrl);
        configuration.getEasemobUserPwdSubfix();
    }

    public String getVideologoUrl() {
        return videologoUrl;
    }

    public Configuration getConfiguration() {
        return mConfiguration;
    }

    public String getQqappsec() {
        return qqappsec;
    }

    public String getQqappkey() {
        return qqappkey;
    }

    public String getWbappkey() {
        return wbappkey;
    }

    public String getWbappSec() {
        return wbappSec;
    }

    public String getWxappSec() {
        return wxappSec;
    }

    public String getWxappkey() {
        return wxappkey;
    }

    /**
     * Replaces any earlier client with a new one. initLocation must run after the client exists
     * and before start, or the options would not apply to this run.
     */
    public void startLoacate(BDLocationListener listener) {
        mLocationClient = new LocationClient(this);
        mLocationClient.registerLocationListener(listener);
        initLocation();
        mLocationClient.start();
    }

    public String getCityCOde() {
        return cityCOde;
    }

    public ImageLoader getVolleyImageLoader() {
        return mVolleyImageLoader;
    }

    /**
     * Stores the fix and its city code, then broadcasts ACTION_REFRESH_LOCATION_PROGRESS so
     * screens can re-read getLocation and getCityCOde. Stopping the client here means the 10 s
     * scan span only matters until the first result arrives.
     */
    public class MyLocationListener implements BDLocationListener {
        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            mLocation = bdLocation;
            cityCOde = mLocation.getCityCode();
            Intent intent = new Intent();
            intent.setAction("ACTION_REFRESH_LOCATION_PROGRESS");
            sendBroadcast(intent);
            mLocationClient.stop();
        }
    }

    /**
     * Memory cache behind the Volley ImageLoader, keyed by the request URL; lookups and inserts go
     * straight to the LRU map.
     */
    public class BitmapImageCache implements ImageLoader.ImageCache {
        private LruCache<String, Bitmap> bitmapCache;

        public BitmapImageCache() {
            // 10 * 1024 * 1024 = 10485760 is the size budget handed to BitmapLruCache.
            int cacheSize = 10 * 1024 * 1024;//10MB
            bitmapCache = new BitmapLruCache(this, cacheSize, AppManager.this);
        }

        @Override
        public Bitmap getBitmap(String url) {
            return bitmapCache.get(url);
        }

        @Override
        public void putBitmap(String url, Bitmap bitmap) {
            bitmapCache.put(url, bitmap);
        }
    }

    public static AppManager getInstance() {
        if (instance == null)
            instance = new AppManager();
        return instance;
    }

    public KJBitmap getKJBitmap() {
        if (mKJBitmap == null) {
            mKJBitmap = new KJBitmap();
        }
        return mKJBitmap;
    }

    public KJDB getKJDB() {
        return mKJDB;
    }

    /**
     * 设置用户详细信息，并保存用户信息到本地存储
     */
    public void setUserDetailInfo(GetUserDetailResponse info) {
        // A null response is ignored, so the cached user and the lists stay unchanged.
        if (info != null) {

            TestinAgent.setUserInfo((info.getUser().getUserID()));
            // Persists the whole response as JSON so getUserDetailInfo can restore it after a
            // process restart. The in-memory copy is then replaced and the lists are reloaded for
            // this user.
            PrefsUtils.putString2(this, "saved_userinfo", JsonUtil.toJson(info));
            mGetUserDetailResponse = info;
            loadSingletoninfo();
        }

    }

    public void loadSingletoninfo() {
        getConcernList();
        getFriendsList();
    }

    public GetUserDetailResponse getUserDetailInfo() {
        // Restores the user lazily from the saved JSON on first access; the result is kept in
        // memory for later calls.
        if (mGetUserDetailResponse == null) {
            String userinfo = PrefsUtils.getString2(this, "saved_userinfo", "");
            Log.d("cachedata", "######getUserDetailInfo() json##############" + userinfo);
            mGetUserDetailResponse = JsonUtil.fromJson(userinfo, GetUserDetailResponse.class);
        }
        return mGetUserDetailResponse;
    }

    public JXHttpClient getHttpClient() {
        return mHttpClient;
    }

    public int getScreenWidth() {
        return mScreenWidth;
    }

    public int getScreenHeight() {
        return mScreenHeiht;
    }

    public BDLocation getLocation() {
        return mLocation;
    }

    /**
     * High-accuracy mode is used together with the bd09ll coordinate type below.
     */
    private LocationClientOption.LocationMode LOCATION_MODE = LocationClientOption.LocationMode.Hight_Accuracy;

    /**
     * 设置百度地图坐标类型
     * 返回国测局经纬度坐标系 ：gcj02
     * 返回百度墨卡托坐标系 ：bd09
     * 返回百度经纬度坐标系 ：bd09ll
     **/
    private String COORDINATE_COOR = "bd09ll";

    private void initLocation() {
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LOCATION_MODE);
        option.setCoorType(COORDINATE_COOR);
        // Scan interval is 10 * 1000 = 10000 ms, and address lookup is on so the fix carries a
        // city code.
        option.setScanSpan(10 * 1000);
        option.setIsNeedAddress(true);
        mLocationClient.setLocOption(option);
    }

    public void setConcernUserList(List<User> list) {
        mConcernUserList = list;
    }

    public List<User> getConcernUserList() {
        return mConcernUserList;
    }

    public Map<String, User> getFriendsUserMap() {
        return mFriendsUserMap;
    }

    public SharedPreferences getSharedPreferences() {
        // Opens the private "my_local" file once and reuses it; this overload takes no arguments
        // and shadows nothing in Context.
        if (sharedPreferences == null) {
            sharedPreferences = getSharedPreferences("my_local", MODE_PRIVATE);
        }
        return sharedPreferences;
    }

    public void cacheToken(String token) {
        // The token must contain at least one "-"; the second part is stored as the user id. For
        // example, "abc-42-x" gives user_id "42". A token without "-" throws
        // ArrayIndexOutOfBoundsException before anything is written.
        String userId = token.split("-")[1];
        SharedPreferences.Editor edt = getSharedPreferences().edit();
        edt.putString("saved_token", token);
        edt.putString("user_id", userId);
        // commit writes synchronously, so the token is on disk before this method returns.
        edt.commit();
    }

    public void cacheUserIdAndPwd(String id, String pwd){
        SharedPreferences.Editor edt = getSharedPreferences().edit();
        // Null arguments leave the stored value untouched instead of erasing it.
        if(id != null){
            edt.putString("user_account", id);
        }
        if(pwd != null){
            edt.putString("user_pwd", pwd);
        }
        edt.commit();
    }

    public void setLastLoginUserName(String username) {
        SharedPreferences.Editor edt = getSharedPreferences().edit();
        edt.putString("KEY_WORDS_LAST_LOGIN_USERNAME_KEY", username);
        edt.commit();
    }

    public void setLastLoginPassword(String password) {
        SharedPreferences.Editor edt = getSharedPreferences().edit();
        edt.putString("KEY_WORDS_LAST_LOGIN_USERPWD_KEY", password);
        edt.commit();
    }

    public String getLastLoginUserName() {
        // Both last-login getters return "" when nothing has been saved.
        return getSharedPreferences().getString("KEY_WORDS_LAST_LOGIN_USERNAME_KEY", "");
    }

    public String getLastLoginPassword() {
        getSharedPreferences().edit();
        return getSharedPreferences().getString("KEY_WORDS_LAST_LOGIN_USERPWD_KEY", "");
    }

    public String getCachedToken() {
        // Returns "" rather than null when no token has been cached.
        return getSharedPreferences().getString("saved_token", "");
    }

    public String getCachedUserId() {
        return getSharedPreferences().getString("user_id", "");
    }

    /**
     * Removes the saved user JSON through PrefsUtils and the session keys from "my_local". The
     * JPush alias is also reset; AliasCallback receives that result. The last-login name and
     * password keys are kept.
     */
    public void clearCachedInfos() {
        PrefsUtils.removeKey(this, "saved_userinfo");
        SharedPreferences.Editor edt = getSharedPreferences().edit();
        edt.remove("user_account");
        edt.remove("user_pwd");
        edt.remove("saved_token");
        edt.remove("saved_userinfo");
        JPushInterface.setAlias(this,"",new AliasCallback(this));

        edt.commit();
    }

    public boolean isLogedIn() {
        // Counts as logged in whenever a user detail exists in memory or can be restored from the
        // saved JSON.
        return (getUserDetailInfo() != null);
    }

    private void getConcernList() {
        if (getUserDetailInfo() == null) {
            return;
        }
        GetUserConcernListRequest getUserConcernListRequest = new GetUserConcernListRequest();
        getUserConcernListRequest.setUserId(getUserDetailInfo().getUser().getUserID());
        // Requests up to 1000 entries in one page; no further pages are fetched.
        // ConcernListListener receives the result.
        getUserConcernListRequest.setObjectPerPage(1000);
        UserConcernListLoader mUserConcernListLoader = new UserConcernListLoader(this, getUserConcernListRequest, new ConcernListListener(this));
        // Concern loading runs silently in the background, without a progress dialog.
        mUserConcernListLoader.setShowProgressDialog(false);

        mUserConcernListLoader.startRequest();
    }

    private void getFriendsList() {
        if (getUserDetailInfo() == null) {
            return;
        }
        GetUserFriendListRequest getUserFriendListRequest = new GetUserFriendListRequest();
        // Same single page of 1000 entries as the concern list. FriendsListListener receives the
        // result, and getFriendsUserMap exposes the friends map.
        getUserFriendListRequest.setObjectPerPage(1000);
        getUserFriendListRequest.setUserId(getUserDetailInfo().getUser().getUserID());
        UserFriendListLoader mUserFriendListLoader = new UserFriendListLoader(this, getUserFriendListRequest, new FriendsListListener(this));
        mUserFriendListLoader.startRequest();
    }

    public void cleanDirs() {
        // Empties the creation directory and the temporary audio directory.
        String path = StoragePaths.getInstance().getCreationDir();
        File file = new File(path);

        cleanDirs(file);
        String path2 = StoragePaths.getInstance().getAudioTmpDir();
        File file2 = new File(path2);
        cleanDirs(file2);
    }

    /**
     * Deletes every file below f, recursing into subdirectories. The directories themselves are
     * kept. listFiles returns null when a directory cannot be read, so that branch is skipped.
     */
    private void cleanDirs(File f) {
        if (f.isDirectory()) {
            File[] files = f.listFiles();
            if (files != null) {
                for (File f2 : files) {
                    cleanDirs(f2);
                }
            }
        } else {
            f.delete();
        }
    }


    public boolean isWifiConnect() {
        // Wi-Fi wins: when both networks are connected the result is true. A mobile-only or
        // disconnected state returns false.
        mMifiMode = false;
        ConnectivityManager connMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo mobileInfo = connMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        NetworkInfo wifiInfo = connMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        if (mobileInfo != null && mobileInfo.isConnected()) {
            mMifiMode = false;
        }
        if (wifiInfo != null && wifiInfo.isConnected()) {
            mMifiMode = true;
        }
        return mMifiMode;
    }

    public String getWifiIpAddress() {
        WifiManager wifiManager = (WifiManager) getSystemService(WIFI_SERVICE);
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        // The address comes back packed in an int; intToIp turns it into dotted form.
        return intToIp(wifiInfo.getIpAddress());
    }

    public void setRecoder() {
        AudioManager myAudioMgr = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        boolean isMicrophoneMute = myAudioMgr.isMicrophoneMute();
        // Mutes the microphone only if it is not already muted; this method never unmutes it.
        if (!isMicrophoneMute) {
            myAudioMgr.setMicrophoneMute(true);

        }
    }

    private String intToIp(int ipInt) {
        StringBuilder sb = new StringBuilder();
        sb.append(ipInt & 0xFF).append(".");
        sb.append((ipInt >> 8) & 0xFF).append(".");
        sb.append((ipInt >> 16) & 0xFF).append(".");
        sb.append((ipInt >> 24) & 0xFF);
        return sb.toString();
    }

    /**
     * Returns the first non-loopback address on any interface, which may be IPv6. Returns null
     * when none exists or the interfaces cannot be listed.
     */
    public String getLocalIpAddress() {
        try {
            for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements(); ) {
                NetworkInterface intf = en.nextElement();
                for (Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses(); enumIpAddr.hasMoreElements(); ) {
                    InetAddress inetAddress = enumIpAddr.nextElement();
                    if (!inetAddress.isLoopbackAddress()) {
                        return inetAddress.getHostAddress().toString();
                    }
                }
            }
        } catch (SocketException ex) {
        }
        return null;
    }

    /**
     * Rows of the "SELECTION_CITY_ALL" block. The field stays null until the city request started
     * in onCreate delivers its rows.
     */
    SelectionDataRow[] citySelectionDataRows;

    public SelectionDataRow[] getCitySelectionDataRows() {
        return citySelectionDataRows;
    }

    private void getCityDesc() {

        GetSelectionDataBlockRequest request = new GetSelectionDataBlockRequest();
        request.setStaticBlockID("SELECTION_CITY_ALL");
        // CitySelectionListener receives the response.
        SelectionDataBlockLoader loader = new SelectionDataBlockLoader(this, request, new CitySelectionListener(this));
        loader.startRequest();


    }
}
