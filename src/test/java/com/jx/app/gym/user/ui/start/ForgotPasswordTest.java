/*
 * Drives the forgot-password flow with Robolectric. The login screen's forgot link produces an
 * intent, and resetOnScreen opens the reset screen with that intent and submits the code and new
 * password. The test then checks the new password with a LoginRequest sent straight through the
 * app's HTTP client. resetOnScreen is shared with RegisterTest, and this test borrows
 * RegisterTest.registerOnScreen and LoginTest.register, each with its own phone numbers.
 */
package com.jx.app.gym.user.ui.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.jx.app.gym.AppTest;
import com.jx.app.gym.app.AppManager;
import com.jx.app.gym.user.R;
import com.jx.gym.co.account.LoginRequest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** From login's "forgot password", reset the password with the SMS code; the new one logs in; once the screen is left, a register code no longer resets it. */
public class ForgotPasswordTest extends AppTest {

    /** Opens the forgot-password screen from the login's intent (the number comes with it), asks for the SMS code,
     *  types it and the new password twice, and submits. */
    static ActivityController<ForgotPasswordActivity> resetOnScreen(Intent intent, String pwd) {
        // The login screen's intent is passed on unchanged and no phone is typed here, so the
        // number the caller checks must come from that intent.
        ActivityController<ForgotPasswordActivity> screen = Robolectric.buildActivity(ForgotPasswordActivity.class, intent).setup();
        ForgotPasswordActivity aty = screen.get();
        aty.findViewById(R.id.btn_get_veeify_code).performClick();
        // The code is requested before any field is filled, and idle(500) gives that request room
        // to run first.
        idle(500);
        ((EditText) aty.findViewById(R.id.edt_register_verification_code)).setText(System.getProperty("sms.code", "1234"));
        ((EditText) aty.findViewById(R.id.edt_password)).setText(pwd);
        ((EditText) aty.findViewById(R.id.edt_confrim_password)).setText(pwd);
        aty.findViewById(R.id.btn_register_next_step).performClick();
        // The longer idle leaves room for the reset request and the screen's own finish before the
        // caller checks isFinishing.
        idle(3000);
        return screen;
    }

    @Test
    public void resetPasswordLogsIn() throws Exception {
        LoginTest.register("13600000001", "old123");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, new Intent()).setup().get();
        ((EditText) login.findViewById(R.id.edt_account)).setText("13600000001");
        // The account is typed before the link is clicked, which is how the number reaches the
        // intent checked below.
        login.findViewById(R.id.tx_forget_pwd).performClick();
        Intent intent = nextStarted();
        assertEquals(ForgotPasswordActivity.class.getName(), intent.getComponent().getClassName());

        ActivityController<ForgotPasswordActivity> screen = resetOnScreen(intent, "new456");
        ForgotPasswordActivity aty = screen.get();
        assertEquals("13600000001", ((EditText) aty.findViewById(R.id.edt_register_phone_number)).getText().toString());
        assertTrue(aty.isFinishing());

        LoginRequest request = new LoginRequest();
        request.setAccount("13600000001");
        request.setPassword("new456");
        // The new password is checked against the server directly rather than through the login
        // screen.
        assertTrue(AppManager.getInstance().getHttpClient().excuteHttpRequest(request).isSuccess());

        screen.pause().stop().destroy(); // left: a code verified on the register screen no longer resets that password
        // Earlier toasts are cleared so the check below sees only what the register flow shows.
        ShadowToast.reset();
        RegisterTest.registerOnScreen("13600000002", "pw5678");
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertFalse(ShadowToast.showedToast("修改密码成功"));
    }
}
