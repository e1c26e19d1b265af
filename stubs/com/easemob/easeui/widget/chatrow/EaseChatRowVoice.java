// Stand-in for EaseUI (Easemob 2.x) EaseChatRowVoice: the row of a voice message.
package com.easemob.easeui.widget.chatrow;

import android.content.Context;
import android.widget.BaseAdapter;

import com.easemob.chat.EMMessage;

public class EaseChatRowVoice extends EaseChatRow {
    public EaseChatRowVoice(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter, "[语音] ");
    }
}
