/*
 * Singleton front end for a game SDK bound to one Activity. getInstance stores the Activity in the
 * static mActivity before the first construction, because the constructor reads it to open
 * preferences, set up the shared SdkSession, record the first launch time and check permissions.
 * When the phone and storage permissions are granted, initApp runs at once and notifies the
 * listener; otherwise a permission dialog is shown. The remaining methods post dialogs to the UI
 * thread, forward login and reporting calls to the SdkSession, or draw QR-code posters with ZXing.
 */
package com.jaldenor.common;

import app.ad.SdkLogger;

import app.callback.CompletionListener;
import app.ad.SdkUtils;
import app.game.ui.util.LoginPrefs;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;

import com.jaldenor.common.tools.UIUtils;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import app.mediation.CommonUtils;
import app.login.ErrorUrlDbHelper;
import app.login.LoginCallback;
import app.login.PayParam;
import app.login.SdkSession;
import ixnenex.core.AppLogInitializer;
import ixnenex.core.CrashReportApplication;
import ixnenex.core.OpenSettingsAndExitListener;
import ixnenex.core.ExitAppClickListener;
import ixnenex.core.PermissionResultCallback;
import ixnenex.core.PrivacyPolicyCallback;
import ixnenex.core.ShowBindDialogRunnable;
import ixnenex.core.ShowQuitDialogRunnable;
import ixnenex.core.UpdateDialogRunnable;
import app.callback.QuitDialogListener;
import app.callback.BindResultListener;
import app.callback.UpdateListener;
import ixnenex.ad.core.callback.WxBindCallback;
import app.permission.PermissionDialog;
import app.permission.runtime.PermissionNames;
import app.permission.runtime.PermissionRequest;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.List;
import java.util.Timer;

public class XoAdSdk {

    /**
     * Preference key under which the first launch time, in milliseconds since the epoch, is kept
     * in the start_App_Time file.
     */
    public static final String START_APP_KEY = "startAppTime";
    /**
     * Replaced on every getInstance call, so dialogs and messages use the Activity passed most
     * recently to getInstance.
     */
    public static Activity mActivity = null;
    public static XoAdSdk instance = null;
    public CompletionListener _listener;
    public static int c_height;
    public static int c_width;
    /** sdk是否已初始化 */
    public boolean isInit = false;
    public Timer timer = null;
    /**
     * Shared SdkSession that login and report calls are forwarded to.
     */
    public SdkSession ixneNex;
    public static SharedPreferences startTimePrefs;
    public static String MESSENGER_INTENT_KEY = ".MESSENGER_INTENT_KEY";

    /**
     * Needs mActivity set beforehand, which getInstance does; it also rewrites
     * MESSENGER_INTENT_KEY to start with the package name.
     */
    public XoAdSdk() {
        startTimePrefs = mActivity.getSharedPreferences("start_App_Time", Context.MODE_PRIVATE);
        MESSENGER_INTENT_KEY = SdkUtils.getPackageName(mActivity) + ".MESSENGER_INTENT_KEY";

        Activity activity = mActivity;
        SdkSession.activity = activity;
        // The SdkSession and its ErrorUrlDbHelper are created only once per process; later
        // constructions reuse them and only set the activity through the static field above.
        if (SdkSession.instance == null) {
            SdkSession.instance = new SdkSession();
            ErrorUrlDbHelper dbHelper = SdkSession.dbHelper;
            if (dbHelper == null || dbHelper.equals("")) {
                SdkSession.dbHelper = new ErrorUrlDbHelper(activity);
            }
            SdkSession.updateActivity(activity);
        }
        ixneNex = SdkSession.instance;
        isInit = false;
        // Only the first run stores a start time; later runs find the value non-empty and leave it
        // unchanged.
        String startTime = LoginPrefs.getString(startTimePrefs, START_APP_KEY);
        if (SdkUtils.isEmpty(startTime)) {
            LoginPrefs.save(startTimePrefs, START_APP_KEY, "" + System.currentTimeMillis());
        }
        // checkPermissions may call initApp before the constructor returns, when no listener can
        // be set yet; setInitSdkListener covers that case by checking isInit.
        checkPermissions();
    }

