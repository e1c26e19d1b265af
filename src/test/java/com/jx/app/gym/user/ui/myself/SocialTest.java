/*
 * Social flows between two newly signed-in members: finding a user through the feed menu's search
 * and following them, following from a profile, and the message centre's like and comment entries.
 * What the other member does (a moment, a like, a comment) is created by direct requests while
 * signed in as the right account. The test then signs back in as the moment's owner and restores
 * that member's detail with setUserDetailInfo before opening NewsCenterActivity. Follows are
 * checked by asking the server for the follower's concern list and comparing its first entry.
 */
package com.jx.app.gym.user.ui.myself;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.provider.ContactsContract;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.jx.app.gym.AppTest;
import com.jx.app.gym.app.AppManager;
import com.jx.app.gym.user.ui.gymstar.GymStarActivity;
import com.jx.app.gym.user.ui.search.AddUserActivity;
import com.jx.app.gym.user.ui.search.SearchUserActivity;
import com.jx.app.gym.user.R;
import com.jx.app.gym.user.ui.item.ItemMyCenterMessage;
import com.jx.app.gym.user.ui.main.GymMainActivity;
import com.jx.app.gym.user.ui.momentdetails.CommentListActivity;
import com.jx.common.JXHttpClient;
import com.jx.gym.co.account.GetUserConcernListRequest;
import com.jx.gym.co.account.GetUserDetailResponse;
import com.jx.gym.co.comment.AddLikeRequest;
import com.jx.gym.co.comment.CreateCommentRequest;
import com.jx.gym.entity.account.User;
import com.jx.gym.entity.comment.Comment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.BaseCursor;
import org.robolectric.shadows.ShadowDialog;

/** Follow a user from their profile; the message centre lists a comment on my moment, and its row opens the moment. */
public class SocialTest extends AppTest {

    /** Signs up and logs in through the request classes, cached as LoginCallback and the main screen do. */
    static GetUserDetailResponse login(String phone) throws Exception {
        return signIn(AppManager.getInstance().getHttpClient(), phone, "MEMBER");
    }

