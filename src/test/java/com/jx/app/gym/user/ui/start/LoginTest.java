/*
 * Creates accounts through the HTTP client and drives the login screen with login. It then checks
 * where the screen sends the user: the main screen on success, a toast and no new screen on a
 * wrong password, and the phone-binding screen for an account created by a third-party login.
 * register and login are package-level so ForgotPasswordTest and RegisterTest can reuse them.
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
import com.jx.app.gym.user.ui.main.GymMainActivity;
import com.jx.app.gym.user.ui.myself.setting.BindingPhoneNumActivity;
import com.jx.gym.co.account.LoginWith3rdPartyAccountRequest;
import com.jx.gym.co.account.CreateUserRequest;
import com.jx.gym.entity.account.User;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Log in from the login screen as the app opens it (no extras); an account without a mobile number goes on to bind one. */
public class LoginTest extends AppTest {

    /**
     * Creates the account on the server and asserts success, so a test starts from a known account
     * without driving the register screen.
     */
    static void register(String phone, String pwd) throws Exception {
        User u = new User();
        u.setMoblileNo(phone);
        u.setPassword(pwd);
        CreateUserRequest request = new CreateUserRequest();
        request.setUser(u);
        assertTrue(AppManager.getInstance().getHttpClient().excuteHttpRequest(request).isSuccess());
    }

    static LoginActivity login(String account, String pwd) {
        // An empty intent leaves nothing pre-filled, so both fields have to be typed.
        LoginActivity aty = Robolectric.buildActivity(LoginActivity.class, new Intent()).setup().get();
        ((EditText) aty.findViewById(R.id.edt_account)).setText(account);
        ((EditText) aty.findViewById(R.id.edt_password)).setText(pwd);
        aty.findViewById(R.id.btn_login).performClick();
        // The idle leaves room for the login request before the caller checks which screen opened.
        idle(3000);
        return aty;
    }

    @Test
    public void registeredUserGoesToTheMainScreen() throws Exception {
        register("13800000001", "pw1234");
        LoginActivity aty = login("13800000001", "pw1234");
        assertEquals(GymMainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(aty.isFinishing());
        assertTrue(AppManager.getInstance().isLogedIn());
    }

    @Test
    public void wrongPasswordShowsTheErrorAndStays() throws Exception {
        register("13800000002", "pw1234");
        LoginActivity aty = login("13800000002", "wrong");
        assertEquals("登陆失败,账号或密码错误！", ShadowToast.getTextOfLatestToast());
        // A null from nextStarted means no screen was opened.
        assertEquals(null, nextStarted());
        assertFalse(aty.isFinishing());
    }

    @Test
    public void accountWithoutMobileIsSentToBindOne() throws Exception {
        LoginWith3rdPartyAccountRequest wechat = new LoginWith3rdPartyAccountRequest();
        wechat.setAccountType("WECHAT");
        wechat.setOpenId("wx-open-1");
        wechat.setAccountName("微信用户");
        // The user id is the part after the first dash in the token. For example, a token of
        // "x-42-y" gives "42", and a token with no dash would throw ArrayIndexOutOfBoundsException
        // here.
        String userId = AppManager.getInstance().getHttpClient().excuteHttpRequest(wechat).getToken().split("-")[1];
        // The password is arbitrary. What is checked is that an account with no mobile number is
        // routed to binding.
        login(userId, "any");
        Intent bind = nextStarted();
        assertEquals(BindingPhoneNumActivity.class.getName(), bind.getComponent().getClassName());
        // The bind screen receives that same id under user_id.
        assertEquals(userId, bind.getStringExtra("user_id"));
    }
}
