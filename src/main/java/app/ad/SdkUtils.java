/*
 * Static helpers for the game and ad layers: reading "Key:value" lines from the bundled asset
 * conf.config, device and package facts, date strings, toasts and a blocking HTTP POST. Each
 * config reader reopens the asset and reads it as GBK text on every call, so each getter costs one
 * full read. showMessageWithDuration and dismissProgressDialog hand their work to the UI thread.
 * showToast and postRequest run on the caller's thread, and postRequest blocks that thread until
 * the reply arrives or a timeout fires.
 */
package app.ad;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.widget.Toast;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import app.mediation.CommonUtils;
import app.realname.DismissDialogTask;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class SdkUtils {
	public static ProgressDialog progressDialog;
	/**
	 * Bound to the main looper, so anything posted here runs on the UI thread whichever thread
	 * posts it.
	 */
	static Handler handler=new Handler(Looper.getMainLooper());
	/**
	 * One shared task instance; posting it twice before it runs queues it twice.
	 */
	static final DismissDialogTask dismissDialogTask = new DismissDialogTask();
	public static String getAndroidId(Context context){
		return android.provider.Settings.System.getString(context.getContentResolver(),
                android.provider.Settings.Secure.ANDROID_ID);
	}
	/**
	 * Returns 0 for null and for any text Integer.parseInt rejects, such as "12a", " 7" or
	 * "3000000000" (too big for an int), so a result of 0 can't tell a failure from a real "0".
	 */
	public static int parseIntOrZero(String s){
		if(s==null)
		return 0;
		try{
			return Integer.parseInt(s);
		}catch(Exception e){
		return 0;	
		}
	}
	/**
	 * Appends what is left of every line that contains GameID: once the marker is removed wherever
	 * it stands; "GameID:1001" gives "1001", two matching lines are joined together, and no match
	 * gives "".
	 */
	public static String readGameId(Context context) {
		  InputStream in = null;
		try {
			in = context.getResources().getAssets().open("conf.config");
		} catch (IOException e) {
			e.printStackTrace();
		}
		InputStreamReader inputStreamReader = null;
		try {
			inputStreamReader = new InputStreamReader(in, "gbk");
			} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
			}
		BufferedReader reader = new BufferedReader(inputStreamReader);
		StringBuffer sb = new StringBuffer("");
		String line;
		  try {
			while ((line = reader.readLine()) != null) {
				if(line.contains("GameID:")){
				line=line.replace("GameID:", "");
				sb.append(line);
				}
				}
			inputStreamReader.close();
			reader.close();
			} catch (IOException e) {
			e.printStackTrace();
			}
		return sb.toString();
		  }
	/**
	 * 返回versionCode字符串
	 *
	 */
	public static String getVersionCodeString(Context context){
        // Returns the installed versionCode as decimal text, or "0" when the package lookup
        // throws.
        PackageManager packageManager = context.getPackageManager();
        PackageInfo packageInfo = null;
        int version = 0;
        try {
            packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            version = packageInfo.versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return version+"";
    }
	/**
	 * Yesterday in the default time zone, as eight digits in the same yyyyMMdd form as
	 * getTodayDate, so the two can be compared as strings.
	 */
	public static String getYesterdayDate(){
        java.text.DateFormat format = new java.text.SimpleDateFormat("yyyyMMdd");
        Date d = new Date();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(d);
        // Calendar rolls back across month and year, so on the first day of a month this gives the
        // last day of the month before.
        calendar.add(Calendar.DAY_OF_MONTH, -1);
        return format.format(calendar.getTime());
      }
	public static String getTodayDate(){
		Calendar calendar = Calendar.getInstance();
	    SimpleDateFormat simpleDateFormat =new SimpleDateFormat("yyyyMMdd");
	    return simpleDateFormat.format(calendar.getTime());
	}
	 /**
     * 读取渠道文件
     */
    public static String readChannel(Context context) {
        InputStream in = null;
        try {
            in = context.getResources().getAssets().open("conf.config");
        } catch (IOException e) {
            e.printStackTrace();
        }
        InputStreamReader inputStreamReader = null;
        try {
            inputStreamReader = new InputStreamReader(in, "gbk");
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
        }
        BufferedReader reader = new BufferedReader(inputStreamReader);
        StringBuffer sb = new StringBuffer("");
        String line;
        try {
            while ((line = reader.readLine()) != null) {
                // Same scan as readGameId, keyed on Channel:; every matching line is appended once
                // the marker is stripped.
                if (line.contains("Channel:")) {
                    line = line.replace("Channel:", "");
                    sb.append(line);
                }
            }
            inputStreamReader.close();
            reader.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return sb.toString();
    }
    /**
     * Looks a resource up by name and type (for example "layout" or "drawable") in this app's
     * package; the result is 0 when there is none.
     */
    public static int getResourceId(Context context, String name, String type){
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }
    /**
     * 判断字符串是否为空的方法
     */
    public  static boolean isEmpty(String str){
        // Only null and zero length count as empty; a string of spaces does not.
        if (str == null || str.length() <= 0) {
            return true;
        } else {
            return  false;
        }
    }

    /** Value of a "Key:value" line of assets/conf.config, read like readChannel; "" when absent. */
    public static String readConfig(Context context, String key) {
        // Differs from readGameId and readChannel: the key must start the line, only the first
        // match counts, and the value is trimmed, so the line "Ext: abc " gives "abc" for key
        // "Ext". A missing asset ends in the IOException branch and gives "".
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(context.getAssets().open("conf.config"), "gbk"))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // Adding the colon to the test keeps key "Game" from matching a "GameCode:" line;
                // key.length() + 1 skips both the key and its colon.
                if (line.startsWith(key + ":")) return line.substring(key.length() + 1).trim();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return "";
    }
    /**
     * Each getter rereads the asset, and its key must match the start of the config line exactly,
     * case included.
     */
    public static String getWxAppId(Context context) { return readConfig(context, "WxAppId"); }
    public static String getWxKey(Context context) { return readConfig(context, "WxAppSecret"); }
    public static String getAppLogId(Context context) { return readConfig(context, "AppLogId"); }
    public static String getBuglyAppId(Context context) { return readConfig(context, "BuglyAppId"); }
    public static String getSignKey(Context context) { return readConfig(context, "SignKey"); }
    public static String getGameCode(Context context) { return readConfig(context, "GameCode"); }
    public static String getExt(Context context) { return readConfig(context, "Ext"); }

    /**
     * Runs on the caller's thread, which needs a Looper to build a Toast, in practice the UI
     * thread.
     */
    public static void showToast(Context context, String msg, int duration) {
        Toast.makeText(context, msg, duration).show();
    }
    public static void showMessageWithDuration(Activity activity, String msg, int duration) {
        // May be called from a worker thread: the toast is built and shown on the activity's UI
        // thread.
        activity.runOnUiThread(() -> Toast.makeText(activity, msg, duration).show());
    }
    public static void showMessageOnUi(Activity activity, String msg) {
        showMessageWithDuration(activity, msg, Toast.LENGTH_SHORT);
    }
    public static void dismissProgressDialog() {
        // Posts instead of running the task directly, so it can be called off the UI thread; the
        // task runs later, not before this returns.
        handler.post(dismissDialogTask);
    }
    /**
     * Integer division truncates, so 119999 ms gives 1 and negative values round toward zero.
     */
    public static int millisToMinutes(int millis) {
        return millis / 60000;
    }
    public static String getDeviceIdHash(Context context) {
        return CommonUtils.md5OfText(CommonUtils.getDeviceIdSafe(context));
    }
    public static String getMac(Context context) {
        try {
            WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            // Any exception while getting the Wi-Fi service or its connection info gives ""
            // instead.
            return wifi.getConnectionInfo().getMacAddress();
        } catch (Exception e) {
            return "";
        }
    }
    public static boolean isWeChatInstalled(Context context) {
        try {
            // Checks for the package by asking for its info; NameNotFoundException means it is not
            // installed, and other exceptions propagate.
            context.getPackageManager().getPackageInfo("com.tencent.mm", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
    public static String getAppName(Context context) {
        // The label from the application info, resolved through the package manager.
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }
    public static String getVersionName(Context context, String packageName) {
        try {
            return context.getPackageManager().getPackageInfo(packageName, 0).versionName;
        } catch (Exception e) {
            return "";
        }
    }
    public static String getPackageName(Context context) { return context.getPackageName(); }
    public static String getApkBaseName(Activity activity) { return activity.getPackageName(); }
    public static String getSystem() { return Build.VERSION.RELEASE; }
    public static String getModel() { return Build.MODEL; }
    /** The data the app was started with (a link), or null. */
    public static String getLaunchParam(Activity activity) {
        // null when the activity has no intent or its intent carries no data URI.
        return activity.getIntent() == null ? null : activity.getIntent().getDataString();
    }
    public static String getCreateData() {
        // Current local time down to the second, in the default time zone.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        // No active network and a network not yet connected both give false; true does not prove a
        // server can be reached.
        return info != null && info.isConnected();
    }
    public static boolean isLandscape(Activity activity) {
        return activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }
    public static void copyToClipboard(Activity activity, String text) {
        ((ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("text", text));
    }
    /** Posts body to url and answers the response text, or null when the request fails. Blocks. */
    public static String postRequest(String url, String body) {
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            // Both timeouts are 10 s; a slow connect or a 10 s stall while reading raises an
            // IOException, so the method returns null.
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(10000);
            // Writing the body sends the request, UTF-8 encoded; body must not be null, because a
            // NullPointerException is not caught here.
            conn.getOutputStream().write(body.getBytes("UTF-8"));
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // getInputStream throws an IOException for 4xx and 5xx statuses, so those also return
            // null rather than the error body.
            InputStream in = conn.getInputStream();
            byte[] buf = new byte[4096];
            // Copies the reply in 4 KB chunks until read returns -1 at the end of the stream.
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            in.close();
            // Decodes the whole reply as UTF-8, whatever charset the server declares.
            return out.toString("UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

}
