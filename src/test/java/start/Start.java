/*
 * Runs the app by hand inside Robolectric: main runs the nested App test through JUnitCore, prints
 * any failure traces and exits. App starts StubServer and opens the package's launcher intent. It
 * then reads one command per line from standard input and acts on the top dialog or activity.
 * After each command it advances the paused main looper in 50 ms steps, printing each activity
 * started, each new dialog with its visible texts and each new toast. Intents without a component
 * are printed, not opened. A permission request is held in asked until allow or deny sends the
 * result to the activity that asked.
 */
package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.cocos2dx.game.XXAppActivity;
import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import server.StubServer;

/**
 * The start: the stand-in server, the app launched as Android would (Application, then the manifest's launcher
 * activity) on a first launch (nothing granted, storage mounted), the channel and account login into XXAppActivity; lines
 * are read from standard input as soon as the app waits for the user: a Lua call (methodName arg1 arg2 ...), or
 * shot FILE.png, click id_name, type id_name text, allow, deny (the system's permission prompt), back, quit.
 */
public class Start {
    /**
     * Failures are printed, not rethrown; System.exit then ends the JVM with 0 even if the test
     * failed, whatever threads are still running.
     */
    public static void main(String[] args) {
        for (Failure f : JUnitCore.runClasses(App.class).getFailures()) {
            System.out.println(f.getTrace());
        }
        System.exit(0);
    }

    /**
     * NATIVE graphics mode makes shot draw real pixels rather than empty bitmaps.
     */
    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public static class App {
        /**
         * Activities opened by open, with the top one last; pump drops those that are finishing.
         */
        final List<Activity> stack = new ArrayList<>();
        /**
         * Counts of dialogs and toasts already printed, so each pump step prints only the new
         * ones.
         */
        int dialogs;
        int toasts;
        /** The system's permission prompt that is waiting for allow or deny, and the activity that asked. */
        Intent asked;
        Activity asker;

        @Test
        public void run() throws Exception {
            // the launcher's button animation loops forever: frames come only as pump() moves the clock
            ShadowChoreographer.setPaused(true);
            // Prints whatever StubServer.start returns before the app is launched, so the server
            // is up when the app first calls it.
            System.out.println("server " + StubServer.start());
            Application application = RuntimeEnvironment.getApplication();
            System.out.println("application " + application.getClass().getName());
            // a phone's storage; no permission is granted yet (a first launch)
            ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
            // The manifest's launcher activity, as the home screen would start it.
            Intent launch = application.getPackageManager().getLaunchIntentForPackage(application.getPackageName());
            open(launch);
            settle();
            BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
            // Reading stops at end of input or at a quit line.
            for (String line; (line = in.readLine()) != null && !line.trim().equals("quit"); ) {
                // A limit of 3 keeps the text of a type command whole, spaces included; Lua calls
                // are split again in full below.
                String[] w = line.trim().split("\\s+", 3);
                try {
                    // The loop has no update clause, so continue on a blank line goes straight
                    // back to reading and skips settle.
                    if (w[0].isEmpty()) {
                        continue;
                    } else if (w[0].equals("shot")) {
                        shot(w[1]);
                    } else if (w[0].equals("click")) {
                        view(w[1]).performClick();
                    } else if (w[0].equals("type")) {
                        ((TextView) view(w[1])).setText(w.length > 2 ? w[2] : "");
                    } else if (w[0].equals("allow") || w[0].equals("deny")) {
                        answer(w[0].equals("allow"));
                    } else if (w[0].equals("back")) {
                        // The key goes to the top showing dialog, else to the top activity; down
                        // then up makes one full press.
                        Dialog d = dialog();
                        for (int action : new int[] {KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP}) {
                            KeyEvent key = new KeyEvent(action, KeyEvent.KEYCODE_BACK);
                            if (d != null) {
                                d.dispatchKeyEvent(key);
                            } else {
                                stack.get(stack.size() - 1).dispatchKeyEvent(key);
                            }
                        }
                    } else {
                        lua(line.trim().split("\\s+"));
                    }
                } catch (Exception e) {
                    // Reflective calls wrap the game's exception, so its cause is printed when
                    // there is one.
                    System.out.println("error " + (e.getCause() != null ? e.getCause() : e));
                }
                settle();
            }
        }

        /** Runs until the game has started or the app waits for the user (a dialog, the permission prompt), then 2 s more. */
        void settle() throws Exception {
            // Up to 300 steps of 50 ms, 15 s of clock, stop as soon as the game activity exists, a
            // dialog shows or a permission prompt waits; the last 40 steps always add 2 s.
            for (int i = 0; i < 300 && XXAppActivity.mThis == null && dialog() == null && asked == null; i++) {
                pump(1);
            }
            pump(40);
        }

        /** The system's permission prompt answered: grants or refuses what was asked and hands the result back. */
        void answer(boolean allow) {
            if (asked == null) {
                throw new IllegalStateException("no permission was asked for");
            }
            // Every name requested gets the same result, all granted or all denied.
            String[] names = asked.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
            int[] results = new int[names.length];
            Arrays.fill(results, allow ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
            if (allow) {
                shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(names);
            } else {
                shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(names);
            }
            Intent result = new Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
                    .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results);
            // asked is cleared before the result is delivered, so a new request the activity
            // raises while handling it is kept.
            Intent request = asked;
            asked = null;
            shadowOf(asker).receiveResult(request, Activity.RESULT_OK, result);
        }

        void open(Intent intent) throws Exception {
            if (intent.getComponent() == null) {
                // no class: the system's permission prompt, the package installer, a browser; printed, not opened
                System.out.println("intent " + intent.getAction() + " " + intent.getData() + " " + intent.getType());
                if ("android.content.pm.action.REQUEST_PERMISSIONS".equals(intent.getAction())) {
                    asked = intent;
                    // The prompt belongs to the top activity at the moment it was started; an
                    // empty stack throws here.
                    asker = stack.get(stack.size() - 1);
                }
                return;
            }
            String name = intent.getComponent().getClassName();
            System.out.println("activity " + name + (intent.getExtras() != null ? " " + intent.getExtras() : ""));
            // A class that is not an Activity throws ClassCastException instead of being opened.
            Class<? extends Activity> cls = Class.forName(name).asSubclass(Activity.class);
            stack.add(Robolectric.buildActivity(cls, intent).setup().get());
        }

        /** Moves the clock 50 ms and waits 50 ms, n times; follows started activities, prints new dialogs and toasts. */
        void pump(int n) throws Exception {
            for (int i = 0; i < n; i++) {
                // Runs every main-looper task due in the next 50 ms of clock.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                Intent next;
                // Drains every activity started during that step, including ones started by the
                // activity just opened.
                while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                    open(next);
                }
                stack.removeIf(Activity::isFinishing);
                List<Dialog> shown = ShadowDialog.getShownDialogs();
                for (; dialogs < shown.size(); dialogs++) {
                    System.out.println("dialog " + shown.get(dialogs).getClass().getName() + " " + texts(shown.get(dialogs).getWindow().getDecorView()));
                }
                // Each new toast count prints the latest toast's text.
                for (; toasts < ShadowToast.shownToastCount(); toasts++) {
                    System.out.println("toast " + ShadowToast.getTextOfLatestToast());
                }
                // Real time passes as well, so replies on other threads can arrive between steps.
                Thread.sleep(50);
            }
        }

