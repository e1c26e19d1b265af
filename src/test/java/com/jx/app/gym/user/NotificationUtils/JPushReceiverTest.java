/*
 * Checks that a notification-opened push, whose extra JSON carries a moment id and the ref type
 * REF_MOEMNT, makes JPushReceiver start CommentListActivity with that moment. The test signs in a
 * member, posts a moment through the shared client and calls the receiver directly, twice. Between
 * the two calls, only the shadowed ActivityManager's task list changes.
 */
package com.jx.app.gym.user.NotificationUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.jx.app.gym.AppTest;
import com.jx.app.gym.app.AppManager;
import com.jx.app.gym.user.ui.momentdetails.CommentListActivity;
import com.jx.app.gym.user.ui.start.SplashActivity;
import com.jx.common.JXHttpClient;
import com.jx.gym.entity.moment.Moment;

import java.util.Collections;

import cn.jpush.android.api.JPushInterface;
import org.junit.Test;

/** Opening a moment comment notification opens that moment's comment list. */
public class JPushReceiverTest extends AppTest {

    @Test
    public void openedMomentNoticeShowsCommentList() throws Exception {
        JXHttpClient http = AppManager.getInstance().getHttpClient();
        signIn(http, "13700000057", "MEMBER");
        Moment moment = postMoment(http, "推送里的动态");

        Context app = AppManager.getInstance();
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = new ComponentName(app, SplashActivity.class);
        // The shadowed task list decides the EXTRA_APP_IS_ALIVE flag asserted below. One task with
        // SplashActivity on top yields true.
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(task));
        // The push carries only the moment's id in EXTRA_EXTRA, yet the started intent must hold a
        // whole Moment with that id.
        Intent push = new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED)
                .putExtra(JPushInterface.EXTRA_EXTRA, "{\"refId\":\"" + moment.getId() + "\",\"refType\":\"REF_MOEMNT\"}");
        new JPushReceiver().onReceive(app, push);
        // Advances 3000 ms so the receiver's work can finish before the started intent is read.
        idle(3000);
        Intent started = nextStarted();
        assertEquals(CommentListActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(moment.getId(), ((Moment) started.getSerializableExtra("moment")).getId());
        assertTrue(started.getBooleanExtra(JPushReceiver.EXTRA_APP_IS_ALIVE, false)); // the app's own screen is on top

        // a push that starts the app finds no running task: the moment opens all the same
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.emptyList());
        // The same push intent is reused, so the empty task list is the only change and should
        // flip the alive flag alone.
        new JPushReceiver().onReceive(app, push);
        idle(3000);
        started = nextStarted();
        assertEquals(moment.getId(), ((Moment) started.getSerializableExtra("moment")).getId());
        assertFalse(started.getBooleanExtra(JPushReceiver.EXTRA_APP_IS_ALIVE, true));
    }
}
