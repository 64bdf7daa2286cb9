/*
 * Tests XoAdSdk against a plain activity. It covers the consent prompt and runtime permission
 * request that lead to initialisation, the exit dialog's two answers, phone binding through the
 * test server, and the QR-code poster. Every test clears the cached singleton first, so
 * getInstance builds the SDK for that test's activity. The permission request is replayed by hand:
 * the started request intent is read, the permissions are granted on the shadow application, and
 * the result is delivered back to the activity.
 */
package com.jaldenor.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.widget.EditText;

import com.jallatro.mermaid.mi.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.callback.QuitDialogListener;
import app.login.PayParam;
import app.permission.BindDialog;
import app.permission.PermissionDialog;
import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class XoAdSdkTest {
    private Activity activity;
    /**
     * Set by the init listener; it is a one-element array so the lambda can change it.
     */
    private final boolean[] completed = {false};

    @Before
    public void setUp() {
        // Cleared so getInstance does not return an SDK tied to an earlier test's activity.
        XoAdSdk.instance = null;
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private Dialog startSdk() {
        // Registering the init listener is expected to show the consent prompt at once, and the
        // helper asserts that it is a PermissionDialog.
        XoAdSdk.getInstance(activity).setInitSdkListener(() -> completed[0] = true);
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt instanceof PermissionDialog);
        return prompt;
    }

    @Test
    public void agreeThenGrantingThePermissionsInitialisesAndCompletes() {
        Dialog prompt = startSdk();
        // Agreeing closes the prompt and starts the runtime permission request.
        prompt.findViewById(R.id.xo_permission_agree).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(prompt.isShowing());

        // The platform request appears as an activity started for result, carrying the permission
        // names in a standard extra.
        ShadowActivity.IntentForResult asked = shadowOf(activity).getNextStartedActivityForResult();
        String[] names = asked.intent.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
        assertEquals(3, names.length);
        shadowOf(activity.getApplication()).grantPermissions(names);
        // A new int array is all zeros, and zero is PERMISSION_GRANTED, so this reports every
        // permission as granted.
        int[] granted = new int[names.length];
        // The result is delivered as the platform would deliver it, with names and results in the
        // matching extras.
        shadowOf(activity).receiveResult(asked.intent, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", granted));
        shadowOf(Looper.getMainLooper()).idle();
        // Both the init flag and the completion callback are set once the grant result has been
        // handled.
        assertTrue(XoAdSdk.instance.isInit);
        assertTrue(completed[0]);
    }

    @Test
    public void disagreeKeepsThePromptAndAsksForConsent() {
        Dialog prompt = startSdk();
        // Disagreeing leaves the prompt open and shows a toast asking for consent, and the init
        // listener is not called.
        prompt.findViewById(R.id.xo_permission_disagree).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(prompt.isShowing());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("请您同意授权"));
        assertFalse(completed[0]);
    }

    @Test
    public void exitDialogAnswersCancelThenQuit() {
        List<String> answers = new ArrayList<>();
        QuitDialogListener listener = new QuitDialogListener() {
            public void onCancel(int code) { answers.add("cancel" + code); }
            public void onQuit(int code) { answers.add("quit" + code); }
        };
        XoAdSdk sdk = XoAdSdk.getInstance(activity);
        // The exit dialog is shown twice: it is cancelled the first time and quit the second, and
        // each answer reports code 0.
        sdk.showExitOut(listener);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_cannel).performClick();
        sdk.showExitOut(listener);
        Dialog quit = ShadowDialog.getLatestDialog();
        quit.findViewById(R.id.btn_quit).performClick();
        // Answers are recorded in order, so the list proves that cancel came before quit.
        assertEquals(Arrays.asList("cancel0", "quit0"), answers);
        assertFalse(quit.isShowing());
    }

    /**
     * Polls up to 250 times, idling the main looper and sleeping 20 ms each time, about 5 seconds
     * at most; on timeout it returns quietly and leaves the caller's assertion to fail.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    @Test
    public void phoneIsBoundWithTheCodeOfASecondRequest() throws Exception {
        // Starts the test server and empties it so codes and accounts from other tests are gone.
        StubServer.start();
        StubServer.reset();
        List<String> results = new ArrayList<>();
        XoAdSdk sdk = XoAdSdk.getInstance(activity);
        // An empty user id counts as not logged in: the callback gets code 1 straight away and no
        // dialog opens.
        PayParam.userId = "";
        sdk.showBangDingPhone((code, msg) -> results.add(code + msg));
        assertEquals("1账号未登录", results.get(0));

        PayParam.userId = "20007";
        sdk.showBangDingPhone((code, msg) -> results.add(code + msg));
        BindDialog bind = (BindDialog) ShadowDialog.getLatestDialog();
        ((EditText) bind.findViewById(R.id.xo_bangding_phone)).setText("14700000007");
        assertTrue(bind.phoneValid); // a 147 (or 145) number is a phone number too
        ((EditText) bind.findViewById(R.id.xo_bangding_phone)).setText("13800000007");
        // Requesting a code disables the button, and waitFor returns once that has happened.
        bind.codeButton.performClick();
        waitFor(() -> !bind.codeButton.isEnabled());
        // Advancing the looper clock by 181 seconds lets the countdown end so the button can be
        // pressed again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(181));
        bind.codeButton.performClick();
        // lastCode then returns the code from this second request, which is the one the bind has
        // to accept.
        waitFor(() -> !bind.codeButton.isEnabled());
        ((EditText) bind.findViewById(R.id.xo_bangding_code)).setText(StubServer.lastCode("13800000007"));
        // With a valid number and a code filled in, submit becomes enabled.
        assertTrue(bind.submitButton.isEnabled());
        bind.submitButton.performClick();
        // Waits for the second callback, which is the bind answer.
        waitFor(() -> results.size() == 2);
        assertEquals("0绑定成功", results.get(1));
        // The server now maps the phone number to the logged-in user id.
        assertEquals("20007", StubServer.accounts().get("13800000007"));
        assertFalse(bind.isShowing());
    }

    /**
     * Native graphics mode is needed so drawn pixels can be read back.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void posterCarriesTheQrCodeAboveItsBottomEdge() {
        // A 400 by 600 blue background makes any change outside the code area easy to detect.
        Bitmap bg = Bitmap.createBitmap(400, 600, Bitmap.Config.ARGB_8888);
        bg.eraseColor(Color.BLUE);
        Bitmap poster = XoAdSdk.getInstance(activity).generatePoster(bg, "http://127.0.0.1/?code=7", 250, 220,
                Color.BLACK, 0, null, null, 60, 70);
        assertEquals(400, poster.getWidth());
        assertEquals(600, poster.getHeight());
        int black = 0;
        for (int y = 0; y < 600; y++) {
            for (int x = 0; x < 400; x++) {
                int p = poster.getPixel(x, y);
                // The code box spans x from 70 to 320 (70 + 250) and y from 320 to 540, where 540
                // = 600 - 60 and 320 = 540 - 220.
                boolean inCode = x >= 70 && x < 320 && y >= 320 && y < 540;
                // Inside the box only black or white pixels are allowed, and outside it the
                // background must be untouched.
                assertTrue(inCode ? p == Color.BLACK || p == Color.WHITE : p == Color.BLUE);
                black += p == Color.BLACK ? 1 : 0;
            }
        }
        // More than 1000 black pixels shows that a code was actually drawn, not just a white
        // block.
        assertTrue(black > 1000);
        // no content, no code: the poster is the plain background
        assertEquals(Color.BLUE, XoAdSdk.getInstance(activity).generatePoster(bg, "", 250, 220,
                Color.BLACK, 0, null, null, 60, 70).getPixel(100, 400));
    }
}
