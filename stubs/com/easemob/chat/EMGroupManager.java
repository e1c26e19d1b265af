// Stand-in for Easemob chat SDK 2.x EMGroupManager. There is no IM server: joining a group (chat
// room) by a non-empty id succeeds and makes the group known locally; getGroup finds joined groups.
package com.easemob.chat;

import com.easemob.exceptions.EaseMobException;

import java.util.HashMap;
import java.util.Map;

public class EMGroupManager {
    private static final EMGroupManager instance = new EMGroupManager();
    private final Map<String, EMGroup> groups = new HashMap<String, EMGroup>();

    public static EMGroupManager getInstance() {
        return instance;
    }

    public synchronized EMGroup getGroup(String groupId) {
        return groups.get(groupId);
    }

    public synchronized void joinGroup(String groupId) throws EaseMobException {
        // Any non-empty id joins here, while the SDK asks its server.
        if (groupId == null || groupId.length() == 0) throw new EaseMobException("no group id");
        if (!groups.containsKey(groupId)) groups.put(groupId, new EMGroup());
    }
}
