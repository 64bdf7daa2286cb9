package com.jaldenor.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import com.jallatro.mermaid.mi.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.permission.PermissionDialog;

@RunWith(RobolectricTestRunner.class)
public class XoAdSdkTest {
    private Activity activity;
    private final boolean[] completed = {false};

    @Before
    public void setUp() {
        XoAdSdk.instance = null;
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private Dialog startSdk() {
        XoAdSdk.getInstance(activity).setInitSdkListener(() -> completed[0] = true);
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt instanceof PermissionDialog);
        return prompt;
    }

    @Test
    public void agreeThenGrantingThePermissionsInitialisesAndCompletes() {
        Dialog prompt = startSdk();
        prompt.findViewById(R.id.xo_permission_agree).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(prompt.isShowing());

        ShadowActivity.IntentForResult asked = shadowOf(activity).getNextStartedActivityForResult();
        String[] names = asked.intent.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
        assertEquals(3, names.length);
        shadowOf(activity.getApplication()).grantPermissions(names);
        int[] granted = new int[names.length];
        shadowOf(activity).receiveResult(asked.intent, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", granted));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(XoAdSdk.instance.isInit);
        assertTrue(completed[0]);
    }

    @Test
    public void disagreeKeepsThePromptAndAsksForConsent() {
        Dialog prompt = startSdk();
        prompt.findViewById(R.id.xo_permission_disagree).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(prompt.isShowing());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("请您同意授权"));
        assertFalse(completed[0]);
    }
}
