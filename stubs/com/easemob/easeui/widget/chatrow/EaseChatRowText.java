// Stand-in for EaseUI (Easemob 2.x) EaseChatRowText: the row of a text message.
package com.easemob.easeui.widget.chatrow;

import android.content.Context;
import android.widget.BaseAdapter;

import com.easemob.chat.EMMessage;

public class EaseChatRowText extends EaseChatRow {
    public EaseChatRowText(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter, "");
    }
}
