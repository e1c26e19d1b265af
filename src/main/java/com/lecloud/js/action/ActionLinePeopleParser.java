/*
 * Parses a JSON string into a LinePeople model with Gson and returns it as the data of a new
 * ResultJson. An empty or null string, or any exception thrown while parsing, is logged and gives
 * null.
 */
package com.lecloud.js.action;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.google.gson.Gson;
import com.lecloud.base.net.BaseJsonParser;
import com.lecloud.base.net.json.ResultJson;
import com.lecloud.js.action.entity.LinePeople;
import com.lecloud.leutils.LeLog;

public class ActionLinePeopleParser extends BaseJsonParser<LinePeople> {

    private static final String TAG = ActionLinePeopleParser.class.getSimpleName();
    private Gson mGson;

    @Override
    public ResultJson<LinePeople> parseModel(String json) {
        // Starts as null so that the empty-input branch falls through to the final return with
        // null.
        ResultJson<LinePeople> resultJson=null;
        if (TextUtils.isEmpty(json)) {
            LeLog.ePrint(TAG, "parse model json is null");
        } else {
            try {
                mGson = new Gson();
                LinePeople model = mGson.fromJson(json, new TypeToken<LinePeople>() {
                }.getType());
                resultJson = new ResultJson<LinePeople>();
                resultJson.setData(model);
                return resultJson;
            } catch (Exception e) {
                LeLog.ePrint(TAG, "",e);
                resultJson = null;
            }
        }
        // Always null here, because a successful parse returns early inside the try block.
        return resultJson;
    }

}
