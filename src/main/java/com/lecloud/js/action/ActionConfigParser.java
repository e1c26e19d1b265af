/*
 * Parses a JSON string into an ActionLiveConfig with Gson and returns it as the data of a new
 * ResultJson. An empty or null string, or any exception thrown while parsing, is logged and gives
 * null instead of a result.
 */
package com.lecloud.js.action;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.google.gson.Gson;
import com.lecloud.base.net.BaseJsonParser;
import com.lecloud.base.net.json.ResultJson;
import com.lecloud.js.action.entity.ActionLiveConfig;
import com.lecloud.leutils.LeLog;

public class ActionConfigParser extends BaseJsonParser<ActionLiveConfig> {
    private static final String TAG = "ActionConfigParser";
    private Gson mGson;

        @Override
        public ResultJson<ActionLiveConfig> parseModel(String json) {

            if (!TextUtils.isEmpty(json)) {
                try {
                    // A new Gson is built on every call and kept in the field, so the field only
                    // holds the instance from the latest non-empty parse.
                    mGson = new Gson();
                    ActionLiveConfig model = mGson.fromJson(json, new TypeToken<ActionLiveConfig>() {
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
            // Reached after empty input or a caught exception, so callers must expect null.
            return null;
        }
}
