/*
 * Tests of the knowledge tab: its hot labels and competition banner, its Q&A screens and the label
 * moment list. Setup data is sent straight through the shared JXHttpClient as request objects. The
 * screens are then built as the app opens them, and results are read back through the same client,
 * so the assertions check what the server stored as well as what is shown. login wraps signIn for
 * a member and returns the client so a test can send its own requests with that session.
 */
package com.jx.app.gym.user.ui.gymstar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.jx.app.gym.AppTest;
import com.jx.app.gym.app.AppManager;
import com.jx.app.gym.user.R;
import com.jx.app.gym.user.ui.gymhouse.social.TopicDetailActivity;
import com.jx.app.gym.user.ui.gymknowledge.GymKnowledgeActivity;
import com.jx.app.gym.user.ui.homepage.HomePageTest;
import com.jx.app.gym.user.ui.gymknowledge.competition.CompetitionListActivity;
import com.jx.app.gym.user.ui.main.GymMainActivity;
import com.jx.app.gym.user.ui.release.VideoTest;
import com.jx.app.gym.utils.PrefsUtils;
import com.jx.common.JXHttpClient;
import com.jx.gym.co.config.GetBackendConfigurationRequest;
import com.jx.gym.co.moment.CreateMomentRequest;
import com.jx.gym.co.moment.GetMomentListRequest;
import com.jx.gym.entity.lbl.Label;
import com.jx.gym.entity.moment.Moment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The knowledge tab's hot labels and competition banner; the knowledge tab's Q&A entry lists the questions and a member asks one; a label's moment list and its moment's topic page. */
public class KnowledgeTest extends AppTest {

    private static JXHttpClient login(String phone) throws Exception {
        JXHttpClient http = AppManager.getInstance().getHttpClient();
        signIn(http, phone, "MEMBER");
        return http;
    }

