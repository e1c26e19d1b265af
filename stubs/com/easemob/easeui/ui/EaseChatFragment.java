// Stand-in for EaseUI (Easemob 2.x, the app's fork) EaseChatFragment: shows the messages of the chat
// its arguments name ("userId", "chatType") in an EaseChatMessageList built in code, above EaseUI's
// input row reduced to a text field and a send button: sending appends a text message from the
// logged-in user to the conversation (EMChatManager.sendMessage) and shows it. The fork's OnImMessageReceiveListener is handed, each time the fragment
// resumes, the messages that reached the conversation since it last reported.
package com.easemob.easeui.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.easemob.easeui.model.OnImMessageReceiveListener;
import com.easemob.easeui.widget.EaseChatMessageList;

import java.util.ArrayList;
import java.util.List;

public class EaseChatFragment extends Fragment {
    private EaseChatMessageList messageList;
    private EditText editText;
    private String toChatUsername;
    private EMConversation conversation;
    private OnImMessageReceiveListener listener;
    private int reported;

    public void setOnImMessageReceiveListener(OnImMessageReceiveListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        messageList = new EaseChatMessageList(getActivity(), null);
        editText = new EditText(getActivity());
        Button send = new Button(getActivity());
        send.setText("发送");
        send.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                sendTextMessage(editText.getText().toString());
            }
        });
        LinearLayout inputRow = new LinearLayout(getActivity());
        inputRow.addView(editText, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        inputRow.addView(send);
        LinearLayout root = new LinearLayout(getActivity());
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(messageList, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        root.addView(inputRow, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return root;
    }

    /** As EaseUI: nothing is sent for empty text; the field is cleared and the list shows the message last. */
    protected void sendTextMessage(String content) {
        if (content.length() == 0) return;
        EMChatManager.getInstance().sendMessage(EMMessage.createTxtSendMessage(content, toChatUsername), null);
        editText.setText("");
        messageList.refreshSelectLast();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        int chatType = getArguments().getInt("chatType", 1);
        toChatUsername = getArguments().getString("userId");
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
