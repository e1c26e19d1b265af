package com.lecloud.dispatcher.play.parser;

import com.google.gson.b.a_2;
import com.google.gson.k;
import com.lecloud.base.net.BaseJsonParser;
import com.lecloud.base.net.json.ResultJson;
import com.lecloud.dispatcher.play.entity.NodeInfoList;

/**
 * Unlike the other parsers, this one has no empty check and no catch, so bad or empty input leaves
 * parseModel by an exception or with null data.
 */
public class NodeParser extends BaseJsonParser<NodeInfoList> {
    @Override
    public ResultJson<NodeInfoList> parseModel(String json) {
        NodeInfoList infoList = new k().a(
                json, new a_2<NodeInfoList>() {
                }.getType());

        ResultJson<NodeInfoList> resultJson = new ResultJson<>();
        resultJson.setData(infoList);
        return resultJson;
    }
}
