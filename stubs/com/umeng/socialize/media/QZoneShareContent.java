// Stand-in for UMeng social SDK 4.x QZoneShareContent (QZone share content).
package com.umeng.socialize.media;

public class QZoneShareContent extends BaseShareContent {
    public QZoneShareContent() {
        super(null);
    }
}
