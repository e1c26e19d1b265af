/*
 * Parses a JSON string into an ActionInfo with Gson and wraps it in a ResultJson. Empty input or
 * any exception during parsing is logged and gives null instead of a result.
 */
package com.lecloud.dispatcher.play.parser;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.google.gson.Gson;
import com.lecloud.base.net.BaseJsonParser;
import com.lecloud.base.net.json.ResultJson;
import com.lecloud.entity.ActionInfo;
import com.lecloud.leutils.LeLog;

public class ActionParser extends BaseJsonParser<ActionInfo> {
    public static final String TAG = "ActionParser";
    private Gson mGson;

    @Override
    public ResultJson<ActionInfo> parseModel(String json) {
        ResultJson<ActionInfo> resultJson = null;
        // TextUtils.isEmpty treats both null and "" as empty, so neither reaches Gson.
        if (TextUtils.isEmpty(json)) {
            LeLog.ePrint(TAG, "json is null");
        } else {
            LeLog.d(TAG, "parseModel action data:" + json);
            try {
                // A new Gson instance is created on every call and stored in the field, so the field
                // only holds the last parser used.
                mGson = new Gson();
                // The anonymous TypeToken subclass captures ActionInfo as the target type.
                // Malformed JSON throws inside Gson and lands in the catch below.
                ActionInfo actionInfo = mGson.fromJson(
                        json, new TypeToken<ActionInfo>() {
                        }.getType());
                resultJson = new ResultJson<>();
                resultJson.setData(actionInfo);
            } catch (Exception e) {
                LeLog.ePrint(TAG, "", e);
                resultJson = null;
            }
        }

        return resultJson;
    }
}