    public static XoAdSdk getInstance(Activity mActivity) {
        XoAdSdk.mActivity = mActivity;
        if (instance == null) {
            instance = new XoAdSdk();
        }
        return instance;
    }


    /**
     * If initialization has already run, the new listener is called at once; otherwise initApp
     * calls it when it runs.
     */
    public void setInitSdkListener(CompletionListener listener) {
        this._listener = listener;
        if (this.isInit) {
            this._listener.complete();
        }
    }

    /**
     * Asks for the storage and then the phone permissions with a rationale shown; the result goes
     * to PermissionResultCallback, and setup errors are only printed.
     */
    public void requestPermission() {
        try {
            PermissionRequest req = new PermissionRequest(mActivity);
            req.showRationale = true;
            String[][] groups = new String[][]{PermissionNames.storagePermissions, PermissionNames.phonePermissions};
            // The list is created only if the request has none, sized to the combined length of
            // both groups.
            if (req.permissions == null) {
                int total = 0;
                for (String[] group : groups) {
                    total += group.length;
                }
                req.permissions = new ArrayList<>(total);
            }
            for (String[] group : groups) {
                req.permissions.addAll(Arrays.asList(group));
            }
            req.request(new PermissionResultCallback(this));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Marks the SDK initialized before starting logging and, outside debug mode, crash reporting;
     * an exception there is printed and the listener is still notified.
     */
    public final void initApp() {
        this.isInit = true;

        try {
            AppLogInitializer.getInstance().init(mActivity);
            if (!SdkLogger.debugEnabled) {
                CrashReportApplication.initCrashReport(mActivity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (this._listener != null) {
            this._listener.complete();
        }
    }

    public static void setDebug(Boolean b) {
        SdkLogger.setDebug(b.booleanValue());
    }

    /**
     * Only refreshes the session's activity once the session is initialized; the static mActivity
     * is not changed.
     */
    public static void onPause(Activity activity) {
        if (SdkSession.isInitialized()) {
            try {
                SdkSession.updateActivity(activity);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void onResume(Activity activity) {
        if (SdkSession.isInitialized())
            try {
                SdkSession.updateActivity(activity);
            } catch (Exception e) {
                e.printStackTrace();
            }
    }

    /**
     * Logs in with the given code, passing empty strings for the last two arguments.
     */
    public void showLogin(LoginCallback callback, String wxLoginCode) {
        this.ixneNex.login(callback, wxLoginCode, "", "");
    }

    /**
     * When isWx is set and SdkUtils.isWeChatInstalled is true, only a message is shown and no
     * login happens; otherwise a true bind starts a direct login with empty arguments and a false
     * bind opens the session's login UI.
     */
    public void showLogin(LoginCallback callback, boolean bind, boolean isWx) {
        if (isWx && SdkUtils.isWeChatInstalled(mActivity)) {
            SdkLogger.logDebug("\u662f\u5fae\u4fe1\u767b\u5f55");
            SdkUtils.showMessageOnUi(mActivity, "\u6b64\u7248\u672c\u6682\u4e0d\u652f\u6301.");
        } else {
            if (bind) {
                this.ixneNex.login(callback, "", "", "");
            } else {
                this.ixneNex.showLogin(callback);
            }
        }
    }

    /**
     * Encodes content as a QR code at exactly width by height pixels, using UTF-8 and
     * error-correction level H; no margin hint is set because the margin string is empty. A color
     * or background of 0 is replaced by red or white, and empty content, a negative size or an
     * encoding failure gives null.
     */
    private Bitmap createQRCodeBitmap(String content, int width, int height,
                                      int color, int backgroundcolor, Bitmap backgroundBitmap, Bitmap logo) {
        if (color == 0) {
            color = Color.RED;
        }

        if (backgroundcolor == 0) {
            backgroundcolor = Color.WHITE;
        }
        try {
            // 判断内容和尺寸合法性
            if (TextUtils.isEmpty(content) || width < 0 || height < 0) {
                return null;
            }
            try {
                Hashtable<EncodeHintType, Object> hints = new Hashtable<EncodeHintType, Object>();
                String charset = "UTF-8";
                if (!TextUtils.isEmpty(charset)) {
                    hints.put(EncodeHintType.CHARACTER_SET, charset);
                }
                String level = "H";
                if (!TextUtils.isEmpty(level)) {
                    hints.put(EncodeHintType.ERROR_CORRECTION, level);
                }
                String margin = "";
                if (!TextUtils.isEmpty(margin)) {
                    hints.put(EncodeHintType.MARGIN, margin);
                }
                // 生成二维矩阵,编码时指定大小,不要生成了图片以后再进行缩放,这样会模糊导致识别失败
                BitMatrix matrix = new QRCodeWriter().encode(content,
                        BarcodeFormat.QR_CODE, width, height, hints);
                // 二维矩阵转为一维像素数组,也就是一直横着排了
                if (logo != null) {
                    // The logo is stretched to the full code size so each dark module can take the
                    // logo pixel at the same position.
                    logo = Bitmap.createScaledBitmap(logo, width, height, false);
                }
                // Pixels are stored row by row: with width 200, the module at x 3, y 2 goes to
                // index 2 * 200 + 3 = 403.
                int[] pixels = new int[width * height];
                for (int y = 0; y < height; y++) {
                    for (int x = 0; x < width; x++) {
                        if (matrix.get(x, y)) {
                            if (logo != null) {
                                pixels[y * width + x] = logo.getPixel(x, y);
                            } else {
                                pixels[y * width + x] = color;
                            }
                        } else {
                            pixels[y * width + x] = backgroundcolor;
                        }
                    }
                }
                Bitmap bitmap = Bitmap.createBitmap(width, height,
                        Bitmap.Config.ARGB_8888);
                bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
                // A background bitmap is blended in by CommonUtils.watermarkBitmap with a factor
                // of 0.2.
                if (backgroundBitmap != null) {
                    bitmap = CommonUtils.watermarkBitmap(bitmap,
                            backgroundBitmap, 0.2f);
                }
                return bitmap;
            } catch (WriterException e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * centerBitmap becomes the watermark inside the code, while backgroundBitmap is the base that
     * UIUtils.toConformBitmap places the code onto using padding and x.
     */
    public Bitmap generatePoster(Bitmap backgroundBitmap, String content,
                                 int width, int height, int color, int backgroundcolor,
                                 Bitmap centerBitmap, Bitmap logo, int padding, int x) {
        Bitmap qrCodeBitmap = createQRCodeBitmap(content, width, height,
                color, backgroundcolor, centerBitmap, logo);
        Bitmap newBitmap = UIUtils.toConformBitmap(backgroundBitmap,
                qrCodeBitmap, padding, x);
        // The intermediate code bitmap is recycled after compositing; createQRCodeBitmap gives
        // null for empty content or a failed encoding, and the poster then has no code.
        if (qrCodeBitmap != null) {
            qrCodeBitmap.recycle();
        }
        return newBitmap;
    }

    /**
     * 展示更新弹窗
     **/
    public void showGameUpdateView(String url, boolean force, UpdateListener callback) {
        // Dialogs are posted with runOnUiThread, so these show methods can be called from any
        // thread.
        mActivity.runOnUiThread(new UpdateDialogRunnable(this, url, callback, force));
    }

    /**
     * Only writes a debug log line.
     */
    public void showNotification(String title, String content, int icon, Class<?> activityClass) {
        SdkLogger.logDebug("\u6253\u5f00\u901a\u77e5\u6d88\u606f\u4fe1\u606f\u3002\u3002\u3002");
    }

    public void showExitOut(QuitDialogListener listener) {
        mActivity.runOnUiThread(new ShowQuitDialogRunnable(this, listener));
    }

    /**
     * Made non-cancelable so a back press or outside tap does not dismiss it; the outcome goes to
     * PrivacyPolicyCallback.
     */
    private void showPermissionDialog() {
        Dialog permDialog = new PermissionDialog(mActivity, new PrivacyPolicyCallback(this));
        permDialog.setCancelable(false);
        permDialog.show();
    }

    /**
     * 绑定手机的弹窗界面
     **/
    public void showBangDingPhone(BindResultListener callback) {
        mActivity.runOnUiThread(new ShowBindDialogRunnable(this, callback));
    }

    /**
     * Shown on the last Activity given to getInstance; it cannot be cancelled, so the user picks
     * the settings button, handled by OpenSettingsAndExitListener, or the cancel button, handled
     * by ExitAppClickListener.
     */
    public static void gotoPermissionSettings() {
        AlertDialog.Builder dialog = new AlertDialog.Builder(mActivity);
        dialog.setMessage("\u83b7\u53d6\u6743\u9650\u88ab\u62d2\u7edd\uff0c\u4e3a\u66f4\u597d\u7684\u4f53\u9a8c\u6e38\u620f\uff0c\u8bf7\u5f00\u542f\u5b58\u50a8\u548c\u7535\u8bdd\u6743\u9650")
                .setCancelable(false)
                .setPositiveButton("\u53bb\u8bbe\u7f6e", new OpenSettingsAndExitListener())
                .setNegativeButton("\u53d6\u6d88", new ExitAppClickListener());// 设置取消按钮监听
        dialog.create().show();
    }

    /**
     * 上报登录数据
     */
    public void subLoginEvent(String sign_str, String gameId, String userName) {
        // Forwards the signature, game id and user name unchanged to the session.
        this.ixneNex.reportLogin(sign_str, gameId, userName);
    }

    /**
     * 上报注册数据
     */
    public void subRegisterEvent(String sign_str, String gameId, String userName) {
        this.ixneNex.reportRegister(sign_str, gameId, userName);
    }

    /**
     * 用户绑定微信，此版本暂不支持
     */
    public void userBindWx(WxBindCallback callback) {
        // Never binds and never calls the callback: it only shows one message when PayParam.userId
        // is empty and another otherwise.
        if (SdkUtils.isEmpty(PayParam.userId)) {
            SdkUtils.showMessageOnUi(mActivity, "\u7528\u6237\u767b\u5f55\u5931\u8d25\uff0c\u8bf7\u91cd\u65b0\u767b\u5f55\u3002");
        } else {
            SdkUtils.showMessageOnUi(mActivity, "\u6b64\u7248\u672c\u6682\u4e0d\u652f\u6301.");
        }
    }

    /**
     * 检查权限，已全部授予则初始化，否则弹出权限提示框
     */
    public void checkPermissions() {
        // Phone and storage permissions are checked together; a null or empty list of ungranted
        // ones counts as all granted and starts initApp.
        String[][] groups = new String[][]{PermissionNames.phonePermissions, PermissionNames.storagePermissions};
        List<String> permissions = new ArrayList<>();
        for (String[] group : groups) {
            permissions.addAll(Arrays.asList(group));
        }
        ArrayList<String> denied = CommonUtils.filterUngrantedPermissions(mActivity, permissions);
        boolean isOk = denied == null || denied.isEmpty();

        if (isOk) {
            SdkLogger.logDebug("\u5df2\u7ecf\u83b7\u53d6\u5230\u6743\u9650Phone\uff0c\u4e0d\u9700\u8981\u518d\u6b21\u7533\u8bf7\u4e86");
            initApp();
        } else {
            SdkLogger.logDebug("\u8fd8\u6ca1\u6709\u83b7\u53d6\u5230\u6743\u9650\u6216\u8005\u90e8\u5206\u6743\u9650\u672a\u6388\u4e88");
            showPermissionDialog();
        }
    }
}
