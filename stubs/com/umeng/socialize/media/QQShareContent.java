// Stand-in for UMeng social SDK 4.x QQShareContent (QQ share content).
package com.umeng.socialize.media;

public class QQShareContent extends BaseShareContent {
    public QQShareContent() {
        super(null);
    }
}
