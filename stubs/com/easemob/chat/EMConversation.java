// Stand-in for Easemob chat SDK 2.x EMConversation: the messages of one chat, oldest first.
package com.easemob.chat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class EMConversation {
    private final List<EMMessage> messages = Collections.synchronizedList(new ArrayList<EMMessage>());

    EMConversation() {
    }

    public List<EMMessage> getAllMessages() {
        return messages;
    }

    public EMMessage getMessage(int index) {
        return messages.get(index);
    }
}
