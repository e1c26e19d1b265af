package com.lecloud.js.action;

import android.text.TextUtils;

import com.google.gson.b.a_2;
import com.google.gson.k;
import com.lecloud.base.net.BaseJsonParser;
import com.lecloud.base.net.json.ResultJson;
import com.lecloud.js.action.entity.ActionLiveConfig;
import com.lecloud.leutils.LeLog;

/**
 * Turns a JSON body into a ResultJson that wraps one ActionLiveConfig.
 */
public class ActionConfigParser extends BaseJsonParser<ActionLiveConfig> {
    private static final String TAG = "ActionConfigParser";
    private k mGson;

        @Override
        public ResultJson<ActionLiveConfig> parseModel(String json) {

            // Empty or null input is logged and gives null rather than an empty result.
            if (!TextUtils.isEmpty(json)) {
                try {
                    mGson = new k();
                    // The anonymous subclass keeps the generic type so the parser builds an
                    // ActionLiveConfig.
                    ActionLiveConfig model = mGson.a(json, new a_2<ActionLiveConfig>() {
                    }.getType());
                    ResultJson<ActionLiveConfig> resultJson = new ResultJson<ActionLiveConfig>();
                    resultJson.setData(model);
                    return resultJson;
                } catch (Exception e) {
                    LeLog.ePrint(TAG, "", e);
                }
            } else {
                LeLog.ePrint(TAG, "json is null");
            }
            return null;
        }
}
