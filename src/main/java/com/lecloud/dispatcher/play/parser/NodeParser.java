/*
 * Parses a JSON string into a NodeInfoList with a fresh Gson and returns it inside a new
 * ResultJson. Unlike the other parsers here, it has no empty-input check and no catch, so any Gson
 * exception propagates to the caller.
 */
package com.lecloud.dispatcher.play.parser;

import com.google.gson.reflect.TypeToken;
import com.google.gson.Gson;
import com.lecloud.base.net.BaseJsonParser;
import com.lecloud.base.net.json.ResultJson;
import com.lecloud.dispatcher.play.entity.NodeInfoList;

public class NodeParser extends BaseJsonParser<NodeInfoList> {
    @Override
    public ResultJson<NodeInfoList> parseModel(String json) {
        NodeInfoList infoList = new Gson().fromJson(
                json, new TypeToken<NodeInfoList>() {
                }.getType());

        ResultJson<NodeInfoList> resultJson = new ResultJson<>();
        resultJson.setData(infoList);
        return resultJson;
    }
}
