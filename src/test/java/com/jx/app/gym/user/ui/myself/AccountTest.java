/*
 * Two account tests, each signing in first through loggedIn. One changes the password from the
 * safety screen and proves it by logging in with the new password through a direct LoginRequest.
 * The other files a trainer application from the settings screen and reads it back with
 * GetMyTrainerApplicationRequest. Both check that the form screen finishes once its request is
 * answered.
 */
package com.jx.app.gym.user.ui.myself;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.jx.app.gym.AppTest;
import com.jx.app.gym.app.AppManager;
import com.jx.app.gym.user.R;
import com.jx.gym.co.account.GetMyTrainerApplicationRequest;
import com.jx.gym.co.account.LoginRequest;
import com.jx.gym.entity.account.UserTrainerApplication;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** ChangePasswordActivity from UserSafeActivity, and TrainerApplicationActivity from SettingActivity2. */
public class AccountTest extends AppTest {

    /** Creates and logs in a user, caching the login as LoginCallback does. */
    private static void loggedIn(String phone) throws Exception {
        signIn(AppManager.getInstance().getHttpClient(), phone, "MEMBER");
    }

    @Test
    public void changedPasswordLogsIn() throws Exception {
        loggedIn("13600000001");
        // The controller is kept so the safety screen can be destroyed later and its receivers
        // checked.
        ActivityController<UserSafeActivity> screen = Robolectric.buildActivity(UserSafeActivity.class,
                new Intent(AppManager.getInstance(), UserSafeActivity.class)).setup(); // as the settings open it
        UserSafeActivity safe = screen.get();
        safe.findViewById(R.id.ll_user_password).performClick();
        // The form is built from the intent started by tapping the password row; the old password
        // typed below must match the one the account was signed in with.
        ChangePasswordActivity a = Robolectric.buildActivity(ChangePasswordActivity.class, nextStarted()).setup().get();
        ((EditText) a.findViewById(R.id.edt_old_password)).setText("pw");
        ((EditText) a.findViewById(R.id.edt_new_password)).setText("pw2");
        ((EditText) a.findViewById(R.id.edt_confrim_password)).setText("pw2");
        a.findViewById(R.id.btn_confirm).performClick();
        idle(2000);
        assertTrue(a.isFinishing());
        screen.pause().stop().destroy(); // left: the safety screen takes no more broadcasts
        assertTrue(shadowOf(safe.getApplication()).getReceiversForIntent(new Intent("ACTION_REFRESH_BIND_PROGRESS")).isEmpty());
        LoginRequest login = new LoginRequest();
        login.setAccount("13600000001");
        login.setPassword("pw2");
        // A non-null token from a fresh login with the new password shows that the server stored
        // the change.
        assertNotNull(AppManager.getInstance().getHttpClient().excuteHttpRequest(login).getToken());
    }

    @Test
    public void trainerApplicationIsStored() throws Exception {
        loggedIn("13600000002");
        SettingActivity2 setting = Robolectric.buildActivity(SettingActivity2.class,
                new Intent(AppManager.getInstance(), SettingActivity2.class)).setup().get(); // as MyselfActivity opens it
        // The coach-application button starts the form, and the started intent builds it.
        setting.findViewById(R.id.btn_application_coach).performClick();
        TrainerApplicationActivity a = Robolectric.buildActivity(TrainerApplicationActivity.class, nextStarted()).setup().get();
        idle(1000);
        ((EditText) a.findViewById(R.id.edt_real_name)).setText("张三");
        ((EditText) a.findViewById(R.id.edt_identity_number)).setText("340100199001011234");
        ((EditText) a.findViewById(R.id.edt_experience)).setText("五年");
        // The submit button is the title bar's right button, reached through the activity's
        // app_title_bar field rather than by id.
        a.app_title_bar.getBtn_right().performClick();
        idle(2000);
        assertTrue(a.isFinishing());
        UserTrainerApplication app = AppManager.getInstance().getHttpClient()
                .excuteHttpRequest(new GetMyTrainerApplicationRequest()).getUserTrainerApplication();
        // Each typed field must come back unchanged from the server's stored application.
        assertEquals("张三", app.getUserName());
        assertEquals("340100199001011234", app.getIdNumber());
        assertEquals("五年", app.getExperience());
    }
}
