/*
 * Lists the notifications of one club. The club arrives as a serialized extra under "GYM_HOURSE".
 * When it is present, a GetNotificationListRequest scoped to the club id with ref type "REF_CLUB"
 * is passed, together with the list view, to a NotificationMomentAdapter held in
 * notificationListLoader. Item taps go to NotificationItemClickListener, which reads from that
 * loader and forwards the club to the detail page.
 */
package com.jx.app.gym.user.ui.notificationmom;

import android.graphics.drawable.ColorDrawable;

import com.jx.app.gym.thirdwidget.xlistview.XListView;
import com.jx.app.gym.ui.widgets.AppTitleBar;
import com.jx.app.gym.user.R;
import com.jx.app.gym.user.adapter.NotificationMomentAdapter;
import com.jx.app.gym.user.ui.base.NoLoginBaseActivity;
import com.jx.gym.co.notification.GetNotificationListRequest;
import com.jx.gym.entity.club.Club;

import org.kymjs.kjframe.ui.BindView;

/**
 * Gym org notification list activity.
 *
 */
public class NotificationMomentActivity extends NoLoginBaseActivity {

    /**
     * Intent extra key that the click listener and the detail activity share to pass the chosen
     * Notification.
     */
    public static final String KEY_NOTIFICATION_MOMENT = "NOTIFICATION_MOMENT";
    @BindView(id = R.id.app_title_bar)
    private AppTitleBar titleBar;
    @BindView(id = R.id.xlist_view)
    private XListView listView;
    /**
     * Package-visible so NotificationItemClickListener can forward it to the detail page.
     */
    Club club;
    /**
     * The adapter of notification list.
     */
    NotificationMomentAdapter notificationListLoader;

    @Override
    public void setRootView() {
        setContentView(R.layout.activity_notification_moment_list);
    }

    @Override
    public void initData() {
        super.initData();
        titleBar.setTitleText("会所通知");
        // A fully transparent selector, colour 0, hides the list's pressed-row highlight.
        listView.setSelector(new ColorDrawable(0));
        titleBar.setOnClickListener(new NotificationMomentBackListener(this));
        club = (Club) getIntent().getSerializableExtra("GYM_HOURSE");
        // Without a club no request is built and notificationListLoader stays null.
        if (club != null) {
            GetNotificationListRequest request = new GetNotificationListRequest();
            request.setRefId(club.getClubId());
            request.setRefType("REF_CLUB");
            notificationListLoader = new NotificationMomentAdapter(aty, listView, request);
        }
        listView.setOnItemClickListener(new NotificationItemClickListener(this));
    }

}
