// Stand-in for EaseUI (Easemob 2.x) EaseChatRowVideo: the row of a video message.
package com.easemob.easeui.widget.chatrow;

import android.content.Context;
import android.widget.BaseAdapter;

import com.easemob.chat.EMMessage;

public class EaseChatRowVideo extends EaseChatRow {
    public EaseChatRowVideo(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter, "[视频] ");
    }
}
