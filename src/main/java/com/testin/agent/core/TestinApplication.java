/*
 * Holds the agent's process-wide state in static fields and provides a singleton used to
 * initialise it. init recreates the session and network trackers if they were cleared. When
 * appContext is set, it also sets up modules and storage and registers a connectivity receiver,
 * and in every case it starts an UploadThread. The receiver keeps a text description of the
 * current network in networkType.
 */
package com.testin.agent.core;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import com.testin.agent.TestinAgentConfig;
import com.testin.agent.model.MetricsCollector;
import com.testin.agent.model.ModuleInitializer;
import com.testin.agent.util.CommonUtils;
import com.testin.agent.util.StorageInitializer;

import java.util.HashSet;
import java.util.Set;

@SuppressLint("NewApi")
public class TestinApplication extends Application {

    /**
     * Shared with AgentInitializer and CrashHandler, which read its switches and turn them off.
     */
    public static TestinAgentConfig config;
    /**
     * Must be set before init for module, storage and receiver setup to run;
     * registerNetworkReceiver relies on it being non-null.
     */
    public static Context appContext = null;
    public static long sessionStartTime = 0;
    public static long lastSessionTime = 0;
    public static boolean initialized = false;
    public static boolean instanceCreated = false;
    public static MetricsCollector metricsCollector = new MetricsCollector();
    public static SessionTracker sessionTracker = new SessionTracker();
    public static NetworkMonitor networkMonitor = new NetworkMonitor();
    public static Long sessionId = null;
    public static Long pendingId = null;
	private static TestinApplication instance = null;

    public Set activeSessions = new HashSet();
    private String networkType;

    class ConnectivityReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Acts only on this exact action string; the result is "UNCONNECTED" without a usable
            // network, otherwise the type and subtype joined by a dash, for example "MOBILE-LTE".
            if (intent.getAction().equals("CONNECTIVITY_CHANGE_ACTION")) {
                ConnectivityManager connManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo info = connManager.getActiveNetworkInfo();

                String str = null;
                if (info == null || !info.isAvailable()) {
                    str = "UNCONNECTED";
                } else {
                    str = info.getTypeName() + "-" + info.getSubtypeName();
                }
                if (!TextUtils.equals(str, networkType)) {
                    networkType = str;
                }
            }
        }
    }

    /**
     * Private, so the only instance comes from getInstance; instanceCreated records that one was
     * built.
     */
    private TestinApplication() {
        super();
        instanceCreated = true;
    }

    /**
     * Synchronized, so concurrent first calls still create a single instance.
     */
    public static synchronized TestinApplication getInstance() {
        if (null == instance) {
            instance = new TestinApplication();
        }
        return instance;
    }

    private void registerNetworkReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
		intentFilter.setPriority(1000);
        BroadcastReceiver broadcastReceiver = new ConnectivityReceiver();
        appContext.registerReceiver(broadcastReceiver, intentFilter);
    }

    public void init() {
        if (sessionTracker == null)
            sessionTracker = new SessionTracker();
        if (networkMonitor == null)
            networkMonitor = new NetworkMonitor();
        // Without appContext, only the upload thread starts.
        if(appContext != null) {
            CommonUtils.updateTimestamp(null);
            ModuleInitializer.init(TestinApplication.appContext);
            StorageInitializer.init(appContext);
            registerNetworkReceiver();
        }
        new UploadThread(this).start();
    }
}
