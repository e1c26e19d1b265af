// Stand-in for EaseUI (Easemob 2.x, the app's fork) EaseChatMessageList: a view holding a ListView of
// a conversation's messages, one EaseChatRow of the message's kind each, built in code. The fork's
// setSysMessageOnly(true) keeps only system messages, those with the boolean attribute
// "em_is_sys_message" (as big expressions carry "em_is_big_expression").
package com.easemob.easeui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.easemob.easeui.widget.chatrow.EaseChatRow;
import com.easemob.easeui.widget.chatrow.EaseChatRowBigExpression;
import com.easemob.easeui.widget.chatrow.EaseChatRowFile;
import com.easemob.easeui.widget.chatrow.EaseChatRowImage;
import com.easemob.easeui.widget.chatrow.EaseChatRowLocation;
import com.easemob.easeui.widget.chatrow.EaseChatRowText;
import com.easemob.easeui.widget.chatrow.EaseChatRowVideo;
import com.easemob.easeui.widget.chatrow.EaseChatRowVoice;

import java.util.ArrayList;
import java.util.List;

/**
 * In this stub, refresh and refreshSelectLast rebuild the shown list and notify the adapter at
 * once on the calling thread, unlike EaseUI, whose message adapter does this later through a
 * Handler message.
 */
public class EaseChatMessageList extends RelativeLayout {
    private static final String SYS_MESSAGE = "em_is_sys_message";
    private static final String BIG_EXPRESSION = "em_is_big_expression";
    private final List<EMMessage> shown = new ArrayList<EMMessage>();
    private final ListView listView;
    private EMConversation conversation;
    private boolean showUserNick;
    private boolean sysMessageOnly;

    private final BaseAdapter adapter = new BaseAdapter() {
        public int getCount() {
            return shown.size();
        }

        public EMMessage getItem(int position) {
            return shown.get(position);
        }

        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getViewTypeCount() {
            return EMMessage.Type.values().length + 1;
        }

        @Override
        public int getItemViewType(int position) {
            EMMessage message = shown.get(position);
            return message.getType() == EMMessage.Type.TXT && message.getBooleanAttribute(BIG_EXPRESSION, false)
                    ? EMMessage.Type.values().length : message.getType().ordinal();
        }

        public View getView(int position, View convertView, ViewGroup parent) {
            EMMessage message = shown.get(position);
            EaseChatRow row = convertView != null ? (EaseChatRow) convertView : createRow(message, position);
            row.setUpView(message, position, null);
            row.getChildAt(0).setVisibility(showUserNick ? VISIBLE : GONE);
            return row;
        }
    };

    public EaseChatMessageList(Context context, AttributeSet attrs) {
        super(context, attrs);
        listView = new ListView(context);
        listView.setDivider(null);
        listView.setAdapter(adapter);
        addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    private EaseChatRow createRow(EMMessage message, int position) {
        Context context = getContext();
        switch (message.getType()) {
        case LOCATION:
            return new EaseChatRowLocation(context, message, position, adapter);
        case FILE:
            return new EaseChatRowFile(context, message, position, adapter);
        case IMAGE:
            return new EaseChatRowImage(context, message, position, adapter);
        case VOICE:
            return new EaseChatRowVoice(context, message, position, adapter);
        case VIDEO:
            return new EaseChatRowVideo(context, message, position, adapter);
        default:
            return message.getBooleanAttribute(BIG_EXPRESSION, false)
                    ? new EaseChatRowBigExpression(context, message, position, adapter)
                    : new EaseChatRowText(context, message, position, adapter);
        }
    }

    public ListView getListView() {
        return listView;
    }

    /** The last argument is EaseUI's custom row provider; the stand-in has none. */
    public void init(String toChatUsername, int chatType, Object customChatRowProvider) {
        // In this stub, chatType is ignored and the conversation is looked up by id alone, unlike
        // EaseUI, which also hands chatType to its message adapter.
        conversation = EMChatManager.getInstance().getConversation(toChatUsername);
        refresh();
    }

    public void setShowUserNick(boolean showUserNick) {
        this.showUserNick = showUserNick;
        adapter.notifyDataSetChanged();
    }

    public void setSysMessageOnly(boolean sysMessageOnly) {
        this.sysMessageOnly = sysMessageOnly;
        refresh();
    }

    public void refresh() {
        shown.clear();
        if (conversation != null) {
            List<EMMessage> all = conversation.getAllMessages();
            synchronized (all) {
                for (EMMessage message : all) {
                    if (!sysMessageOnly || message.getBooleanAttribute(SYS_MESSAGE, false)) shown.add(message);
                }
            }
        }
        adapter.notifyDataSetChanged();
    }

    public void refreshSelectLast() {
        refresh();
        if (!shown.isEmpty()) listView.setSelection(shown.size() - 1);
    }
}
