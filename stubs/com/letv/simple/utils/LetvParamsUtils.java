// Stand-in for the LeCloud/Letv player SDK's LetvParamsUtils (com.letv.simple.utils, not served by any registry):
// packs the play parameters for LetvSimplePlayBoard into a Bundle.
package com.letv.simple.utils;

import android.os.Bundle;

public class LetvParamsUtils {
    private static final String ACTIVITY_ID = "activityId";
    private static final String PANO_VIDEO = "isPanoVideo";

    public static Bundle setActionLiveParams(String activityId, boolean isPanoVideo) {
        Bundle bundle = new Bundle();
        bundle.putString(ACTIVITY_ID, activityId);
        bundle.putBoolean(PANO_VIDEO, isPanoVideo);
        return bundle;
    }
}
