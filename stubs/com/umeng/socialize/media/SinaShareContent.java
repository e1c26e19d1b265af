// Stand-in for UMeng social SDK 4.x SinaShareContent (Sina Weibo share content).
package com.umeng.socialize.media;

public class SinaShareContent extends BaseShareContent {
    public SinaShareContent(UMImage image) {
        super(image);
    }
}
