// Stand-in for UMeng social SDK 4.x CircleShareContent (WeChat moments share content).
package com.umeng.socialize.weixin.media;

import com.umeng.socialize.media.BaseShareContent;

public class CircleShareContent extends BaseShareContent {
    public CircleShareContent() {
        super(null);
    }
}
