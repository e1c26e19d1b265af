/*
 * Opens a notification's web page inside the app: the Notification passed as the notification
 * extra supplies the address in its content, which initData loads into the bound WebView after
 * allowing network images.
 */
package com.jx.app.gym.user.ui.gymhouse;

import android.webkit.WebSettings;
import android.webkit.WebView;

import com.jx.app.gym.user.R;
import com.jx.app.gym.user.ui.base.NoLoginBaseActivity;
import com.jx.gym.entity.notification.Notification;

import org.kymjs.kjframe.ui.BindView;

/***
 * 通知下的网页
 */
public class WebViewActivity extends NoLoginBaseActivity {

    @BindView(id = R.id.web_view)
    private WebView webView;
    private Notification notification;


    /**初始化数据*/
    @Override
    public void initData() {
        super.initData();
        notification = (Notification)getIntent().getSerializableExtra("notification");

        WebSettings webSettings = webView.getSettings();
        webSettings.setBlockNetworkImage(false);
        // The extra must be present, since getContent is called on it without a check; the content
        // string is used directly as the URL.
        webView.loadUrl(notification.getContent());
    }

    @Override
    public void setRootView() {
        this.setContentView(R.layout.activity_web_view);
    }
}
