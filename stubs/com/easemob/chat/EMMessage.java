// Stand-in for Easemob chat SDK 2.x EMMessage: a message's kind, sender, content (text, or the
// file/location description), receiver and boolean attributes. Messages are made by whoever feeds a
// conversation (EMConversation.getAllMessages() is the live list), or by createTxtSendMessage for
// EMChatManager.sendMessage.
package com.easemob.chat;

import java.util.HashMap;
import java.util.Map;

public class EMMessage {
    public enum Type {
        TXT, IMAGE, VIDEO, LOCATION, VOICE, FILE
    }

    private final Type type;
    private final String from;
    private final String content;
    private String to;
    private final Map<String, Boolean> attributes = new HashMap<String, Boolean>();

    public EMMessage(Type type, String from, String content) {
        this.type = type;
        this.from = from;
        this.content = content;
    }

    /** A text message from the logged-in user to a user, group or chat room. */
    public static EMMessage createTxtSendMessage(String content, String username) {
        EMMessage message = new EMMessage(Type.TXT, EMChatManager.getInstance().getCurrentUser(), content);
        message.to = username;
        return message;
    }

    public String getTo() {
        return to;
    }

    public Type getType() {
        return type;
    }

    public String getFrom() {
        return from;
    }

    public String getContent() {
        return content;
    }

    public void setAttribute(String name, boolean value) {
        attributes.put(name, value);
    }

    public boolean getBooleanAttribute(String name, boolean defaultValue) {
        Boolean value = attributes.get(name);
        return value == null ? defaultValue : value;
    }
}
