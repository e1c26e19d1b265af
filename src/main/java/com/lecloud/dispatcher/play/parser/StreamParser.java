/*
 * Parses stream data into a StreamInfoArray wrapped in a ResultJson. The input may be plain JSON,
 * or an object whose "value" field holds Base64 text; deCodeJson unwraps the latter before Gson
 * reads it. Empty input or any exception gives null.
 */
package com.lecloud.dispatcher.play.parser;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.util.Base64;

import com.google.gson.reflect.TypeToken;
import com.google.gson.Gson;
import com.lecloud.base.net.BaseJsonParser;
import com.lecloud.base.net.json.ResultJson;
import com.lecloud.dispatcher.play.entity.StreamInfoArray;
import com.lecloud.leutils.LeLog;

import org.json.JSONException;
import org.json.JSONObject;

public class StreamParser extends BaseJsonParser<StreamInfoArray> {

    private static final String TAG = "StreamParser";

    private static final String VALUE = "value";

    private Gson mGson;

    @Override
    public ResultJson<StreamInfoArray> parseModel(String json) {
        ResultJson<StreamInfoArray> resultJson = null;
        if (TextUtils.isEmpty(json)) {
            LeLog.ePrint(TAG, "json is null");
        } else {
            try {
                mGson = new Gson();
                // Decoding has to run before Gson so that a wrapper object is replaced by the
                // payload it carries.
                json = deCodeJson(json);
                StreamInfoArray streamInfoArray = mGson.fromJson(
                        json, new TypeToken<StreamInfoArray>() {
                        }.getType());
                resultJson = new ResultJson<StreamInfoArray>();
                resultJson.setData(streamInfoArray);
            } catch (Exception e) {
                LeLog.ePrint(TAG, "", e);
                resultJson = null;
            }
        }

        return resultJson;
    }

    @SuppressLint("NewApi")
    private String deCodeJson(String json) {

        try {
            // Input that is not a JSON object, or that has no "value" key, throws JSONException
            // and is returned unchanged, so plain payloads pass straight through.
            JSONObject jsonObject = new JSONObject(json);
            String value = jsonObject.getString(VALUE);
            if (value != null) {
                String base = value;
                // The bytes are turned into text with the platform default charset. A malformed
                // Base64 string throws IllegalArgumentException, which is not caught here and ends
                // up in parseModel's catch.
                json = new String(Base64.decode(base, Base64.DEFAULT));
            }
        } catch (JSONException e) {
            LeLog.d(TAG, "不需要解密");
        }
        return json;
    }

}
