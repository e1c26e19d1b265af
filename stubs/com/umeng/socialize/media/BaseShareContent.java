// Stand-in for UMeng social SDK 4.x BaseShareContent, the base of the per-platform share contents.
package com.umeng.socialize.media;

public abstract class BaseShareContent {
    protected String content;
    protected String title;
    protected String targetUrl;
    protected UMImage image;

    protected BaseShareContent(UMImage image) {
        this.image = image;
    }

    public void setShareContent(String content) {
        this.content = content;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
    }

    public void setShareImage(UMImage image) {
        this.image = image;
    }
}
