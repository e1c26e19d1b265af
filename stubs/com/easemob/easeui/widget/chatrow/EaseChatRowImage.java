// Stand-in for EaseUI (Easemob 2.x) EaseChatRowImage: the row of a image message.
package com.easemob.easeui.widget.chatrow;

import android.content.Context;
import android.widget.BaseAdapter;

import com.easemob.chat.EMMessage;

public class EaseChatRowImage extends EaseChatRow {
    public EaseChatRowImage(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter, "[图片] ");
    }
}
