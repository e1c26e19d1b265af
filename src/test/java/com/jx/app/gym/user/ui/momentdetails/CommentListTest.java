package com.jx.app.gym.user.ui.momentdetails;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.jx.app.gym.AppTest;
import com.jx.app.gym.app.AppManager;
import com.jx.app.gym.user.R;
import com.jx.common.JXHttpClient;
import com.jx.gym.co.account.CreateUserRequest;
import com.jx.gym.co.account.LoginRequest;
import com.jx.gym.co.comment.CreateCommentRequest;
import com.jx.gym.co.moment.CreateMomentRequest;
import com.jx.gym.co.moment.GetMomentListRequest;
import com.jx.gym.entity.account.User;
import com.jx.gym.entity.comment.Comment;
import com.jx.gym.entity.moment.Moment;

import org.junit.Test;
import org.robolectric.Robolectric;

/** J18: a moment of the feed opened as the feed opens it (extra "moment") shows its comments. */
public class CommentListTest extends AppTest {

    @Test
    public void openedMomentShowsItsComment() throws Exception {
        JXHttpClient http = AppManager.getInstance().getHttpClient();
        User u = new User();
        u.setMoblileNo("13700000001");
        u.setPassword("pw");
        CreateUserRequest create = new CreateUserRequest();
        create.setUser(u);
        http.excuteHttpRequest(create);
        LoginRequest login = new LoginRequest();
        login.setAccount("13700000001");
        login.setPassword("pw");
        http.setToken(http.excuteHttpRequest(login).getToken());
        CreateMomentRequest post = new CreateMomentRequest();
        post.setContent("晨跑五公里");
        http.excuteHttpRequest(post);
        GetMomentListRequest feed = new GetMomentListRequest();
        feed.setType("M_FRIENDS");
        Moment moment = http.excuteHttpRequest(feed).getList().get(0);
        Comment c = new Comment();
        c.setRootId(moment.getId().toString());
        c.setRootType("MOMENT");
        c.setContent("加油，坚持住");
        CreateCommentRequest comment = new CreateCommentRequest();
        comment.setComment(c);
        assertTrue(http.excuteHttpRequest(comment).isSuccess());

        Intent intent = new Intent(AppManager.getInstance(), CommentListActivity.class).putExtra("moment", moment);
        CommentListActivity aty = Robolectric.buildActivity(CommentListActivity.class, intent).setup().get();
        idle(3000);
        assertTrue(shows(aty.getWindow().getDecorView(), "晨跑五公里"));
        ListView list = aty.findViewById(R.id.xlist_view);
        list.setSelection(list.getHeaderViewsCount()); // scrolls down to the first comment under the moment
        idle(500);
        assertTrue(shows(aty.getWindow().getDecorView(), "加油，坚持住"));
    }

    private static boolean shows(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return true;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (shows(((ViewGroup) v).getChildAt(i), text)) return true;
        return false;
    }
}
