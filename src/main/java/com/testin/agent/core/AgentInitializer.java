/*
 * Brings up the crash-reporting agent on a background thread and registers the device with the
 * reporting server. InitThread checks the required permissions, initialises the shared
 * TestinApplication state, runs register, installs the Java and native crash handlers when the
 * config enables them, starts the scheduler and hooks activity lifecycle callbacks, and only then
 * sets TestinApplication.initialized. register posts a registration request and applies the
 * server's reply to SettingsStore and TestinApplication.config. When the request cannot be
 * delivered or is refused, it is kept in a ReportStore instead.
 */
package com.testin.agent.core;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.testin.agent.TestinAgentConfig;
import com.testin.agent.data.ReportStore;
import com.testin.agent.monitor.report.ReportPeriod;
import com.testin.agent.util.CommonUtils;
import com.testin.agent.util.Logger;
import com.testin.agent.util.NativeCrashHandler;
import com.testin.agent.util.NetworkUtils;
import com.testin.agent.util.ReportBuilder;
import com.testin.agent.util.SettingsStore;

import org.json.JSONObject;

public class AgentInitializer {

    /**
     * Returns at once; all initialisation, including the network call, runs on the new InitThread.
     */
    public void start5(Context context) {
        new InitThread(context).start();
    }

    private void startModules(Context context) {
        AgentScheduler scheduler;
        scheduler = AgentScheduler.getInstance(context);
        scheduler.start();
    }

    /**
     * Stops at the first permission the app lacks and logs its name; an empty permission list
     * passes.
     */
    private boolean checkPermissions(Context context) {
        boolean valid = true;
        int size = TestinAgentConfig.permissions.length;
        for (int index = 0; index < size; index++) {
            if (!CommonUtils.hasPermission(context, TestinAgentConfig.permissions[index])) {
                Logger.info(TestinAgentConfig.permissions[index] + " is missing!!!");
                valid = false;
                break;
            }
        }
        return valid;
    }

	@SuppressLint("NewApi")
	private class InitThread extends Thread {
		private Context context;

		private InitThread(Context context) {
            this.context = context;
        }

        @Override
        public void run() {
            try {
                // Nothing else runs when a permission is missing, so initialized stays false.
                if (!checkPermissions(context)) {
                    Logger.info("TestinAgent Init Failed.");
                    return;
                }

                // Sets up module and storage state from appContext and starts the upload thread
                // before registration.
                TestinApplication.getInstance().init();

                register(context);
                Logger.debug("Regist finished.");

                // Checked after register, so a server switch such as sw.crash equal to -1 has
                // already turned this off.
                if (TestinApplication.config.isOpenCrash()) {
                    Logger.debug("Monitor java code crash.");
                    // CrashHandler keeps whichever default handler was installed before this call
                    // and passes crashes on to it.
                    Thread.setDefaultUncaughtExceptionHandler(CrashHandler
                            .getInstance(context));
                }

                if (TestinApplication.config.isCollectNDKCrash()) {
                    Logger.debug("Monitor native code crash.");
                    NativeCrashHandler.init(context);
                }

                startModules(context);

                // registerActivityLifecycleCallbacks exists from API 14 on; if appContext is not
                // an Application the cast throws, the catch below logs it, and initialized stays
                // false.
                if (Build.VERSION.SDK_INT >= 14) {
                    ((Application) TestinApplication.appContext)
							.registerActivityLifecycleCallbacks(new ActivityLifecycleMonitor());
                } else {
                    Logger.info("API Level is less than 14. " +
							"App on background don't report data function can not be used!!!");
                }
                TestinApplication.initialized = true;
                Logger.info("TestinAgent Init Successed");
            } catch (Exception e) {
                Logger.info("TestinAgent Init Failed. " + e.toString());
                CrashHandler.reportException(e);
            }
            super.run();
        }
    }

    /**
     * Sends the registration request built from device data when a network is available, and
     * otherwise stores it.
     */
    public void register(Context context) {
        String regRequest;
        ReportStore reportStore;
        regRequest = ReportBuilder.buildRegisterRequest(context);
        reportStore = new ReportStore(context);
        // Offline, the request is kept in the ReportStore.
        if (!NetworkUtils.isNetworkAvailable(context)) {
            reportStore.save(regRequest);
        } else {
            try {
                // Posts to /cpi/crash under the action "register" with 30000 as the timeout
                // argument.
                String result = HttpRequester.post(
                        NetworkUtils.buildUrl("/cpi/crash"), regRequest,
                        "register",
                        30000);
                if (!TextUtils.isEmpty(result)) {
                    JSONObject json = new JSONObject(result);
                    // Only en equal to 0 counts as acceptance; a missing en also reads as 0,
                    // because optInt defaults to 0.
                    switch (json.optInt("en")) {
                        case 0:
                            // Scaled by 1000 before storing: to = 15 is stored as 15000.
                            SettingsStore.setTimeout(context, json.optInt("to") * 1000);
                            SettingsStore.setSendPolicy(context, json.optInt("po"));
                            SettingsStore.setRc(context, json.optInt("rc"));
                            SettingsStore.setMc(context, json.optInt("mc"));
                            SettingsStore.setEp(context, json.optInt("ep"));
                            // Unlike the optInt reads, getString throws when lv or tag is absent;
                            // the catch then stores the request, even though the settings above
                            // were already written.
                            SettingsStore.setLevelAndTag(context, json.getString("lv"),
                                    json.getString("tag"));
                            JSONObject dataJson = json.optJSONObject("data");
                            if (dataJson != null) {
                                JSONObject swJson = dataJson.optJSONObject("sw");
                                if (swJson != null) {
                                    // Each switch is turned off only by -1; a missing key reads as
                                    // 0 and leaves the current setting alone.
                                    if (-1 == swJson
                                            .optInt("apm")) {
                                        TestinApplication.config.setOpenAPM(false);
                                    }
                                    if (-1 == swJson
                                            .optInt("exc")) {
                                        TestinApplication.config.setOpenEx(false);
                                    }
                                    if (-1 == swJson
                                            .optInt("crash")) {
                                        TestinApplication.config.setOpenCrash(false);
                                    }
                                    if (-1 == swJson
                                            .optInt("wifi")) {
                                        TestinApplication.config.setReportOnlyWifi(false);
                                    }
                                    // A non-zero rperiod replaces the static ReportPeriod.period;
                                    // 0 or a missing key keeps the current value.
                                    if (0L != swJson
                                            .optLong("rperiod")) {
                                        ReportPeriod.period = swJson
                                                .optLong("rperiod");
                                    }
                                    if (-1 == swJson
                                            .optInt("rback")) {
                                        TestinApplication.config
                                                .setReportOnBack(false);
                                    }
                                    if (-1 == swJson
                                            .optInt("http")) {
                                        TestinApplication.config
                                                .setOpenNetworkMonitor(false);
                                    }
                                    // Persists the config after the switch changes; this runs only
                                    // when an sw object was present.
                                    SettingsStore.saveConfig();
                                }
                            }
                            break;
                        // Any non-zero en keeps the request in the store.
                        default:
                            reportStore.save(regRequest);
                            break;
                    }
                } else {
                    // An empty reply is handled the same way as a refusal.
                    reportStore.save(regRequest);
                }
            } catch (Exception e) {
                // Network or JSON errors keep the request and are reported separately.
                reportStore.save(regRequest);
                CrashHandler.reportException(e);
            }
        }
    }
}
