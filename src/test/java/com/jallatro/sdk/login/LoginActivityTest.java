package com.jallatro.sdk.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;

import com.jallatro.mermaid.mi.R;

import app.login.LoginCallback;
import app.login.SdkSession;
import login.ui.support.LoginDbHelper;
import login.ui.support.UserBean;
import login.ui.support.http.PrefsHelper;
import server.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    LoginActivity screen;
    UserBean user;
    LoginCallback cb = new LoginCallback() {
        public void onLoginFailure(String s) {}
        public void onLoginSuccess(UserBean u) { user = u; }
    };

    @Before
    public void setUp() {
        StubServer.start();
        StubServer.reset();
        SdkSession.timer = null;
        Activity game = Robolectric.buildActivity(Activity.class).setup().get();
        SdkSession.activity = game;
        new SdkSession().showLogin(cb);
        screen = Robolectric.buildActivity(LoginActivity.class, shadowOf(game).getNextStartedActivity()).setup().get();
    }

    void click(String account, String pwd) {
        ((EditText) screen.findViewById(R.id.editAccout)).setText(account);
        ((EditText) screen.findViewById(R.id.editPwd)).setText(pwd);
        screen.findViewById(R.id.btnLogin).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void emptyFieldsAreRefused() {
        click("", "pw");
        assertEquals("账号不能为空", ShadowToast.getTextOfLatestToast());
        click("13800000003", "");
        assertEquals("密码不能为空", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void passwordLoginSavesTheAccountAndLogsIn() throws Exception {
        StubServer.accounts().put("13800000003", "pw3");
        click("13800000003", "pw3");
        for (int i = 0; i < 100 && !screen.isFinishing(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(screen.isFinishing());
        assertEquals("13800000003", user.phone);
        assertEquals("pw3", PrefsHelper.getString(screen, "pwd", ""));
        assertEquals("13800000003", new LoginDbHelper(screen).loadAccounts().get(0).account);
    }
}
