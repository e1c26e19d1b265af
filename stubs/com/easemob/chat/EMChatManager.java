// Stand-in for Easemob chat SDK 2.x EMChatManager. Chat is not rebuilt: there is no IM server.
// login answers its callback on the main thread, onSuccess for a non-empty user name and password
// (who then sends), else onError; conversations are local lists of messages, kept per user or group
// id, and sendMessage appends a message to the conversation of its receiver.
package com.easemob.chat;

import android.os.Handler;
import android.os.Looper;

import com.easemob.EMCallBack;

import java.util.HashMap;
import java.util.Map;

public class EMChatManager {
    private static final EMChatManager instance = new EMChatManager();
    private final Map<String, EMConversation> conversations = new HashMap<String, EMConversation>();
    private volatile String currentUser;

    public static EMChatManager getInstance() {
        return instance;
    }

    public void login(final String userName, final String password, final EMCallBack callback) {
        // Any non-empty pair succeeds here, answered on the main thread; the SDK asks its server
        // and calls back off the UI thread.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                if (userName == null || userName.length() == 0 || password == null || password.length() == 0) {
                    callback.onError(-1, "user name or password is empty");
                } else {
                    currentUser = userName;
                    callback.onSuccess();
                }
            }
        });
    }

    public String getCurrentUser() {
        return currentUser;
    }

    public void sendMessage(EMMessage message, final EMCallBack callback) {
        getConversation(message.getTo()).getAllMessages().add(message);
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                public void run() {
                    callback.onSuccess();
                }
            });
        }
    }

    public synchronized EMConversation getConversation(String id) {
        EMConversation conversation = conversations.get(id);
        if (conversation == null) {
            conversation = new EMConversation();
            conversations.put(id, conversation);
        }
        return conversation;
    }
}
