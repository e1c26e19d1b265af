/*
 * Dispatches messages for the tag view: what 0 carries a label list to show as tags, and what 1
 * carries a topic list to show as topics. Any other what value is dropped.
 */
package com.jx.app.gym.user.ui.widgets;

import android.os.Handler;
import android.os.Message;

import java.util.List;

class SelectTagsHandler extends Handler {
    final SelectTagsView tagsView;

    SelectTagsHandler(SelectTagsView sListView) {
        tagsView = sListView;
    }

    @Override
    public void handleMessage(Message msg) {
        switch(msg.what){
            case 0://初始化标签
                List labelList = (List)msg.obj;
                // A null or empty list skips the call, so showTags is never called with nothing to
                // show.
                if(labelList != null && labelList.size() > 0){
                    tagsView.showTags(labelList);
                }
                break;
            case 1://初始化分类
                List lableTopicList = (List)msg.obj;
                if(lableTopicList != null && lableTopicList.size() > 0) {
                    tagsView.showTopics(lableTopicList);
                }
                break;
        }
    }
}
