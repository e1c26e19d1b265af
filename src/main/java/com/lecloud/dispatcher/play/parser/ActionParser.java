package com.lecloud.dispatcher.play.parser;

import android.text.TextUtils;

import com.google.gson.b.a_2;
import com.google.gson.k;
import com.lecloud.base.net.BaseJsonParser;
import com.lecloud.base.net.json.ResultJson;
import com.lecloud.entity.ActionInfo;
import com.lecloud.leutils.LeLog;

/**
 * Parses an action response into ActionInfo; returns null when the input is empty or cannot be
 * parsed, so callers must handle a null result.
 */
public class ActionParser extends BaseJsonParser<ActionInfo> {
    public static final String TAG = "ActionParser";
    private k mGson;

    @Override
    public ResultJson<ActionInfo> parseModel(String json) {
        ResultJson<ActionInfo> resultJson = null;
        if (TextUtils.isEmpty(json)) {
            LeLog.ePrint(TAG, "json is null");
        } else {
            LeLog.d(TAG, "parseModel action data:" + json);
            try {
                // A new k instance is created on every call and stored in the field, so the field
                // only holds the last parser used.
                mGson = new k();
                ActionInfo actionInfo = mGson.a(
                        json, new a_2<ActionInfo>() {
                        }.getType());
                resultJson = new ResultJson<>();
                resultJson.setData(actionInfo);
            } catch (Exception e) {
                LeLog.ePrint(TAG, "", e);
                // Any parse failure turns into a null result instead of an exception.
                resultJson = null;
            }
        }

        return resultJson;
    }
}
