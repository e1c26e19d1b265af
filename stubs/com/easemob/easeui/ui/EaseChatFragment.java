// Stand-in for EaseUI (Easemob 2.x, the app's fork) EaseChatFragment: shows the messages of the chat
// its arguments name ("userId", "chatType") in an EaseChatMessageList built in code; no input bar,
// as chat is not rebuilt. The fork's OnImMessageReceiveListener is handed, each time the fragment
// resumes, the messages that reached the conversation since it last reported.
package com.easemob.easeui.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.easemob.easeui.model.OnImMessageReceiveListener;
import com.easemob.easeui.widget.EaseChatMessageList;

import java.util.ArrayList;
import java.util.List;

public class EaseChatFragment extends Fragment {
    private EaseChatMessageList messageList;
    private EMConversation conversation;
    private OnImMessageReceiveListener listener;
    private int reported;

    public void setOnImMessageReceiveListener(OnImMessageReceiveListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        messageList = new EaseChatMessageList(getActivity(), null);
        return messageList;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        int chatType = getArguments().getInt("chatType", 1);
        String toChatUsername = getArguments().getString("userId");
        conversation = EMChatManager.getInstance().getConversation(toChatUsername);
        messageList.setShowUserNick(chatType != 1);
        messageList.init(toChatUsername, chatType, null);
    }

    @Override
    public void onResume() {
        super.onResume();
        messageList.refreshSelectLast();
        List<EMMessage> all = conversation.getAllMessages();
        if (listener != null && all.size() > reported) {
            List<EMMessage> received = new ArrayList<EMMessage>(all.subList(reported, all.size()));
            reported = all.size();
            listener.onImMessageReceive(received);
        }
    }
}
