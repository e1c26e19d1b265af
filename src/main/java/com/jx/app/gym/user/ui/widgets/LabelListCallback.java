/*
 * Receives a label-list response from a request task and posts its list to the tag view's handler
 * as a message with what 0, which that handler reads as labels to show.
 */
package com.jx.app.gym.user.ui.widgets;

import android.os.Message;

import com.jx.app.gym.callback.BaseRequestTask;
import com.jx.gym.co.lbl.GetLabelListResponse;
import com.jx.gym.entity.lbl.Label;

import java.util.List;

class LabelListCallback implements BaseRequestTask.DataObserver{
    final SelectTagsView tagsView;

    LabelListCallback(SelectTagsView sListView){
        tagsView = sListView;
    }

    @Override
    public void onLoadFinishObserver(Object obj) {
        GetLabelListResponse res = (GetLabelListResponse)obj;
        sendLabels(res);
    }

    @Override
    public void onLoadFailObserver(String exception, String cause) {

    }

    public void sendLabels(GetLabelListResponse res){
        List<Label> lableList = res.getList();
        // Posting through the handler makes the display step run on the handler's looper thread
        // instead of the thread that finished the load.
        Message msg = new Message();
        msg.obj = lableList;
        msg.what = 0;
        tagsView.handler.sendMessage(msg);

    }
}
