// Stand-in for EaseUI (Easemob 2.x) EaseChatRowBigExpression: the row of a big expression (sticker) message.
package com.easemob.easeui.widget.chatrow;

import android.content.Context;
import android.widget.BaseAdapter;

import com.easemob.chat.EMMessage;

public class EaseChatRowBigExpression extends EaseChatRow {
    public EaseChatRowBigExpression(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter, "[表情] ");
    }
}
