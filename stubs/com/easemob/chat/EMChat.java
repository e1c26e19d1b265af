// Stand-in for Easemob chat SDK 2.x EMChat: nothing to set up.
package com.easemob.chat;

import android.content.Context;

public class EMChat {
    private static final EMChat instance = new EMChat();

    public static EMChat getInstance() {
        return instance;
    }

    /**
     * Empty here, while the SDK's init starts its chat service.
     */
    public void init(Context context) {
    }
}
