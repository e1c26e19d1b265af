// Stand-in for the LeCloud/Letv player SDK's LetvSimplePlayBoard (com.letv.simple.utils, not served by any
// registry). A live activity id is turned into a stream only by LeCloud's cloud service, which is not rebuilt:
// the board takes its parameters and skin, plays nothing and follows the activity's lifecycle.
package com.letv.simple.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;

import com.letv.skin.v4.V4PlaySkin;

public class LetvSimplePlayBoard {

    public void init(Context context, Bundle params, V4PlaySkin skin) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    public void onConfigurationChanged(Configuration newConfig) {
    }
}
