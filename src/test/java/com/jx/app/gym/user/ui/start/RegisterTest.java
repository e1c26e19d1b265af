package com.jx.app.gym.user.ui.start;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;

import com.jx.app.gym.AppTest;
import com.jx.app.gym.user.R;
import com.jx.app.gym.user.ui.main.GymMainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** J05: register with the SMS code the stand-in accepts, then log in with the account the screen hands back. */
public class RegisterTest extends AppTest {

    @Test
    public void registeredPhoneCanLogIn() {
        RegisterActivity aty = Robolectric.buildActivity(RegisterActivity.class, new Intent()).setup().get();
        ((EditText) aty.findViewById(R.id.edt_register_phone_number)).setText("13900000001");
        aty.findViewById(R.id.btn_get_veeify_code).performClick();
        idle(500);
        ((EditText) aty.findViewById(R.id.edt_register_verification_code)).setText(System.getProperty("sms.code", "1234"));
        ((EditText) aty.findViewById(R.id.edt_password)).setText("pw5678");
        aty.findViewById(R.id.btn_register_next_step).performClick();
        idle(3000);
        Intent back = nextStarted();
        assertEquals(LoginActivity.class.getName(), back.getComponent().getClassName());

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, back).setup().get();
        login.findViewById(R.id.btn_login).performClick();
        idle(3000);
        assertEquals(GymMainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
