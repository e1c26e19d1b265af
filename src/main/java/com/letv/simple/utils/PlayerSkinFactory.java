/*
 * Configures a skin with a UIPlayContext that carries the pano flag, build type and a screen
 * resolution of 2000, applies a 16:9 layout to V4PlaySkin instances, then builds the skin and
 * returns the same object.
 */
package com.letv.simple.utils;

import com.letv.skin.BaseSkin;
import com.letv.skin.interfacev1.IActionCallback;
import com.letv.skin.utils.UIPlayContext;
import com.letv.skin.v4.V4PlaySkin;

public class PlayerSkinFactory {
    public static  BaseSkin initPlaySkin(BaseSkin skin, int buildType, boolean isPanoVideo) {
        UIPlayContext uiPlayContext = new UIPlayContext();
        uiPlayContext.isPanoVideo = isPanoVideo;
        uiPlayContext.setSkinBuildType(buildType);
        uiPlayContext.setScreenResolution(2000);
        if (skin instanceof V4PlaySkin) {
            ((V4PlaySkin) skin).changeLayoutParams(16, 9);
        }
        skin.build(uiPlayContext);
        return skin;
    }

    /**
     * The unconditional cast means this variant accepts only V4PlaySkin instances, so the later
     * instanceof check always passes.
     */
    public static  BaseSkin initActionLivePlaySkin(BaseSkin skin, int buildType, String actitvityName, IActionCallback iActionCallback, boolean isPanoVideo ) {
        ((V4PlaySkin) skin).setIActionCallback(iActionCallback);
        UIPlayContext uiPlayContext = new UIPlayContext();
        uiPlayContext.isPanoVideo = isPanoVideo;
        uiPlayContext.setSkinBuildType(buildType);
        uiPlayContext.setScreenResolution(2000);
        if (skin instanceof V4PlaySkin) {
            ((V4PlaySkin) skin).changeLayoutParams(16, 9);
        }
        // The activity id must be set before build so that build receives it in the context.
        uiPlayContext.setActivityId(actitvityName);
        skin.build(uiPlayContext);
        return skin;
    }
}
