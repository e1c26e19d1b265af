// Stand-in for UMeng social SDK 4.x WeiXinShareContent (WeChat share content).
package com.umeng.socialize.weixin.media;

import com.umeng.socialize.media.BaseShareContent;
import com.umeng.socialize.media.UMImage;

public class WeiXinShareContent extends BaseShareContent {
    public WeiXinShareContent() {
        super(null);
    }

    public void setShareMedia(UMImage image) {
        setShareImage(image);
    }
}