        void lua(String[] w) throws Exception {
            // Takes the first public method with that name and argument count; for example
            // doRedbagwithdraw 3 10 30 calls it with three ints. int and boolean parameters are
            // parsed, every other type gets the word as a String, and a bad number throws to run's
            // handler.
            for (Method m : XXAppActivity.class.getMethods()) {
                if (m.getName().equals(w[0]) && m.getParameterCount() == w.length - 1) {
                    Object[] args = new Object[w.length - 1];
                    for (int i = 0; i < args.length; i++) {
                        Class<?> type = m.getParameterTypes()[i];
                        args[i] = type == int.class ? (Object) Integer.parseInt(w[i + 1])
                                : type == boolean.class ? (Object) Boolean.parseBoolean(w[i + 1]) : w[i + 1];
                    }
                    // The null target fits only static methods.
                    Object r = m.invoke(null, args);
                    if (r != null) {
                        System.out.println("returned " + r);
                    }
                    return;
                }
            }
            System.out.println("no static XXAppActivity." + w[0] + " with " + (w.length - 1) + " arguments");
        }

        /** The top dialog that is showing, or null. */
        Dialog dialog() {
            List<Dialog> shown = ShadowDialog.getShownDialogs();
            for (int i = shown.size() - 1; i >= 0; i--) {
                if (shown.get(i).isShowing()) {
                    return shown.get(i);
                }
            }
            return null;
        }

        View top() {
            Dialog d = dialog();
            // Commands act on the top showing dialog if there is one, else on the top activity.
            return d != null ? d.getWindow().getDecorView() : stack.get(stack.size() - 1).getWindow().getDecorView();
        }

        View view(String idName) {
            Application app = RuntimeEnvironment.getApplication();
            // The id name is looked up among the app package's id resources, then searched for in
            // the top window.
            View v = top().findViewById(app.getResources().getIdentifier(idName, "id", app.getPackageName()));
            if (v == null) {
                throw new IllegalArgumentException("no view " + idName + " in the top window");
            }
            return v;
        }

        /**
         * Lays out the top window at exactly the screen's pixel size, draws it into an ARGB_8888
         * bitmap and writes it as PNG.
         */
        void shot(String file) throws Exception {
            View v = top();
            int w = v.getResources().getDisplayMetrics().widthPixels;
            int h = v.getResources().getDisplayMetrics().heightPixels;
            v.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
            v.layout(0, 0, w, h);
            Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            v.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("saved " + file);
        }

        /**
         * Walks the tree depth first and brackets the text of each visible TextView; only each
         * TextView's own visibility is checked, not its parents'.
         */
        static String texts(View v) {
            if (v instanceof TextView) {
                return v.getVisibility() == View.VISIBLE ? "[" + ((TextView) v).getText() + "]" : "";
            }
            StringBuilder s = new StringBuilder();
            for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
                s.append(texts(((ViewGroup) v).getChildAt(i)));
            }
            return s.toString();
        }
    }
}
