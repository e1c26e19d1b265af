/*
 * Stores the backend configuration on AppManager when the request finishes. It then sets the
 * Testin crash agent's user to the logged-in user's ID or "LOGOUT", initialises the agent with the
 * configured app key and an environment label, and passes the configuration to getOtherData. The
 * result is cast without a check, so the task must deliver a GetBackendConfigurationResponse.
 */
package com.jx.app.gym.app;

import android.util.Log;

import com.jx.app.gym.callback.BaseRequestTask;
import com.jx.gym.co.config.GetBackendConfigurationResponse;
import com.testin.agent.TestinAgent;

class BackendConfigListener implements BaseRequestTask.DataObserver {
    final AppManager appManager;

    BackendConfigListener(AppManager appManager) {
        this.appManager = appManager;
    }

    @Override
    public void onLoadFinishObserver(Object result) {
        applyConfiguration((GetBackendConfigurationResponse) result);
    }

    public void applyConfiguration(GetBackendConfigurationResponse resp) {
        appManager.mConfiguration = resp.getConfiguration();
        String env = "dev";
        if (appManager.getUserDetailInfo() != null) {
            TestinAgent.setUserInfo(appManager.getUserDetailInfo().getUser().getUserID());
        } else {
            TestinAgent.setUserInfo("LOGOUT");
        }
        // Both sides are the same literal, so this test always holds and env is passed to init as
        // "uat".
        if ("http://api.fitness.example/app/".equals("http://api.fitness.example/app/")) {
            env = "uat";
        }
        String testinCrashSDKAndriodAppKey = resp.getConfiguration().getTestinCrashSDKAndriodAppKey();

        TestinAgent.init(appManager, testinCrashSDKAndriodAppKey, env);
        appManager.getOtherData(resp.getConfiguration());
    }


    @Override
    public void onLoadFailObserver(String token, String errorMsg) {
        Log.d("temp", "@#@@@@@@@@@ErrorMsg@@@ErrorMsg@@@@@@@@@" + errorMsg);
    }
}