    /** The feed's title-bar menu, its search: a found user opens and is followed. */
    @Test
    public void userFoundFromTheFeedMenuIsFollowed() throws Exception {
        // Two logins in a row: the second one, "me", is the active account from here on. "other"
        // is only the target to follow.
        User other = login("13700000463").getUser();
        GetUserDetailResponse me = login("13700000464");
        GymMainActivity main = Robolectric.buildActivity(GymMainActivity.class).setup().get();
        // The intent is taken from the main screen's current tab spec, so GymStarActivity is built
        // exactly as that tab would create it.
        Intent tab = shadowOf(shadowOf(main.getTabHost()).getCurrentTabSpec()).getContentAsIntent();
        GymStarActivity feed = Robolectric.buildActivity(GymStarActivity.class, tab).setup().get();
        feed.findViewById(R.id.img_menu).performClick();
        ViewGroup menu = (ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
        ((ViewGroup) menu.getChildAt(0)).getChildAt(0).performClick(); // 加好友
        // The menu entry starts SearchUserActivity; its address-book lookup is given a fake
        // contacts cursor straight after creation.
        SearchUserActivity search = Robolectric.buildActivity(SearchUserActivity.class, nextStarted()).setup().get();
        shadowOf(search.getContentResolver()).setCursor(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, new BaseCursor() {
            // moveToNext returning false on the first call makes the contacts query yield zero
            // rows.
            @Override public boolean moveToNext() { return false; } // an address book without contacts
            @Override public void close() { }
        });
        ((EditText) search.findViewById(R.id.search_edit)).setText("13700000463");
        // No search button is pressed; the test expects the typed phone number alone to bring up
        // the result within idle(2000).
        idle(2000);
        ListView results = search.findViewById(R.id.xlist_view);
        // performItemClick at position 0 is taken as the row of the found user, which starts
        // AddUserActivity.
        results.performItemClick(null, 0, 0);
        AddUserActivity add = Robolectric.buildActivity(AddUserActivity.class, nextStarted()).setup().get();
        add.findViewById(R.id.btn_add).performClick();
        idle(2000);

        // The follower's concern list is read from the server. Because the account is new, its
        // first entry is expected to be the followed user.
        GetUserConcernListRequest concern = new GetUserConcernListRequest();
        concern.setUserId(me.getUser().getUserID());
        assertEquals(other.getUserID(),
                AppManager.getInstance().getHttpClient().excuteHttpRequest(concern).getList().get(0).getUserID());
    }

    /** The message centre's likes tab shows the liked moment's text. */
    @Test
    public void likeOnMyMomentShowsTheMomentInTheLikesTab() throws Exception {
        JXHttpClient http = AppManager.getInstance().getHttpClient();
        GetUserDetailResponse me = login("13700000473");
        String momentId = postMoment(http, "周末练背").getId().toString();
        login("13700000474");
        AddLikeRequest like = new AddLikeRequest();
        // The like targets the moment by its id with likedType "MOMENT", and isLikeYN "Y" marks it
        // as a like and not an unlike.
        like.setLikedId(momentId);
        like.setLikedType("MOMENT");
        like.setIsLikeYN("Y");
        http.excuteHttpRequest(like);
        login("13700000473");
        // After signing in again as the owner, the earlier response is set back as the current
        // user detail before the message centre opens.
        AppManager.getInstance().setUserDetailInfo(me);

        ActivityController<NewsCenterActivity> centre = Robolectric.buildActivity(NewsCenterActivity.class, new Intent()).setup();
        ((ViewPager) centre.get().findViewById(R.id.view_pager)).setCurrentItem(2); // 赞
        idle(3000);
        // findViewById returns the first tx_message_content in the hierarchy, which is expected to
        // hold the liked moment's text.
        assertEquals("周末练背", ((TextView) centre.get().findViewById(R.id.tx_message_content)).getText().toString());
        centre.pause().stop().destroy(); // left, as a user leaves it: its tab fragments are kept for the next opening
    }

    @Test
    public void followFromProfileShowsInMyConcernList() throws Exception {
        User other = login("13700000461").getUser();
        GetUserDetailResponse me = login("13700000462");
        Robolectric.buildActivity(GymMainActivity.class, new Intent()).setup(); // the profile opens from the main screen's tabs
        idle(1000);
        Intent intent = new Intent(AppManager.getInstance(), MyselfActivity.class)
                .putExtra("user", other).putExtra("KEY_FROME_AVATAR", true);
        MyselfActivity aty = Robolectric.buildActivity(MyselfActivity.class, intent).setup().get();
        idle(2000);
        // btn_concern_handle is the follow control on another user's profile; idle lets the follow
        // request complete before the list is read.
        aty.findViewById(R.id.btn_concern_handle).performClick();
        idle(2000);

        GetUserConcernListRequest concern = new GetUserConcernListRequest();
        concern.setUserId(me.getUser().getUserID());
        assertEquals(other.getUserID(),
                AppManager.getInstance().getHttpClient().excuteHttpRequest(concern).getList().get(0).getUserID());
    }

    @Test
    public void commentOnMyMomentIsListedInMessageCentreAndOpensIt() throws Exception {
        JXHttpClient http = AppManager.getInstance().getHttpClient();
        GetUserDetailResponse me = login("13700000471");
        String momentId = postMoment(http, "今天练腿").getId().toString();
        login("13700000472");
        Comment c = new Comment();
        c.setRootId(momentId);
        c.setRootType("MOMENT");
        c.setContent("练得不错");
        CreateCommentRequest comment = new CreateCommentRequest();
        comment.setComment(c);
        // The comment is created by the second member, so it appears in the first member's message
        // centre as a comment on their moment.
        assertTrue(http.excuteHttpRequest(comment).isSuccess());
        login("13700000471");
        AppManager.getInstance().setUserDetailInfo(me);

        NewsCenterActivity aty = Robolectric.buildActivity(NewsCenterActivity.class, new Intent()).setup().get();
        idle(3000);
        // The comment's text locates the message row; the loop below climbs to the
        // ItemMyCenterMessage that contains it.
        View row = find(aty.getWindow().getDecorView(), "练得不错");
        while (!(row instanceof ItemMyCenterMessage)) row = (View) row.getParent();
        View tapped = row.findViewById(R.id.tx_message_content); // the moment's part of the row: the first view above it that takes taps
        while (!tapped.isClickable()) tapped = (View) tapped.getParent();
        tapped.performClick();
        idle(2000);
        // Tapping the moment part of the message row must start CommentListActivity.
        assertEquals(CommentListActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
