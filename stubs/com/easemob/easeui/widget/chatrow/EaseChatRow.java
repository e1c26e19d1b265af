// Stand-in for EaseUI (Easemob 2.x) EaseChatRow: a message row built in code, the sender above the
// content; each row kind labels the content its own way.
package com.easemob.easeui.widget.chatrow;

import android.content.Context;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.easemob.chat.EMMessage;
import com.easemob.util.DensityUtil;

public abstract class EaseChatRow extends LinearLayout {
    protected final BaseAdapter adapter;
    protected EMMessage message;
    protected int position;
    private final String label;
    private final TextView nickView;
    private final TextView contentView;

    protected EaseChatRow(Context context, EMMessage message, int position, BaseAdapter adapter, String label) {
        super(context);
        this.message = message;
        this.position = position;
        this.adapter = adapter;
        this.label = label;
        setOrientation(VERTICAL);
        int padding = DensityUtil.dip2px(context, 8);
        setPadding(padding, padding / 2, padding, padding / 2);
        nickView = new TextView(context);
        nickView.setTextSize(12);
        contentView = new TextView(context);
        addView(nickView);
        addView(contentView);
    }

    /** The last argument is EaseUI's item click listener; the stand-in's rows take no clicks. */
    public void setUpView(EMMessage message, int position, Object itemClickListener) {
        this.message = message;
        this.position = position;
        nickView.setText(message.getFrom());
        contentView.setText(message.getContent() == null ? label : label + message.getContent());
    }
}
