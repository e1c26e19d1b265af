/*
 * Drives the register, login and password-reset screens under Robolectric, building each screen
 * from the Intent the previous one started. registerOnScreen holds the shared fill-and-submit
 * steps, and the tests check the started activities and the toasts after each idle wait.
 */
package com.jx.app.gym.user.ui.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.jx.app.gym.AppTest;
import com.jx.app.gym.user.R;
import com.jx.app.gym.user.ui.main.GymMainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Register with the SMS code the stand-in accepts, then log in with the account the screen hands back;
 *  a later password reset of another account shows only the reset's message. */
public class RegisterTest extends AppTest {

    /** Fills the register screen with the phone, the SMS code and the password, and submits it. */
    static ActivityController<RegisterActivity> registerOnScreen(String phone, String pwd) {
        ActivityController<RegisterActivity> screen = Robolectric.buildActivity(RegisterActivity.class, new Intent()).setup();
        RegisterActivity aty = screen.get();
        ((EditText) aty.findViewById(R.id.edt_register_phone_number)).setText(phone);
        // The code is requested before it is typed, and the idle that follows lets that request
        // run before the form is filled.
        aty.findViewById(R.id.btn_get_veeify_code).performClick();
        idle(500);
        ((EditText) aty.findViewById(R.id.edt_register_verification_code)).setText(System.getProperty("sms.code", "1234"));
        ((EditText) aty.findViewById(R.id.edt_password)).setText(pwd);
        aty.findViewById(R.id.btn_register_next_step).performClick();
        // The longer wait lets the submit finish before the caller reads the started Intent.
        idle(3000);
        return screen;
    }

    @Test
    public void registeredPhoneCanLogIn() throws Exception {
        ActivityController<RegisterActivity> screen = registerOnScreen("13900000001", "pw5678");
        RegisterActivity aty = screen.get();
        Intent back = nextStarted();
        assertEquals(LoginActivity.class.getName(), back.getComponent().getClassName());

        // Nothing is typed here, so this login depends only on what the Intent from the register
        // screen carries.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, back).setup().get();
        login.findViewById(R.id.btn_login).performClick();
        idle(3000);
        assertEquals(GymMainActivity.class.getName(), nextStarted().getComponent().getClassName());

        assertTrue(aty.isFinishing());
        // The register screen is taken through the rest of its lifecycle before the second account
        // is created.
        screen.pause().stop().destroy();
        LoginTest.register("13900000002", "old123");
        // Clearing the toasts from the earlier steps means the two checks below see only what the
        // reset flow showed.
        ShadowToast.reset();
        ((EditText) login.findViewById(R.id.edt_account)).setText("13900000002");
        login.findViewById(R.id.tx_forget_pwd).performClick();
        ForgotPasswordTest.resetOnScreen(nextStarted(), "new456");
        assertTrue(ShadowToast.showedToast("修改密码成功"));
        assertFalse(ShadowToast.showedToast("该号码已经被注册"));
    }

    /** A wrong SMS code is told to the user. */
    @Test
    public void wrongCodeIsTold() {
        // The screen is built by hand rather than with registerOnScreen because the code typed
        // must be a wrong one.
        ActivityController<RegisterActivity> screen = Robolectric.buildActivity(RegisterActivity.class, new Intent()).setup();
        RegisterActivity aty = screen.get();
        ((EditText) aty.findViewById(R.id.edt_register_phone_number)).setText("13900000003");
        aty.findViewById(R.id.btn_get_veeify_code).performClick();
        idle(500);
        ((EditText) aty.findViewById(R.id.edt_register_verification_code)).setText("0000");
        ((EditText) aty.findViewById(R.id.edt_password)).setText("pw5678");
        aty.findViewById(R.id.btn_register_next_step).performClick();
        idle(1000);
        // Only the latest toast is compared, so the error must be the last toast shown.
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        screen.pause().stop().destroy();
    }
}
