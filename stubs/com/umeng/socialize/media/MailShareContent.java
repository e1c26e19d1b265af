// Stand-in for UMeng social SDK 4.x MailShareContent (e-mail share content).
package com.umeng.socialize.media;

public class MailShareContent extends BaseShareContent {
    public MailShareContent(UMImage image) {
        super(image);
    }
}
