/*
 * A row view that shows only the first notification of a given list: title, content, and the
 * creation time split into a "MM/dd" label and a "yyyy" label. When that first entry is null it
 * hides the notification layout. Each of the three constructors, for code or XML creation,
 * inflates the same layout, caches its views in init and registers the row as its own click
 * listener.
 */
package com.jx.app.gym.user.ui.item;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jx.app.gym.user.R;
import com.jx.app.gym.utils.DateUtils;
import com.jx.gym.entity.notification.Notification;

import java.util.Date;
import java.util.List;

/**
 * 消息
 */
public class ItemNotification extends LinearLayout implements View.OnClickListener {
    private LinearLayout notificationLayout;
    private TextView notification_date, notification_year;
    private TextView tx_notify_title, tx_notify_content;
    private ImageView notice_label_Img;

    /**
     * The whole list is stored, but only element 0 is ever displayed.
     */
    private List<Notification> notificationList;
    private Notification mNotification;

    public ItemNotification(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(getContext()).inflate(R.layout.item_notification, this);
        // init must follow inflation, since it looks up views that only exist once the layout is
        // attached.
        init();
    }

    public ItemNotification(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(getContext()).inflate(R.layout.item_notification, this);
        init();
    }

    public ItemNotification(Context context) {
        super(context);
        LayoutInflater.from(getContext()).inflate(R.layout.item_notification, this);
        init();
    }

    private void init() {
        tx_notify_title = (TextView) findViewById(R.id.tx_notify_title);
        tx_notify_content = (TextView) findViewById(R.id.tx_notify_content);
        notification_date = (TextView) findViewById(R.id.notification_date);
        notification_year = (TextView) findViewById(R.id.notification_year);
        notificationLayout = (LinearLayout) findViewById(R.id.notificationLayout);
        notice_label_Img = (ImageView) findViewById(R.id.notice_label_Img);

        setOnClickListener(this);

    }


    /**
     * The list must be non-null and non-empty: get(0) throws on an empty list. The list is stored
     * even when its first entry is null.
     */
    public void update(List<Notification> notificationList) {
        Notification notification = notificationList.get(0);
        this.notificationList = notificationList;
        if (notification != null) {


            tx_notify_title.setText(notification.getTitle());
            tx_notify_content.setText(notification.getContent());

            Date createTime = notification.getCreateTime();

            // The same time is formatted twice: "MM/dd" gives month and day, "yyyy" the four-digit
            // year, each for its own label.
            String str = DateUtils.formatWithPattern(createTime, "MM/dd");
            String year = DateUtils.formatWithPattern(createTime, "yyyy");

            notification_date.setText(str);
            notification_year.setText(year);

            mNotification = notification;
            // Visibility is set in both branches, so a row reused after a null entry becomes
            // visible again.
            notificationLayout.setVisibility(View.VISIBLE);

        } else {
            notificationLayout.setVisibility(View.GONE);
        }
    }


    @Override
    public void onClick(View view) {

    }

}
