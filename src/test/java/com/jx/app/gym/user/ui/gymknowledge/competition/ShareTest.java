package com.jx.app.gym.user.ui.gymknowledge.competition;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;

import com.jx.app.gym.AppTest;
import com.jx.app.gym.app.AppManager;
import com.jx.app.gym.user.R;
import com.jx.common.JXHttpClient;
import com.jx.gym.co.service.CreateServiceRequest;
import com.jx.gym.co.service.GetMySignUpServiceListRequest;
import com.jx.gym.co.service.GetServiceListRequest;
import com.jx.gym.co.service.SignUpServiceRequest;
import com.jx.gym.entity.service.Service;
import com.jx.gym.entity.service.ServiceSignUp;

import java.util.Collections;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** J58: the share button of a competition player's page copies the link and offers the system chooser. */
public class ShareTest extends AppTest {

    private static void share(PlayerDetailActivity aty, int item) {
        aty.findViewById(R.id.btn_right).performClick();
        GridView grid = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.gv_shard);
        View cell = grid.getAdapter().getView(item, null, grid);
        grid.performItemClick(cell, item, item);
    }

    @Test
    public void playerLinkIsCopiedAndSentToTheChooser() throws Exception {
        JXHttpClient http = AppManager.getInstance().getHttpClient();
        String me = signIn(http, "13900000581", "MEMBER").getUser().getUserID();
        Service sv = new Service();
        sv.setName("城市健身挑战赛");
        sv.setOwnerId(me);
        sv.setServiceType("SRVTYPE_EVENT");
        CreateServiceRequest create = new CreateServiceRequest();
        create.setService(sv);
        http.excuteHttpRequest(create);
        GetServiceListRequest list = new GetServiceListRequest();
        list.setOwnerIdList(Collections.singletonList(me));
        Service event = http.excuteHttpRequest(list).getList().get(0);
        SignUpServiceRequest signUp = new SignUpServiceRequest();
        signUp.setServiceId(event.getId());
        http.excuteHttpRequest(signUp);
        GetMySignUpServiceListRequest mine = new GetMySignUpServiceListRequest();
        mine.setUserId(me);
        ServiceSignUp player = http.excuteHttpRequest(mine).getList().get(0);

        Intent open = new Intent(AppManager.getInstance(), PlayerDetailActivity.class) // as the player list opens it
                .putExtra("service_signup", player).putExtra("service", event).putExtra("rank_number", 1);
        PlayerDetailActivity aty = Robolectric.buildActivity(PlayerDetailActivity.class, open).setup().get();
        idle(1000);
        String link = "http://www.share-site.example/share/playerShare.html?shareId=" + player.getId();
        share(aty, 6);
        ClipboardManager clip = (ClipboardManager) aty.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(link, clip.getPrimaryClip().getItemAt(0).getText().toString());
        share(aty, 7);
        Intent chooser = shadowOf(aty).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(link, send.getStringExtra(Intent.EXTRA_TEXT));
    }
}
