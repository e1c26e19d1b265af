package com.jx.app.gym.user.ui.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.jx.app.gym.AppTest;
import com.jx.app.gym.app.AppManager;
import com.jx.app.gym.user.R;
import com.jx.gym.co.account.LoginRequest;

import org.junit.Test;
import org.robolectric.Robolectric;

/** J06: from login's "forgot password", reset the password with the SMS code; the new one logs in. */
public class ForgotPasswordTest extends AppTest {

    @Test
    public void resetPasswordLogsIn() throws Exception {
        LoginTest.register("13600000001", "old123");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, new Intent()).setup().get();
        ((EditText) login.findViewById(R.id.edt_account)).setText("13600000001");
        login.findViewById(R.id.tx_forget_pwd).performClick();
        Intent intent = nextStarted();
        assertEquals(ForgotPasswordActivity.class.getName(), intent.getComponent().getClassName());

        ForgotPasswordActivity aty = Robolectric.buildActivity(ForgotPasswordActivity.class, intent).setup().get();
        assertEquals("13600000001", ((EditText) aty.findViewById(R.id.edt_register_phone_number)).getText().toString());
        aty.findViewById(R.id.btn_get_veeify_code).performClick();
        idle(500);
        ((EditText) aty.findViewById(R.id.edt_register_verification_code)).setText(System.getProperty("sms.code", "1234"));
        ((EditText) aty.findViewById(R.id.edt_password)).setText("new456");
        ((EditText) aty.findViewById(R.id.edt_confrim_password)).setText("new456");
        aty.findViewById(R.id.btn_register_next_step).performClick();
        idle(3000);
        assertTrue(aty.isFinishing());

        LoginRequest request = new LoginRequest();
        request.setAccount("13600000001");
        request.setPassword("new456");
        assertTrue(AppManager.getInstance().getHttpClient().excuteHttpRequest(request).isSuccess());
    }
}
