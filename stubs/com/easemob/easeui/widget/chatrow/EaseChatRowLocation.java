// Stand-in for EaseUI (Easemob 2.x) EaseChatRowLocation: the row of a location message.
package com.easemob.easeui.widget.chatrow;

import android.content.Context;
import android.widget.BaseAdapter;

import com.easemob.chat.EMMessage;

public class EaseChatRowLocation extends EaseChatRow {
    public EaseChatRowLocation(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter, "[位置] ");
    }
}
