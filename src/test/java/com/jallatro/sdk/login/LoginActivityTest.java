/*
 * Tests the SDK login screen: empty-field checks, password and guest login against the test
 * server, the saved-account list, closing, and the agreement page. Setup starts a game activity,
 * asks SdkSession to show the login, and builds LoginActivity from the intent that call started,
 * so results come back through the LoginCallback fields. Network answers are awaited by polling
 * while idling the main looper.
 */
package com.jallatro.sdk.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.widget.TextView;
import android.view.View;
import android.widget.EditText;

import com.jallatro.mermaid.mi.R;

import app.login.LoginCallback;
import app.login.SdkSession;
import login.ui.support.LoginDbHelper;
import login.ui.support.UserBean;
import login.ui.support.PrefsHelper;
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
    /**
     * Holds the text passed to onLoginFailure and stays null until a failure is reported.
     */
    String failure;
    /**
     * Records whatever the screen reports, so tests can check user and failure after acting.
     */
    LoginCallback cb = new LoginCallback() {
        public void onLoginFailure(String s) { failure = s; }
        public void onLoginSuccess(UserBean u) { user = u; }
    };

    @Before
    public void setUp() {
        StubServer.start();
        StubServer.reset();
        // SdkSession.timer is static, so it is cleared to start each test without one.
        SdkSession.timer = null;
        Activity game = Robolectric.buildActivity(Activity.class).setup().get();
        SdkSession.activity = game;
        // showLogin starts LoginActivity from the game activity, and the next line builds the
        // screen from that started intent.
        new SdkSession().showLogin(cb);
        screen = Robolectric.buildActivity(LoginActivity.class, shadowOf(game).getNextStartedActivity()).setup().get();
    }

    void awaitFinish() throws InterruptedException {
        // Waits up to 100 × 50 ms, about 5 seconds, for the screen to finish.
        for (int i = 0; i < 100 && !screen.isFinishing(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
    }

    void click(String account, String pwd) {
        ((EditText) screen.findViewById(R.id.editAccout)).setText(account);
        ((EditText) screen.findViewById(R.id.editPwd)).setText(pwd);
        screen.findViewById(R.id.btnLogin).performClick();
        // Idling runs the click's posted work, so any validation toast is already shown when the
        // caller checks.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void emptyFieldsAreRefused() {
        // The account is checked first; once an account is filled in, an empty password is
        // refused.
        click("", "pw");
        assertEquals("账号不能为空", ShadowToast.getTextOfLatestToast());
        click("13800000003", "");
        assertEquals("密码不能为空", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void passwordLoginSavesTheAccountAndLogsIn() throws Exception {
        // Registers the account on the server so the password login can succeed.
        StubServer.accounts().put("13800000003", "pw3");
        click("13800000003", "pw3");
        awaitFinish();
        assertTrue(screen.isFinishing());
        assertEquals("13800000003", user.phone);
        // A successful login stores the password in preferences and the account in the local
        // database.
        assertEquals("pw3", PrefsHelper.getString(screen, "pwd", ""));
        assertEquals("13800000003", new LoginDbHelper(screen).loadAccounts().get(0).account);
    }

    @Test
    public void savedAccountFillsTheFormAndCanBeDeleted() {
        LoginDbHelper db = new LoginDbHelper(screen);
        // Two accounts are saved, and the assertions below show that row 0 of the list holds the
        // second one inserted.
        db.insertAccount("13800000001", "pw1");
        db.insertAccount("13800000002", "pw2");
        // popupWindow and accountAdapter are static, so they are cleared before a new screen loads
        // the saved accounts.
        LoginActivity.popupWindow = null;
        LoginActivity.accountAdapter = null;
        screen = Robolectric.buildActivity(LoginActivity.class).setup().get();
        screen.findViewById(R.id.downList).performClick();
        // The row view is fetched straight from the adapter, and its view holder is kept in the
        // row's tag.
        View row = LoginActivity.accountAdapter.getView(0, null, LoginActivity.accountList);
        ((LoginActivity.AccountAdapter.ViewHolder) row.getTag()).accountText
                .dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        // Touching the account text fills both fields from that saved entry.
        assertEquals("13800000002", ((EditText) screen.findViewById(R.id.editAccout)).getText().toString());
        assertEquals("pw2", ((EditText) screen.findViewById(R.id.editPwd)).getText().toString());

        // After the list is reopened, deleting row 0 removes that account from the database and
        // keeps the other one.
        screen.findViewById(R.id.downList).performClick();
        row = LoginActivity.accountAdapter.getView(0, null, LoginActivity.accountList);
        ((LoginActivity.AccountAdapter.ViewHolder) row.getTag()).deleteButton.performClick();
        assertEquals(1, db.loadAccounts().size());
        assertEquals("13800000001", db.loadAccounts().get(0).account);
    }

    @Test
    public void touristLogsInByThisDevice() throws Exception {
        // Guest login sends the device MAC with the mid1000 request and returns a user id.
        screen.findViewById(R.id.txtTourist).performClick();
        awaitFinish();
        assertTrue(screen.isFinishing());
        assertNotNull(StubServer.lastRequest("mid1000").get("MAC"));
        assertNotNull(user.userId);
    }

    @Test
    public void closeTellsTheGameTheLoginWasClosed() {
        screen.findViewById(R.id.imgClose).performClick();
        // Closing reports the failure text close to the game and finishes the screen.
        assertEquals("close", failure);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void agreementOpensAWebPageThatClosesWithBack() {
        screen.findViewById(R.id.txtAgreement).performClick();
        // The agreement link starts WebViewActivity, which is built from that intent to check its
        // title and loaded URL.
        Intent page = shadowOf(screen).getNextStartedActivity();
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, page).setup().get();
        assertEquals("用户协议", ((TextView) web.findViewById(R.id.txtTitle)).getText().toString());
        // The web view loads exactly the url extra that the login screen passed.
        assertEquals(page.getStringExtra("url"), shadowOf(web.webView).getLastLoadedUrl());
        web.findViewById(R.id.imgBack).performClick();
        assertTrue(web.isFinishing());
    }
}
