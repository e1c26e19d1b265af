/*
 * Reads a GPC response and fills the inherited dispacherResult and mVideoMap before reporting to
 * workerCallback. parser requires "data" and "data.videoinfo". It passes flags and ids to the
 * callback, builds one Video per media entry through gpcParseJson, reads logo and watermark
 * settings through parserWater, and finishes with onWorkSuccess. A missing key leads to onWorkFail
 * with code 153 instead.
 */
package com.lecloud.dispatcher.sass;

import android.text.TextUtils;

import com.lecloud.dispatcher.callback.controller.WorkerListener;
import com.lecloud.dispatcher.gpc.BaseGpcResultCallback;
import com.lecloud.dispatcher.play.entity.Video;
import com.lecloud.dispatcher.worker.MediaInfo;
import com.lecloud.entity.CoverConfig;
import com.lecloud.entity.WaterConfig;
import com.lecloud.entity.event.PlayError;
import com.lecloud.leutils.LeLog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SaasGpcResultCallback extends BaseGpcResultCallback {

    public SaasGpcResultCallback(MediaInfo mediaInfo, WorkerListener workerListener, TimeStampRetry timeStampRetry) {
        super(mediaInfo, workerListener, timeStampRetry);
    }

    @Override
    public void parser(JSONObject json) {
        JSONObject data = json.optJSONObject("data");
        LeLog.dPrint("GpcResultCallback", "videodata json:\n" + data);
        if (json.has("data")) {
            JSONObject videoinfo = data.optJSONObject("videoinfo");
            if (data.has("videoinfo")) {
                // The "pa" flag counts as true only for the exact string "1". optString returns an
                // empty string for a missing key, so an absent flag means false.
                workerCallback.prepareVideoView("1".equals(videoinfo.optString("pa")));
                String ark = videoinfo.optString("ark");
                workerCallback.setArkId(ark);
                // optInt yields 0 for a missing or non-numeric field, so only a value of 1 enables
                // download. isdrm below follows the same rule.
                int isdownload = videoinfo.optInt("isdownload");
                boolean canDownload = isdownload == 1 ? true : false;
                dispacherResult.setCanBeDownload(canDownload);
                String vu = videoinfo.optString("vid");
                String duration = videoinfo.optString("duration");
                dispacherResult.setVideoId(vu);
                dispacherResult.setDuration(duration);
                JSONObject userinfo = data.optJSONObject("userinfo");
                // A "videoinfo" present without "userinfo" leaves the user id empty.
                String userId = userinfo != null ? userinfo.optString("userid") : "";
                dispacherResult.setUserId(userId);
                JSONArray medialist = videoinfo.optJSONArray("medialist");
                int isdrm = videoinfo.optInt("isdrm");
                // mVideoMap has to be filled here, before onWorkSuccess hands it to the callback.
                gpcParseJson(medialist, (isdrm == 1));
                dispacherResult.setVideoTitle(videoinfo.optString("name"));
                JSONObject playerinfo = data.optJSONObject("playerinfo");
                // parserWater ignores a null playerinfo and leaves the cover config unset.
                parserWater(playerinfo);
                if (workerCallback != null) {
                    String defvtype = videoinfo.optString("defaultvtype");
                    // The default definition is set before onWorkSuccess, so it is already in
                    // place when the success callback runs.
                    workerCallback.setDefaultDefinition(defvtype);
                    workerCallback.onWorkSuccess(mVideoMap, SaasGpcResultCallback.this);
                }
            } else {
                LeLog.ePrint("GpcResultCallback", "GPC 返回的json不合法 没有包含 videoinfo");
                workerCallback.onWorkFail(new PlayError(this, 153, "GPC 返回的json不合法"));
            }
        } else {
            LeLog.ePrint("GpcResultCallback", "GPC 返回的json不合法 没有包含key:data");
            workerCallback.onWorkFail(new PlayError(this, 153, "GPC 返回的json不合法"));
        }
    }

    /**
     * 解析码流列表，第一个地址作为主地址，第二个作为备用地址
     */
    private void gpcParseJson(JSONArray medialist, boolean isDrm) {
        // A null medialist adds nothing. Each entry that parses becomes one Video keyed by its
        // vtype; an entry lacking "urllist" prints its exception and is skipped, while the rest
        // continue.
        if (medialist != null) {
            for (int i = 0; i < medialist.length(); i++) {
                try {
                    JSONObject jsonArray = medialist.getJSONObject(i);
                    JSONArray urllist = jsonArray.getJSONArray("urllist");
                    Video video = new Video();
                    for (int j = 0; j < urllist.length(); j++) {
                        JSONObject urlObj = urllist.getJSONObject(j);
                        String url = urlObj.optString("url");
                        // Only the first two URLs are kept. For example, three URLs [a, b, c] give
                        // main a and backup b, and c is dropped.
                        if (j == 0) {
                            video.setMain_url(url);
                        } else if (j == 1) {
                            video.setBackup_url_1(url);
                        }
                    }
                    video.setVwidth(jsonArray.optInt("vwidth"));
                    video.setVheight(jsonArray.optInt("vheight"));
                    video.setGbr(jsonArray.optString("gbr"));
                    video.setVtype(jsonArray.optString("vtype"));
                    video.setDefinition(jsonArray.optString("definition"));
                    video.setSaasDrm(isDrm);
                    // Entries that share a vtype overwrite one another, so the last one in
                    // medialist wins.
                    mVideoMap.put(video.getVtype(), video);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void parserWater(JSONObject playerinfo) {
        if (playerinfo != null) {
            CoverConfig coverConfig = new CoverConfig();
            JSONObject logoJson = playerinfo.optJSONObject("logo");
            // logo and watermark are optional; playerinfo lacking either key leaves that part
            // unset.
            String picUrl = logoJson != null ? logoJson.optString("pic") : "";
            // A logo is added only when its pic URL is non-empty. Its link and position come from
            // "url" and "pos".
            if (!TextUtils.isEmpty(picUrl)) {
                WaterConfig logoWaterConfig = new WaterConfig(picUrl, logoJson.optString("url"), logoJson
                        .optString("pos"));
                coverConfig.setLogoConfig(logoWaterConfig);
            }

            JSONArray jsonArray = playerinfo.optJSONArray("watermark");
            List<WaterConfig> waterConfigList = new ArrayList<WaterConfig>();
            // The null check in the loop condition lets a missing watermark array fall through to
            // an empty list.
            for (int i = 0; jsonArray != null && i < jsonArray.length(); i++) {
                JSONObject waterJson = jsonArray.optJSONObject(i);
                String water = waterJson.optString("url");
                // Watermarks with no url are skipped. The link slot is left empty, and the
                // position is read from "position", not from "pos" as for the logo.
                if (!TextUtils.isEmpty(water)) {
                    WaterConfig waterMark = new WaterConfig(water, "", waterJson.optString
                            ("position"));
                    waterConfigList.add(waterMark);
                }
            }
            // An empty list is still set, so a parsed cover config carries a non-null watermark
            // list.
            coverConfig.setWaterMarks(waterConfigList);
            dispacherResult.setCoverConfig(coverConfig);
        }
    }
}
