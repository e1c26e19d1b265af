// Stand-in for Easemob chat SDK 2.x EMGroup: the stand-in's groups are open to anyone who joins.
package com.easemob.chat;

public class EMGroup {
    EMGroup() {
    }

    public boolean isMembersOnly() {
        // Always false here, while the SDK reports the group's own setting.
        return false;
    }
}