    @Test
    public void knowledgeTabShowsTheCompetitionBannerThatOpensTheList() throws Exception {
        // GymMainActivity hosts the tabs. Clicking the third tab button makes its spec current,
        // and the shadow of that spec gives the intent it would launch.
        GymMainActivity main = Robolectric.buildActivity(GymMainActivity.class).setup().get();
        main.findViewById(R.id.btn_main_page3).performClick();
        Intent tab = shadowOf(shadowOf(main.getTabHost()).getCurrentTabSpec()).getContentAsIntent();
        // The knowledge screen is built from the tab's intent, so it receives the same extras as
        // when the tab host starts it.
        GymKnowledgeActivity aty = Robolectric.buildActivity(GymKnowledgeActivity.class, tab).setup().get();
        idle(2000);
        // The banner URL is read directly from the backend configuration. It must equal what the
        // screen saved in preferences under save_game_entrance.
        String banner = AppManager.getInstance().getHttpClient().excuteHttpRequest(new GetBackendConfigurationRequest())
                .getConfiguration().getAppEventEntryPicURL();
        assertEquals(banner, PrefsUtils.getString2(aty, "save_game_entrance", null));
        // Child 1 of the hot-topic layout is the second label.
        TextView second = ((ViewGroup) aty.findViewById(R.id.ll_hot_topic)).getChildAt(1).findViewById(R.id.tx_label);
        VideoTest.shown(second).performClick(); // a hot label after the first opens its own page
        Intent label = nextStarted();
        assertEquals(LabelMomentListActivity.class.getName(), label.getComponent().getClassName());
        // The label travels serialized under the "label" extra. The shown text is checked with
        // contains rather than equals, so text around the name does not matter.
        assertTrue(second.getText().toString().contains(((Label) label.getSerializableExtra("label")).getName()));
        aty.findViewById(R.id.img_game_entrance).performClick();
        assertEquals(CompetitionListActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void askQuestionFromQaList() throws Exception {
        JXHttpClient http = login("13700000431");
        // The screen is opened with the intent HomePageTest.tab gives for the third tab button.
        GymKnowledgeActivity knowledge = Robolectric.buildActivity(GymKnowledgeActivity.class, HomePageTest.tab(R.id.btn_main_page3)).setup().get();
        idle(3000);
        knowledge.findViewById(R.id.gym_knowledge_item_left).performClick();
        Intent intent = nextStarted();
        assertEquals(KnowledgeFqaActivity.class.getName(), intent.getComponent().getClassName());
        KnowledgeFqaActivity fqa = Robolectric.buildActivity(KnowledgeFqaActivity.class, intent).setup().get();
        idle(1000);
        // The seeded question must be listed once the list has loaded.
        assertNotNull(find(fqa.getWindow().getDecorView(), "平板支撑腰酸"));
        fqa.findViewById(R.id.btn_right).performClick();
        Intent open = nextStarted();
        assertEquals(KnowledgeRaiseQuestionActivity.class.getName(), open.getComponent().getClassName());
        KnowledgeRaiseQuestionActivity ask = Robolectric.buildActivity(KnowledgeRaiseQuestionActivity.class, open).setup().get();
        ask.findViewById(R.id.btn_right).performClick(); // no title yet: told, and the screen can still be typed in
        // The latest dialog must be closed, so a missing title leaves no dialog over the form.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        ((EditText) ask.findViewById(R.id.editTextTitle)).setText("深蹲膝盖疼");
        ((EditText) ask.findViewById(R.id.editTextContent)).setText("深蹲时膝盖疼怎么办？");
        ask.findViewById(R.id.btn_right).performClick();
        idle(2000);
        assertEquals("提问成功！", ShadowToast.getTextOfLatestToast());
        idle(500); // the question list has been loaded again: only its new list stops videos
        // Exactly one receiver for the stop-video action is registered after the reload.
        assertEquals(1, shadowOf(fqa.getApplication()).getReceiversForIntent(new Intent("KEYWORDS_REGISTED_RECEIVER_STOP_PLAYING_VIDEO")).size());

        GetMomentListRequest list = new GetMomentListRequest();
        list.setType("M_BYSRV");
        // The service id comes from the extra the knowledge screen put into the Q&A intent, with
        // -1 when it is absent. The query therefore lists topic moments of that same service, and
        // its first item must be the new question.
        list.setServiceId(intent.getLongExtra("KEY_WORDS_GYM_KNOWLEDGE_SERVICE_ID", -1));
        list.setMomentType("TOPIC");
        assertEquals("深蹲膝盖疼", http.excuteHttpRequest(list).getList().get(0).getTitle());
    }

    @Test
    public void labelListShowsTaggedMoment() throws Exception {
        JXHttpClient http = login("13700000201");
        // A first moment with a topic but no label is posted before the labelled one, so the topic
        // page later holds two moments.
        CreateMomentRequest other = new CreateMomentRequest();
        other.setContent("硬拉一百二十公斤");
        other.setTopicIds("#41#");
        http.excuteHttpRequest(other);
        CreateMomentRequest post = new CreateMomentRequest();
        post.setContent("深蹲突破一百公斤");
        post.setLabelIDs("#52#");
        post.setTopicIds("#41#");
        http.excuteHttpRequest(post);
        GetMomentListRequest feed = new GetMomentListRequest();
        feed.setType("M_FRIENDS");
        // The first entry of the friends feed is taken as the labelled moment, the later of the
        // two posts.
        Moment moment = http.excuteHttpRequest(feed).getList().get(0);
        Label label = moment.getLabelList().get(0); // the moment's tag carries its label, as ItemMonment passes it

        // The intent is built as a moment row builds it, with the moment's label under the "label"
        // extra.
        Intent intent = new Intent(AppManager.getInstance(), LabelMomentListActivity.class).putExtra("label", label);
        LabelMomentListActivity aty = Robolectric.buildActivity(LabelMomentListActivity.class, intent).setup().get();
        idle(3000);
        assertNotNull(find(aty.getWindow().getDecorView(), "#增肌#"));
        assertNotNull(find(aty.getWindow().getDecorView(), "深蹲突破一百公斤"));
        aty.findViewById(R.id.tx_topic_title).performClick(); // the row's topic opens that topic's page
        TopicDetailActivity topic = Robolectric.buildActivity(TopicDetailActivity.class, nextStarted()).setup().get();
        idle(2000);
        // The topic page counts both posted moments.
        assertEquals("2", ((TextView) topic.findViewById(R.id.tx_moment_count)).getText().toString());
        // the page's one row holds both moments, the latest on the left, each with its own text
        assertNotNull(find(topic.findViewById(R.id.item_topic_moment_left), "深蹲突破一百公斤"));
        assertNotNull(find(topic.findViewById(R.id.item_topic_moment_right), "硬拉一百二十公斤"));
    }
}
