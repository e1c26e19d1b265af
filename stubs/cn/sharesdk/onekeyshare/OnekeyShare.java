// Stand-in for Mob ShareSDK's OnekeyShare. The share platforms are not rebuilt: show() hands title,
// text and image URL to the system's share chooser.
package cn.sharesdk.onekeyshare;

import android.content.Context;
import android.content.Intent;

public class OnekeyShare {
    private String title;
    private String text;
    private String imageUrl;

    public void disableSSOWhenAuthorize() {
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    /**
     * Opens the system chooser, not OnekeyShare's own platform list.
     */
    public void show(Context context) {
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_SUBJECT, title)
                .putExtra(Intent.EXTRA_TEXT, imageUrl == null ? text : text + "\n" + imageUrl);
        context.startActivity(Intent.createChooser(send, title));
    }
}
