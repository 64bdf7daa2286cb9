/*
 * Static helpers shared across the SDK: device identifiers, resource id lookup, argument checks,
 * accessors for Apache HttpParams settings, date arithmetic, JVM type descriptors, URI resolution,
 * JSON serializer filter chains, runtime permission checks and extraction of native libraries from
 * an APK. Shared mutable state lives in public static fields. debugEnabled gates logDebug,
 * logInfo, logError and several warnings, cachedImei memoizes the raw id for getRealImei, and the
 * login fields hold the callback and activities used by reportLoginFailure and showToast.
 * extractNativeLibs relies on getSupportedAbis, indexOfAbi and closeQuietly, while
 * getTypeDescriptor, toInternalName and toPrimitiveDescriptor call one another recursively to
 * build descriptors. loginCallback must be set before reportLoginFailure runs, because that method
 * dereferences it without a check.
 */
package app.mediation;
import app.ad.SdkUtils;
import app.ad.SdkLogger;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import app.login.LoginCallback;

import com.alibaba.fastjson.serializer.JSONSerializer;
import com.alibaba.fastjson.serializer.NameFilter;
import com.alibaba.fastjson.serializer.PropertyFilter;
import com.alibaba.fastjson.serializer.PropertyPreFilter;
import com.alibaba.fastjson.serializer.ValueFilter;

import org.apache.http.protocol.HTTP;

import okhttp3.HttpUrl;

import org.apache.http.HttpHost;
import org.apache.http.HttpVersion;
import org.apache.http.ProtocolVersion;
import org.apache.http.params.HttpParams;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.URI;
import java.net.URISyntaxException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Stack;
import java.util.Vector;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class CommonUtils {

    /**
     * When false, logDebug, logInfo, logError and the guarded warnings print nothing; the error
     * logs in closeQuietly, getSystemProperty and extractNativeLibs are written regardless of this
     * flag.
     */
    public static boolean debugEnabled = false;
    /**
     * Raw device id memoized by getRealImei. While it stays null or empty, the lookup is tried
     * again on the next call, so a failed read is retried rather than cached.
     */
    public static String cachedImei;
    public static AdFlags adFlags;

    /**
     * Receives onLoginFailure from reportLoginFailure, which calls it without a null check.
     */
    public static LoginCallback loginCallback = null;
    public static String userAgent = null;
    /** WeChat sign-in holder: UserInfoTask answers wxListener, a bind when bindAccountId is set. */
    public static app.wxlogin.WxLoginListener wxListener;
    public static String bindAccountId;
    public static Activity bindTarget;
    /**
     * showToast uses this activity in preference to bindTarget when both are set.
     */
    public static Activity loginTarget;


    /**
     * Returns the lowercase MD5 hex of the device id, or "" when no id could be read; the raw id
     * is kept only in cachedImei. Any exception from the lookup is swallowed and is logged only in
     * debug mode.
     */
    public static String getRealImei(Context context) {
        if (TextUtils.isEmpty(cachedImei)) {
            try {
                cachedImei = ((TelephonyManager)
                        context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
            } catch (Exception e) {
                if (debugEnabled) {
                    Log.w(analyticsTag("SysUtils"), "getIMEI failed!", e);
                }
            }
        }
        String imei = cachedImei;
        if (!TextUtils.isEmpty(imei)) {
            return md5OfText(imei);
        }
        return "";
    }

    /**
     * Loads a vendor build class by name and reads one of its static boolean fields. Any failure
     * yields false, including an absent class or field and a null value that cannot be unboxed.
     */
    public static boolean isAlphaBuild() {

        try {
            Class<?> buildClazz = Class.forName("miui.os.Build");
            return (boolean) buildClazz.getField("IS_ALPHA_BUILD").get(null);
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Returns 0 when the app package has no drawable of that name; unlike getRequiredId, this
     * never throws.
     */
    public static int getDrawableId(Context context, String resourceName) {
        return context.getResources().getIdentifier(resourceName, "drawable", context.getPackageName());
    }

    /**
     * Does a case-insensitive substring match on the java.vm.name property; a missing property
     * gives false.
     */
    public static boolean isDalvikVm() {
        boolean result = false;
        String vmName = System.getProperty("java.vm.name");
        if (vmName != null) {
            vmName = vmName.toLowerCase();
            if (vmName.contains("dalvik") || vmName.contains("lemur")) {
                result = true;
            }
        }
        return result;
    }

    /**
     * Scans backwards from the last character and stops at the first non-whitespace one. Null, ""
     * and all-whitespace strings give true. Example: for "  a " the scan sees the space at index
     * 3, then 'a' at index 2, and returns false.
     */
    public static boolean isBlank(String param) {

        if (param != null) {
            int i = param.length();
            if (i != 0) {
                while (true) {
                    // index is computed before the bound check, but charAt is only reached when i
                    // is at least 1, so it never sees -1.
                    int index = i - 1;
                    if (i <= 0) {
                        break;
                    } else if (!Character.isWhitespace(param.charAt(index))) {
                        return false;
                    } else {
                        i = index;
                    }
                }
            }
        }
        return true;
    }

    /**
     * A null context returns 0 instead of throwing. A missing layout throws
     * IllegalArgumentException naming the resource and package; getLayoutId has the same body.
     */
    public static int getRequiredLayoutId(Context context, String resourceName) {
        if (context == null) {
            return 0;
        }
        Resources resources = context.getResources();
        String packageName = context.getPackageName();
        int result = resources.getIdentifier(resourceName, "layout", packageName);
        if (result == 0) {
            throw new IllegalArgumentException("resourceName : " + resourceName + ", resourceTypeName : layout, packageName : " + packageName);
        }
        return result;
    }

    /**
     * Hashes input's bytes in the platform default charset and writes each digest byte as two
     * lowercase hex digits, padding a single digit with a zero (0x0a gives "0a"), so the result
     * has 32 characters. A null input throws NullPointerException.
     */
    public static String md5Hex(String input) {
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            messageDigest.update(input.getBytes());
            byte[] digest = messageDigest.digest();
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < digest.length; i++) {
                String hex = Integer.toHexString(digest[i] & 0xff);
                int length = hex.length();
                if (length == 0) {
                    sb.append("00");
                } else if (length == 1) {
                    sb.append("0");
                    sb.append(hex);
                } else {
                    sb.append(hex);
                }
            }
            return sb.toString().toLowerCase();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Accepts everything requiresRequestBody accepts plus the methods listed here. Matching is
     * case-sensitive.
     */
    public static boolean permitsRequestBody(String method) {
        return requiresRequestBody(method) || method.equals("OPTIONS") || method.equals("DELETE") || method.equals("PROPFIND") || method.equals("MKCOL") || method.equals("LOCK");
    }

    /**
     * Matches exact upper-case names only, so "post" gives false; a null method throws
     * NullPointerException, and so does permitsRequestBody.
     */
    public static boolean requiresRequestBody(String method) {
        return method.equals("POST") || method.equals("PUT") || method.equals("PATCH") || method.equals("PROPPATCH") || method.equals("REPORT");
    }

    /**
     * True from API 23 onward; gates the runtime permission and overlay checks below.
     */
    public static boolean isAtLeastM() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    public static void checkState(boolean expression, String message) {
        if (!expression) {
            throw new IllegalStateException(message);
        }
    }

    /**
     * Returns 0 when the parameter is unset. requireNonNull turns a null params into an
     * IllegalArgumentException, which is the same guard used by every HttpParams accessor here.
     */
    public static int getSocketTimeout(HttpParams params) {
        requireNonNull(params, "HTTP parameters");
        return params.getIntParameter("http.socket.timeout", 0);
    }

    public static void logInfo(String tag, String msg) {
        if (debugEnabled) {
            Log.i(analyticsTag(tag), msg);
        }
    }

    /**
     * Always throws. The String return type lets a call appear where a value is expected.
     */
    public static String stub() {
        throw new RuntimeException("Stub!");
    }

    public static int getViewId(Context context, String resourceName) {
        return context.getResources().getIdentifier(resourceName, "id", context.getPackageName());
    }


    public static boolean isAtLeastO() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }

    /**
     * Returns the manifest's requested permissions as a fixed-size list view of the array, or null
     * when the package cannot be found.
     */
    public static List<String> getRequestedPermissions(Context context) {
        try {
            PackageManager pm = context.getPackageManager();
            String pkgName = context.getPackageName();
            PackageInfo pi = pm.getPackageInfo(pkgName, PackageManager.GET_PERMISSIONS);
            return Arrays.asList(pi.requestedPermissions);
        } catch (PackageManager.NameNotFoundException nne) {
            /* ignore */
        }
        return null;
    }

    /**
     * Same contract as getRequiredLayoutId but for view ids: a null context returns 0, and an
     * unknown name throws IllegalArgumentException.
     */
    public static int getRequiredId(Context context, String resourceName) {
        if (context == null) {
            return 0;
        }
        Resources resources = context.getResources();
        String packageName = context.getPackageName();
        int result = resources.getIdentifier(resourceName, "id", packageName);
        if (result == 0) {
            throw new IllegalArgumentException("resourceName : " + resourceName + ", resourceTypeName : id, packageName : " + packageName);
        }
        return result;
    }

    /**
     * Logs logType through SdkLogger first, then reports a fixed failure message to loginCallback.
     */
    public static void reportLoginFailure(String logType) {
        SdkLogger.logDebug(logType);
        // loginCallback must be set before this is called.
        loginCallback.onLoginFailure("登录失败.");
    }

    /**
     * Null or empty input gives "" without hashing; otherwise the default-charset bytes go through
     * md5Bytes, giving 32 lowercase hex digits.
     */
    public static String md5OfText(String input) {
        if (TextUtils.isEmpty(input)) {
            return "";
        }
        return md5Bytes(input.getBytes());
    }

    /**
     * Builds the slash-separated internal form: String gives "java/lang/String", int gives "I",
     * and int[] gives "[I". An object array gets "[" plus the full component descriptor, so
     * String[] gives "[Ljava/lang/String;".
     */
    public static String toInternalName(Class<?> cls) {
        if (cls.isArray()) {
            return "[" + getTypeDescriptor(cls.getComponentType());
        } else if (!cls.isPrimitive()) {
            // The regex "\\." matches a literal dot, so every dot becomes '/', while a nested
            // class keeps its '$' separator.
            return cls.getName().replaceAll("\\.", "/");
        } else {
            return toPrimitiveDescriptor(cls);
        }
    }

    /**
     * Defaults to true when the parameter is unset.
     */
    public static boolean isStaleCheckEnabled(HttpParams params) {
        requireNonNull(params, "HTTP parameters");
        return params.getBooleanParameter("http.connection.stalecheck", true);
    }

    /**
     * Falls back to HTTP/1.1 when unset; a stored value of another type throws ClassCastException
     * at the cast.
     */
    public static ProtocolVersion getProtocolVersion(HttpParams params) {
        requireNonNull(params, "HTTP parameters");
        Object param = params.getParameter("http.protocol.version");
        if (param == null) {
            return HttpVersion.HTTP_1_1;
        }
        return (ProtocolVersion) param;
    }

    /**
     * Reads a property through the hidden SystemProperties class by reflection. Any failure is
     * logged regardless of debugEnabled, and def is returned.
     */
    public static String getSystemProperty(String key, String def) {
        try {
            Class<?> tmpCls = Class.forName("android.os.SystemProperties");
            return (String) tmpCls.getMethod("get", String.class, String.class).invoke(
                    null, key, def);
        } catch (Exception ex) {
            Log.e(CommonUtils.analyticsTag("SystemProperties"), "get e", ex);
            return def;
        }
    }

    public static void checkArgument(boolean expression, String message) {
        if (!expression) {
            throw new IllegalArgumentException(message);
        }
    }

    /**
     * Whitespace counts as content here, so "  " is not empty; isWhitespaceOnly treats it the
     * other way.
     */
    public static boolean isEmptySequence(CharSequence charSequence) {
        return charSequence == null || charSequence.length() == 0;
    }

    public static int getColorId(Context context, String resourceName) {
        return context.getResources().getIdentifier(resourceName, "color", context.getPackageName());
    }

    // Extracts the native libraries of the archive at apkPath into the directory libDir,
    // preferring for each library the ABI that comes first in the supported list.
    public static void extractNativeLibs(Context context, String apkPath, String libDir) {
        ZipFile zipFile = null;

        try {
            // The trailing separator lets libDir + name below form a path inside that directory.
            if (libDir != null && !libDir.endsWith(File.separator)) {
                libDir = libDir + File.separator;
            }
            Map<String, String> abiMap = new HashMap<>();
            // The order of this list sets the preference, since a lower index from indexOfAbi
            // wins.
            List<String> supportedAbis = getSupportedAbis(context);

            zipFile = new ZipFile(apkPath);
            Enumeration entries = zipFile.entries();
            // One 1024-byte buffer is reused for every entry copied.
            byte[] buffer = new byte[1024];
            while (entries.hasMoreElements()) {
                ZipEntry ze = (ZipEntry) entries.nextElement();
                CommonUtils.logDebug("ApkTools", "ze.getName() = " + ze.getName());
                // Only file entries under lib/ are considered; directory entries are skipped.
                if (ze.getName().startsWith("lib/") && !ze.isDirectory()) {
                    String name = ze.getName();
                    if (name != null) {
                        String[] arr = name.split("/");
                        if (arr != null && arr.length > 0) {
                            // Only the last path segment is kept, so "lib/arm64-v8a/libfoo.so"
                            // gives "libfoo.so". Builds of one library for different ABIs
                            // therefore compete for the same output file.
                            name = arr[arr.length - 1];
                        }
                    }
                    String entryName = ze.getName();
                    String[] parts;
                    // The ABI is the parent directory of the file, "arm64-v8a" in that example; an
                    // entry without a '/' would fall back to "armeabi".
                    String abi = (entryName == null || (parts = entryName.split("/")) == null || parts.length <= 1) ? "armeabi" : parts[parts.length - 2];
                    // abiMap records which ABI currently owns each output file name.
                    String exist = abiMap.get(name);
                    // The first entry seen for a name is always written, even if its ABI is not in
                    // the supported list. A later duplicate is written only if its ABI is
                    // supported and ranks strictly earlier, or the written one is unsupported; an
                    // equal or worse rank skips it.
                    if (!TextUtils.isEmpty(exist)) {
                        // Example with the supported list [arm64-v8a, armeabi-v7a, armeabi]:
                        // libfoo.so is first written from armeabi (index 2). An arm64-v8a entry
                        // (index 0, below 2) then overwrites it, and a later armeabi-v7a entry
                        // (index 1, not below 0) is skipped.
                        int index = indexOfAbi(supportedAbis, abi);
                        int existIndex = indexOfAbi(supportedAbis, exist);
                        if (index < 0 || existIndex >= 0 && index >= existIndex) {
                            continue;
                        }
                    }
                    CommonUtils.logDebug("ApkTools", "use abi " + abi);
                    abiMap.put(name, abi);
                    File file = new File(libDir + name);
                    if (file.exists()) {
                        file.delete();
                    }
                    BufferedInputStream bis = null;


                    FileOutputStream bos = null;
                    try {
                        bos = new FileOutputStream(file);
                        bis = new BufferedInputStream(zipFile.getInputStream(ze));
                        int offset;
                        while (true) {
                            // Copies in chunks of up to 1024 bytes until read returns -1 at the
                            // end of the entry.
                            offset = bis.read(buffer, 0, 1024);
                            if (offset == -1) {
                                break;
                            }
                            bos.write(buffer, 0, offset);
                        }
                    } catch (Exception ex) {
                        Log.e(analyticsTag("ApkTools"), "extractSo while e", ex);
                        // a partial copy is not kept, nor counted as extracted
                        file.delete();
                        abiMap.remove(name);
                    } finally {
                        closeQuietly(bis);
                        closeQuietly(bos);
                    }
                }
            }
        } catch (Exception e) {
            Log.e(analyticsTag("ApkTools"), "extractSo e", e);
        } finally {
            // The archive is closed on both success and failure, and a close error is only logged.
            if (zipFile != null) {
                try {
                    zipFile.close();
                } catch (Exception ex) {
                    Log.e(analyticsTag("ApkTools"), "extractSo finally close file e", ex);
                }
            }
        }
    }

    /**
     * Blank input gives an empty array. The separator is quoted, so "." matches a literal dot:
     * "1.2.3" gives [1, 2, 3]. Trailing empty parts are dropped by split, so "1,2," gives [1, 2],
     * while "1,,2" or "1, 2" throws NumberFormatException.
     */
    public static int[] splitToIntArray(String s, String separator) {

        if (isBlank(s)) {
            return new int[0];
        }
        String[] parts = s.split(Pattern.quote(separator));
        int[] result = new int[parts.length];
        for (int i = 0; i < result.length; i++) {
            result[i] = Integer.parseInt(parts[i]);
        }
        return result;
    }

    /**
     * Returns obj so the check can be chained. message is the argument's name, giving for example
     * "HTTP parameters may not be null".
     */
    public static <T> T requireNonNull(T obj, String message) {
        if (obj == null) {
            throw new IllegalArgumentException(message + " may not be null");
        }
        return obj;
    }

    /**
     * Identical contract to getRequiredLayoutId: a null context gives 0, and an unknown name
     * throws.
     */
    public static int getLayoutId(Context context, String resourceName) {
        if (context == null) {
            return 0;
        }
        Resources resources = context.getResources();
        String packageName = context.getPackageName();
        int result = resources.getIdentifier(resourceName, "layout", packageName);
        if (result == 0) {
            throw new IllegalArgumentException("resourceName : " + resourceName + ", resourceTypeName : layout, packageName : " + packageName);
        }
        return result;
    }

    public static void setSocketTimeout(HttpParams params, int timeout) {
        requireNonNull(params, "HTTP parameters");
        params.setIntParameter("http.socket.timeout", timeout);
    }

    /**
     * Maps a primitive class to its JVM descriptor letter; long is "J" and boolean is "Z". Any
     * non-primitive class throws IllegalStateException.
     */
    public static String toPrimitiveDescriptor(Class<?> cls) {
        if (Integer.TYPE.equals(cls)) {
            return "I";
        }
        if (Void.TYPE.equals(cls)) {
            return "V";
        }
        if (Boolean.TYPE.equals(cls)) {
            return "Z";
        }
        if (Character.TYPE.equals(cls)) {
            return "C";
        }
        if (Byte.TYPE.equals(cls)) {
            return "B";
        }
        if (Short.TYPE.equals(cls)) {
            return "S";
        }
        if (Float.TYPE.equals(cls)) {
            return "F";
        }
        if (Long.TYPE.equals(cls)) {
            return "J";
        }
        if (Double.TYPE.equals(cls)) {
            return "D";
        }
        throw new IllegalStateException("Type: " + cls.getCanonicalName() + " is not a primitive type");
    }

    /**
     * Defaults to true when unset.
     */
    public static boolean isAuthEnabled(HttpParams config) {
        requireNonNull(config, "HTTP parameters");
        return config.getBooleanParameter("http.protocol.handle-authentication", true);
    }

    /**
     * Falls back to the name of HTTP.DEF_PROTOCOL_CHARSET when unset; a stored non-String value
     * throws ClassCastException.
     */
    public static String getElementCharset(HttpParams params) {
        requireNonNull(params, "HTTP parameters");
        String value = (String) params.getParameter("http.protocol.element-charset");
        return value == null ? HTTP.DEF_PROTOCOL_CHARSET.name() : value;
    }


    /**
     * Null and empty input fail with differently worded IllegalArgumentExceptions; whitespace-only
     * input passes.
     */
    public static <T extends CharSequence> T requireNotEmpty(T reference, String message) {
        if (reference == null) {
            throw new IllegalArgumentException(message + " may not be null");
        } else if (!isEmptySequence(reference)) {
            return reference;
        } else {
            throw new IllegalArgumentException(message + " may not be empty");
        }
    }

    /**
     * The multiplication is done in long, and negative seconds move the date back.
     */
    public static Date addSeconds(Date now, long seconds) {
        return new Date(now.getTime() + (seconds * 1000));
    }

    public static Date addMillis(Date now, long millis) {
        return new Date(now.getTime() + millis);
    }

    public static long toMillis(Date date) {
        return date.getTime();
    }

    /**
     * Accepts only chars from 1 to 127, so NUL and any non-ASCII char give false. An empty string
     * gives true, and null throws NullPointerException.
     */
    public static boolean isAsciiOnly(String value) {
        for (int i = 0; i < value.length(); i++) {
            char ch = value.charAt(i);
            if (ch < 1 || ch > 127) {
                return false;
            }
        }
        return true;
    }


    /**
     * Unlike requireNotEmpty, whitespace-only input is rejected with "may not be blank".
     */
    public static <T extends CharSequence> T requireNotBlank(T reference, String message) {
        if (reference == null) {
            throw new IllegalArgumentException(message + " may not be null");
        } else if (!isWhitespaceOnly(reference)) {
            return reference;
        } else {
            throw new IllegalArgumentException(message + " may not be blank");
        }
    }

    public static void setSocketBufferSize(HttpParams params, int size) {
        requireNonNull(params, "HTTP parameters");
        params.setIntParameter("http.socket.buffer-size", size);
    }

    /**
     * Example: 90 minutes adds 90 * 60 * 1000 = 5,400,000 ms, computed in long.
     */
    public static Date addMinutes(Date now, long minutes) {
        return new Date(now.getTime() + (minutes * 60 * 1000));
    }

    /**
     * Passes the value through each ValueFilter registered on the serializer, in list order, so
     * every filter sees the previous one's output. With no filters, the value is returned
     * unchanged.
     */
    public static Object applyTransformers(JSONSerializer p_entityDefinition, Object p_entity, String p_propertyName, Object p_propertyValue) {
        List<ValueFilter> transformers = p_entityDefinition.getValueFilters();
        if (transformers != null) {
            for (ValueFilter transformer : transformers) {
                p_propertyValue = transformer.process(p_entity, p_propertyName, p_propertyValue);
            }
        }
        return p_propertyValue;
    }

    /**
     * Zero is rejected as well as negatives.
     */
    public static int requirePositive(int number, String message) {
        if (number <= 0) {
            throw new IllegalArgumentException(message + " may not be negative or zero");
        }
        return number;
    }

    /**
     * Returns 0 when unset; getConnectionManagerTimeout falls back to this value.
     */
    public static int getConnectionTimeout(HttpParams params) {
        requireNonNull(params, "HTTP parameters");
        return params.getIntParameter("http.connection.timeout", 0);
    }

    /**
     * @param ctx
     * @return 是否拥有在其他允许显示到屏幕上层的权限
     */
    public static boolean canDrawOverlays(Context ctx) {
        // Below API 23 this returns true without asking the system.
        if (isAtLeastM()) {
            return Settings.canDrawOverlays(ctx);
        }
        return true;
    }

    /**
     * Parses "yyyy-MM-dd HH:mm:ss" in the default time zone and locale. Unparseable text gives
     * null after a printed stack trace, but a null dateString is not caught. A new formatter per
     * call means concurrent callers share no formatter state.
     */
    public static Date parseDate(String dateString) {

        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = null;
        try {
            date = format.parse(dateString);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return date;
    }

    /**
     * Tries per-slot ids through getDeviceIdGemini by reflection, then getDeviceId(slot), then the
     * single getDeviceId(), and finally the Android id from SdkUtils. When two slot ids are found,
     * they are joined with a comma.
     */
    public static String getDeviceIdSafe(Context ctx) {
        String deviceId = "";

        TelephonyManager mTelephonyMgr = null;
        String deviceId1 = "";
        String deviceId2 = "";
        Exception geminiError = null;
        try {
            mTelephonyMgr = (TelephonyManager) ctx.getSystemService(Context.TELEPHONY_SERVICE);
            deviceId1 = invokeDeviceIdMethod(mTelephonyMgr, "getDeviceIdGemini", 0);
            deviceId2 = invokeDeviceIdMethod(mTelephonyMgr, "getDeviceIdGemini", 1);
        } catch (Exception e) {
            geminiError = e;
        }
        // falls back to getDeviceId(slot) only when getDeviceIdGemini could not be called
        if (geminiError != null) {
            try {
                deviceId1 = invokeDeviceIdMethod(mTelephonyMgr, "getDeviceId", 0);
                deviceId2 = invokeDeviceIdMethod(mTelephonyMgr, "getDeviceId", 1);
            } catch (Exception e) {
                // The logged error is the first, getDeviceIdGemini, failure. deviceId2 is cleared,
                // but deviceId1 keeps any value set by an earlier successful call.
                SdkLogger.logDebug("get device id fail: " + geminiError.toString());
                deviceId2 = "";
            }
        }
        // Example: slot ids "A" and "B" give "A,B"; if only slot 1 answered, its id alone is used.
        if (!TextUtils.isEmpty(deviceId1) && !TextUtils.isEmpty(deviceId2)) {
            deviceId = deviceId1 + "," + deviceId2;
        } else if (!TextUtils.isEmpty(deviceId1)) {
            deviceId = deviceId1;
        } else if (!TextUtils.isEmpty(deviceId2)) {
            deviceId = deviceId2;
        } else {

            try {
                // The manager can be null here if the lookup above threw before it was assigned.
                if (mTelephonyMgr != null)
                    deviceId = mTelephonyMgr.getDeviceId();
            } catch (Exception e) {
                SdkLogger.logDebug("mTelephonyMgr.getDeviceId() fail" + e.toString());
            }
        }


        // The slot calls and getDeviceId may yield null, so both null and "" fall through to the
        // Android id.
        if (deviceId == null || "".equals(deviceId)) {
            deviceId = SdkUtils.getAndroidId(ctx);
        }


        return deviceId;
    }

    /**
     * Deletes everything below directory but keeps the directory itself; a subdirectory is emptied
     * recursively, then removed. Every exception is swallowed, and a null listFiles result
     * silently ends the whole call.
     */
    public static void deleteRecursively(File directory) {
        try {
            if (directory.isDirectory()) {
                for (File child : directory.listFiles()) {
                    if (child.isDirectory()) {
                        String filePath = child.getAbsolutePath();
                        try {
                            File file = new File(filePath);
                            deleteRecursively(new File(filePath));
                            file.delete();
                        } catch (Exception e) {
                        }

                    } else
                        try {
                            child.delete();
                        } catch (Exception e) {
                        }

                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Passes the property name through each NameFilter in list order, each seeing the previous
     * output, while the value given to every filter stays the same.
     */
    public static String applyStringProcessors(JSONSerializer p_definition, Object p_entity, String p_propertyName, Object p_propertyValue) {
        List<NameFilter> processors = p_definition.getNameFilters();
        if (processors != null) {
            for (NameFilter processor : processors) {
                p_propertyName = processor.process(p_entity, p_propertyName, p_propertyValue);
            }
        }
        return p_propertyName;
    }

    /**
     * Compares year, month and day of month with the current time in the default time zone; a null
     * date throws NullPointerException.
     */
    public static boolean isToday(Date date) {
        Calendar pre = Calendar.getInstance();
        Calendar now = Calendar.getInstance();
        now.setTime(date);
        boolean isSameYear = pre.get(Calendar.YEAR) == now.get(Calendar.YEAR);
        boolean isSameMonth = isSameYear && pre.get(Calendar.MONTH) == now.get(Calendar.MONTH);
        return isSameMonth && pre.get(Calendar.DAY_OF_MONTH) == now.get(Calendar.DAY_OF_MONTH);
    }

    public static void logDebug(String tag, String msg) {
        if (debugEnabled) {
            Log.d(analyticsTag(tag), msg);
        }
    }

    public static boolean isInternationalBuild() {
        try {
            Class<?> buildClazz = Class.forName("miui.os.Build");
            return (boolean) buildClazz.getField("IS_INTERNATIONAL_BUILD").get(null);
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Weeks start on Monday. Within one year, WEEK_OF_YEAR is compared directly. When date is one
     * year after date2 and date2 falls in December, matching week numbers still count, since
     * late-December days can be numbered week 1 of the next year. yearDiff == -1 is the mirror
     * case, and a gap of two or more years gives false.
     */
    public static boolean isSameWeek(Date date, Date date2) {
        Calendar pre = Calendar.getInstance();
        Calendar now = Calendar.getInstance();
        now.setFirstDayOfWeek(Calendar.MONDAY);
        pre.setFirstDayOfWeek(Calendar.MONDAY);
        now.setTime(date);
        pre.setTime(date2);
        int yearDiff = now.get(Calendar.YEAR) - pre.get(Calendar.YEAR);
        if (yearDiff == 0) {
            if (now.get(Calendar.WEEK_OF_YEAR) == pre.get(Calendar.WEEK_OF_YEAR)) {
                return true;
            }
        } else if (yearDiff == 1 && pre.get(Calendar.MONTH) == Calendar.DECEMBER) {
            if (now.get(Calendar.WEEK_OF_YEAR) == pre.get(Calendar.WEEK_OF_YEAR)) {

                return true;
            }
        } else if (yearDiff == -1 && now.get(Calendar.MONTH) == Calendar.DECEMBER && now.get(Calendar.WEEK_OF_YEAR) == pre.get(Calendar.WEEK_OF_YEAR)) {

            return true;
        }

        return false;
    }

    public static void logError(String tag, String msg, Throwable e) {
        if (debugEnabled) {
            Log.e(analyticsTag(tag), msg, e);
        }
    }

    /**
     * Ignores null. A close failure is logged regardless of debugEnabled and is not rethrown.
     */
    public static void closeQuietly(Closeable target) {
        if (target != null) {
            try {
                target.close();
            } catch (Exception e) {
                Log.e(analyticsTag("IOUtil"), "closeSafely e", e);
            }
        }
    }

    /**
     * Prefixes every log tag, so "IOUtil" becomes "Analytics-Api-IOUtil".
     */
    public static String analyticsTag(String target) {
        return "Analytics-Api-" + target;
    }

    /**
     * Reads the digest as a non-negative BigInteger (signum 1) and zero-pads it to 32 hex digits
     * with %032X, then lowercases the result. This matches md5Hex for the same bytes. Null input
     * or any failure gives "".
     */
    public static String md5Bytes(byte[] input) {
        String result = "";
        if (input != null) {
            try {
                java.security.MessageDigest messageDigest = java.security.MessageDigest.getInstance("MD5");
                messageDigest.update(input);
                result = String.format("%1$032X", new BigInteger(1, messageDigest.digest()));
            } catch (Exception e) {
                // ignore
            }
        }
        return result.toLowerCase();
    }

    /**
     * Returns true only when Settings.Global device_provisioned reads 0, and a missing setting
     * also reads as 0. An exception counts as provisioned, so the method returns false. target
     * only names the log tag.
     */
    public static boolean isNotProvisioned(Context context, String target) {
        boolean provisioned = true;
        try {
            if (Settings.Global.getInt(context.getContentResolver(), "device_provisioned", 0) == 0) {
                provisioned = false;
            }
            if (!provisioned) {
                String msg = "Provisioned: " + false;
                if (debugEnabled) {
                    Log.w(analyticsTag("MIUI"), msg);
                }
            }
        } catch (Exception e) {
            logError("MIUI", "isDeviceProvisioned exception", e);
            provisioned = true;
        }
        if (!provisioned) {
            if (debugEnabled) {
                Log.w(analyticsTag(target), "should not access network or location, not provisioned");
            }
            return true;
        }
        return false;
    }

    /**
     * Reads to the end in 1024-byte chunks and closes the stream on success; a null stream gives
     * null.
     */
    public static byte[] readAllBytes(InputStream inputStream) {
        try {
            if (inputStream == null) {
                return null;
            }
            ByteArrayOutputStream baos = new ByteArrayOutputStream();

            byte[] buffer = new byte[1024];
            int length;

            while ((length = inputStream.read(buffer)) != -1) {
                baos.write(buffer, 0, length);
            }
            baos.close();
            inputStream.close();
            return baos.toByteArray();
        } catch (Throwable ex) {
            // Any throwable, including a checked IOException, leaves unchanged and undeclared. The
            // returned type lets this throw statement end the method.
            throw rethrow(ex);
        }
    }


    /**
     * Null gives "". Otherwise the date is formatted with the same pattern parseDate reads, in the
     * default time zone.
     */
    public static String formatDate(Date date) {
        if (date == null) {
            return "";
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        return format.format(date);
    }


    /**
     * PNG is lossless, so the quality value of 100 does not change the output. When recycle is
     * true, the bitmap must not be used after this call.
     */
    public static byte[] bitmapToPng(Bitmap bitmap, boolean recycle) {

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        if (recycle) {
            bitmap.recycle();
        }
        byte[] result = out.toByteArray();
        try {
            out.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * Null or non-numeric input returns defaultValue, since parseLong throws NumberFormatException
     * for both.
     */
    public static long parseLongOr(String text, long defaultValue) {
        long value = defaultValue;

        try {
            value = Long.parseLong(text);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return value;
    }

    /**
     * Builds a JVM method descriptor from parameter and return types. For example, String f(int,
     * String[]) gives "(I[Ljava/lang/String;)Ljava/lang/String;", and a void method with no
     * arguments gives "()V".
     */
    public static String getMethodDescriptor(Method method) {
        StringBuffer sb = new StringBuffer();
        sb.append("(");
        Class<?>[] parameterTypes = method.getParameterTypes();
        for (int i = 0; i < parameterTypes.length; i++) {
            sb.append(getTypeDescriptor(parameterTypes[i]));
        }
        Class<?> returnType = method.getReturnType();
        sb.append(")").append(getTypeDescriptor(returnType));
        return sb.toString();
    }

    /**
     * Throws AssertionError, an Error, so catch blocks for Exception do not see it.
     */
    public static void checkAssertion(boolean expression, String message) {
        if (!expression) {
            throw new AssertionError(message);
        }
    }

    /**
     * Primitives give one letter, arrays add "[" per dimension, and other classes are wrapped in
     * "L...;". For example, Integer gives "Ljava/lang/Integer;" and int[][] gives "[[I".
     */
    public static String getTypeDescriptor(Class<?> cls) {
        if (cls.isPrimitive()) {
            return toPrimitiveDescriptor(cls);
        } else if (cls.isArray()) {
            return "[" + getTypeDescriptor(cls.getComponentType());
        } else {
            return "L" + toInternalName(cls) + ";";
        }
    }

    /**
     * Computes start minus end and truncates toward zero: 1500 ms gives 1, and -1500 ms gives -1.
     */
    public static long secondsBetween(Date start, Date end) {
        return TimeUnit.MILLISECONDS.toSeconds(start.getTime() - end.getTime());
    }

    /** start minus end in milliseconds. */
    public static long diffMillis(Date start, Date end) {
        return start.getTime() - end.getTime();
    }

    /** A short toast over the activity of the WeChat sign-in or bind under way (none when there is none). */
    public static void showToast(String msg) {
        Activity target = loginTarget != null ? loginTarget : bindTarget;
        if (target != null) {
            // The toast is posted to the activity's UI thread, so this may be called from any
            // thread.
            target.runOnUiThread(() -> Toast.makeText(target, msg, Toast.LENGTH_SHORT).show());
        }
    }

    /**
     * Object.clone is protected, so clone is looked up as a public method and called reflectively.
     * A class without a public clone throws NoSuchMethodError. A CloneNotSupportedException from
     * inside clone is rethrown as is, and any other failure is wrapped in an Error.
     */
    public static <T> T cloneObject(T original) throws CloneNotSupportedException {

        if (original == null) {
            return null;
        }

        if (!(original instanceof Cloneable)) {
            throw new CloneNotSupportedException();
        }
        Class<?> cls = original.getClass();
        Method method;
        try {
            method = cls.getMethod("clone", new Class[0]);
        } catch (NoSuchMethodException e) {
            throw new NoSuchMethodError(e.getMessage());
        }
        try {
            return (T) method.invoke(original, new Object[0]);
        } catch (InvocationTargetException e2) {
            Throwable cause = e2.getCause();
            if (cause instanceof CloneNotSupportedException) {
                throw ((CloneNotSupportedException) cause);
            }
            throw new Error("Unexpected exception", cause);
        } catch (IllegalAccessException ex) {
            throw new IllegalAccessError(ex.getMessage());
        }

    }

    /**
     * Null and empty sequences give true.
     */
    public static boolean isWhitespaceOnly(CharSequence charSequence) {

        if (charSequence == null) {
            return true;
        }

        for (int i = 0; i < charSequence.length(); i++) {
            if (!Character.isWhitespace(charSequence.charAt(i))) {
                return false;
            }
        }

        return true;
    }

    /**
     * Same as requireNonNull but with the wording "should not be null!".
     */
    public static <T> T requireNonNullValue(T t, String param) {
        if (t == null) {
            throw new IllegalArgumentException(param + " should not be null!");
        }
        return t;
    }

    /**
     * Throws IllegalStateException, not IllegalArgumentException, for a null obj.
     */
    public static void checkNotNull(Object obj, String name) {
        if (obj == null) {
            throw new IllegalStateException(name + " is null");
        }
    }

    /**
     * Null contributes 0, and int overflow wraps. Example: hashCombine(17, null) is 17 * 37 = 629.
     */
    public static int hashCombine(int hashSoFar, Object obj) {
        return (hashSoFar * 37) + (obj != null ? obj.hashCode() : 0);
    }

    /**
     * Keeps only the encoded path and query, dropping scheme, host and fragment: path /a/b with
     * query x=1 gives "/a/b?x=1".
     */
    public static String buildUrlString(HttpUrl url) {

        String u = url.encodedPath();
        String query = url.encodedQuery();
        if (query != null) {
            u += "?" + query;
        }

        return u;
    }

    /**
     * Two nulls are equal, and otherwise left's equals decides.
     */
    public static boolean equalsNullSafe(Object left, Object right) {
        return left == null ? right == null : left.equals(right);
    }

    /**
     * Any whitespace character anywhere rejects the input, but an empty sequence passes.
     */
    public static <T extends CharSequence> T requireNoBlanks(T reference, String message) {
        if (reference == null) {
            throw new IllegalArgumentException(message + " may not be null");
        }

        boolean hasBlanks = false;
        for (int i = 0; i < reference.length(); i++) {
            if (Character.isWhitespace(reference.charAt(i))) {
                hasBlanks = true;
                break;
            }
        }
        if (!hasBlanks) {
            return reference;
        }
        throw new IllegalArgumentException(message + " may not contain blanks");
    }


    /**
     * Returns null below API 23, and also when nothing is missing, since the list is created only
     * on the first hit; callers must treat null as nothing missing. The overlay permission is
     * checked through canDrawOverlays, and the two phone permissions are skipped below API 26.
     */
    public static ArrayList<String> filterUngrantedPermissions(Context context, List<String> permissions) {
        if (!isAtLeastM()) {
            return null;
        }

        ArrayList<String> permRequestList = null;
        for (String permission : permissions) {
            if (permission.equals(Manifest.permission.REQUEST_INSTALL_PACKAGES)) {
                // REQUEST_INSTALL_PACKAGES is never reported as missing
            } else if (permission.equals(Manifest.permission.SYSTEM_ALERT_WINDOW)) {
                if (!canDrawOverlays(context)) {
                    if (permRequestList == null) {
                        permRequestList = new ArrayList<>();
                    }
                    permRequestList.add(permission);
                }
            } else if ((permission.equals(Manifest.permission.ANSWER_PHONE_CALLS) || permission.equals(Manifest.permission.READ_PHONE_NUMBERS)) && !isAtLeastO()) {
                // ignore
            } else if (context.checkSelfPermission(permission) == PackageManager.PERMISSION_DENIED) {
                if (permRequestList == null) {
                    permRequestList = new ArrayList<>();
                }
                permRequestList.add(permission);
            }
        }
        return permRequestList;
    }

    /**
     * Skips the put when either key or value is null, so no existing entry is overwritten with
     * null.
     */
    public static <K, V> void putIfNotNull(Map<K, V> map, K key, V value) {
        if (key == null || value == null) {
            return;
        }
        map.put(key, value);
    }

    /**
     * Two nulls are equal. Elements are compared with equalsNullSafe, so nested arrays match only
     * when they are the same instance.
     */
    public static boolean arraysEqualDeep(Object[] left, Object[] right) {
        if (left == null) {
            return right == null;
        }

        if (right == null || left.length != right.length) {
            return false;
        }

        for (int i = 0; i < left.length; i++) {
            if (!equalsNullSafe(left[i], right[i])) {
                return false;
            }
        }
        return true;
    }

    /**
     * Null and empty collections throw differently worded IllegalArgumentExceptions.
     */
    public static <E, T extends Collection<E>> T requireNotEmptyCollection(T collection, String message) {
        if (collection == null) {
            throw new IllegalArgumentException(message + " may not be null");
        }
        if (!collection.isEmpty()) {
            return collection;
        }
        throw new IllegalArgumentException(message + " may not be empty");
    }

    public static Date addHours(Date now, long hours) {
        // The multiplication is in long, so one hour adds 3,600,000 ms.
        return new Date(now.getTime() + (hours * 60 * 60 * 1000));

    }


    public static long getConnectionManagerTimeout(HttpParams params) {
        requireNonNull(params, "HTTP parameters");
        // The stored value must be a Long; an Integer throws ClassCastException. When unset, the
        // connection timeout is used, which defaults to 0.
        Long tmp = (Long) params.getParameter("http.conn-manager.timeout");
        if (tmp != null) {
            return tmp;
        } else {
            return getConnectionTimeout(params);
        }
    }

    /**
     * Zero is allowed; only negatives throw.
     */
    public static int requireNonNegative(int number, String message) {
        if (number < 0) {
            throw new IllegalArgumentException(message + " may not be negative");
        }
        return number;
    }

    public static void setTcpNoDelay(HttpParams params, boolean flag) {
        requireNonNull(params, "HTTP parameters");
        params.setBooleanParameter("http.tcp.nodelay", flag);
    }

    /**
     * Long version of requireNonNegative, where zero also passes.
     */
    public static long requireNonNegativeLong(long number, String message) {
        if (number < 0) {
            throw new IllegalArgumentException(message + " may not be negative");
        }
        return number;
    }

    /**
     * Returns a new ARGB_8888 copy of src with the icon centered and stretched to scale of src's
     * width and height, so the icon's aspect ratio is not kept. An out-of-range scale becomes 0.2.
     * A null src gives null, a null icon returns src itself and not a copy, and a failure gives
     * null.
     */
    public static Bitmap watermarkBitmap(Bitmap src, Bitmap iconBitmap, float scale) {
        if (src == null) {
            return null;
        }
        int w = src.getWidth();
        int h = src.getHeight();
        if (iconBitmap == null) {
            return src;
        }
        if (scale < 0 || scale > 1) {
            scale = 0.2f;
        }

        try {
            int iconW = iconBitmap.getWidth();
            int iconH = iconBitmap.getHeight();


            Bitmap newb = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);//创建一个新的和SRC长度宽度一样的位图
            Canvas cv = new Canvas(newb);
            cv.drawBitmap(src, 0, 0, null);//在 0，0坐标开始画入src

            // Example: for a 1000x800 src, a 100x50 icon and scale 0.2, the factors are 2 and 3.2
            // about the center (500, 400). The icon drawn at (450, 375) then covers 200x160 from
            // (400, 320).
            cv.scale(w * scale / iconW, h * scale / iconH, w / 2, h / 2);//对icon做处理
            cv.drawBitmap(iconBitmap, w / 2 - iconW / 2, h / 2 - iconH / 2, null);//在src的中心画入水印
            return newb;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    public static void setProtocolVersion(HttpParams params, ProtocolVersion version) {
        requireNonNull(params, "HTTP parameters");
        params.setParameter("http.protocol.version", version);
    }

    /**
     * True only on API 23 and later when the permission is denied and no rationale should be
     * shown. The two phone permissions always give false below API 26.
     */
    public static boolean shouldRequestPermission(Activity activity, String permission) {
        if ((permission.equals(Manifest.permission.ANSWER_PHONE_CALLS) || permission.equals(Manifest.permission.READ_PHONE_NUMBERS)) && !isAtLeastO()) {
            return false;
        }
        return isAtLeastM() && activity.checkSelfPermission(permission) == PackageManager.PERMISSION_DENIED && !activity.shouldShowRequestPermissionRationale(permission);
    }

    public static void setConnectionTimeout(HttpParams params, int timeout) {
        requireNonNull(params, "HTTP parameters");
        params.setIntParameter("http.connection.timeout", timeout);
    }

    /**
     * Looks up a public methodName(int) on the manager's runtime class and calls it with slotId; a
     * null result gives null. Reflection failures propagate, and getDeviceIdSafe uses them to
     * choose its fallback. A null manager throws NullPointerException.
     */
    public static String invokeDeviceIdMethod(TelephonyManager mTelephonyMgr, String methodName, int slotId) throws Exception {

        String deviceId = null;
        Object tempObj = null;
        try {
            Method method = Class.forName(mTelephonyMgr.getClass().getName()).getMethod(methodName, int.class);
            tempObj = method.invoke(mTelephonyMgr, slotId);
        } catch (Exception e) {
            throw e;
        }

        if (null != tempObj) {
            deviceId = tempObj.toString();
        }
        return deviceId;

    }

    /**
     * A reference starting with "?" replaces only the base's query, an empty reference gives the
     * base without its fragment, and any other reference goes through URI.resolve. Hierarchical
     * results with an authority then have their path normalized, scheme and authority lowercased,
     * and the raw query and fragment appended back.
     */
    public static URI resolveUri(URI baseURI, URI referenceURI) {
        requireNonNull(baseURI, "Base URI");
        requireNonNull(referenceURI, "Reference URI");

        boolean startWithSeparator = referenceURI.toString().startsWith("?");
        if (startWithSeparator) {
            String baseUriString = baseURI.toString();
            String refUriString = referenceURI.toString();
            // Example: base /a/b?x=1 with "?y=2" becomes /a/b?y=2; the result skips the
            // normalization below.
            String stripBase = baseUriString.indexOf('?') > -1 ? baseUriString.substring(0, baseUriString.indexOf('?')) : baseUriString;
            return URI.create(stripBase + refUriString);
        }

        // Resolving "#" and cutting at '#' yields the base without its fragment, so base /a/b#f
        // with "" gives /a/b.
        boolean clearFragmentIf = referenceURI.toString().isEmpty();
        URI overrideFragment = clearFragmentIf ? URI.create("#") : referenceURI;
        URI resolved = baseURI.resolve(overrideFragment);
        if (clearFragmentIf) {
            String result = resolved.toString();
            resolved = URI.create(result.substring(0, result.indexOf('#')));
        }

        if (!resolved.isOpaque() && resolved.getAuthority() != null) {
            // A result with an authority but no scheme, such as "//host/p", throws
            // IllegalArgumentException here.
            checkArgument(resolved.isAbsolute(), "Base URI must be absolute");
            String tempPath = resolved.getPath() == null ? "" : resolved.getPath();
            String[] pathIncrements = tempPath.split("/");
            Stack<String> pathComponents = new Stack<String>();
            // Empty and "." segments are dropped, and ".." pops the previous segment or is ignored
            // at the root. Example: "/a/./b/../c/" gives "/a/c/".
            for (String increment : pathIncrements) {
                if (increment.isEmpty() || ".".equals(increment)) {
                    continue;
                }
                if ("..".equals(increment)) {
                    if (!pathComponents.isEmpty()) {
                        pathComponents.pop();
                    }
                    continue;
                }
                pathComponents.push(increment);
            }
            StringBuilder newPath = new StringBuilder();
            for (String component : pathComponents) {
                newPath.append('/').append(component);
            }
            // A trailing slash is kept, and an empty path also gets "/" because both indexes are
            // -1 there, so a bare host gains a "/" path.
            if (tempPath.lastIndexOf('/') == tempPath.length() - 1) {
                newPath.append('/');
            }
            try {
                URI normalized = new URI(resolved.getScheme().toLowerCase(Locale.ROOT), resolved.getAuthority()
                        .toLowerCase(Locale.ROOT), newPath.toString(), null, null);
                // The raw query and fragment are appended to the ASCII form, so their existing
                // percent-escapes pass through as they were.
                if (resolved.getQuery() != null || resolved.getFragment() != null) {
                    StringBuilder fullPath = new StringBuilder(normalized.toASCIIString());
                    if (resolved.getQuery() != null) {
                        fullPath.append('?');
                        fullPath.append(resolved.getRawQuery());
                    }
                    if (resolved.getFragment() != null) {
                        fullPath.append('#');
                        fullPath.append(resolved.getRawFragment());
                    }
                    resolved = URI.create(fullPath.toString());
                } else {
                    resolved = normalized;
                }
            } catch (URISyntaxException e) {
                throw new IllegalArgumentException(e);
            }
        }
        return resolved;
    }



    /**
     * Every PropertyPreFilter must accept the property name, and the first rejection stops the
     * loop; with no filters, the property passes.
     */
    public static boolean passesFilters(JSONSerializer p_definition, Object p_entity, String p_propertyName) {
        List<PropertyPreFilter> filters = p_definition.getPropertyPreFilters();
        if (filters == null) {
            return true;
        } else {
            for (PropertyPreFilter filter : filters) {
                if (!filter.apply(p_definition, p_entity, p_propertyName)) {
                    return false;
                }
            }
            return true;
        }
    }

    /**
     * Same rule as passesFilters, using PropertyFilters that also see the value.
     */
    public static boolean passesValidators(JSONSerializer p_entityDefinition, Object p_entity, String p_propertyName,
                                           Object p_propertyValue) {
        List<PropertyFilter> validators = p_entityDefinition.getPropertyFilters();
        if (validators == null) {
            return true;
        }
        for (PropertyFilter validator : validators) {
            if (!validator.apply(p_entity, p_propertyName, p_propertyValue)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Returns null for a null or relative URI, a blank host, or a host that HttpHost rejects. When
     * java.net.URI yields no host, for example for a name with an underscore, the host and port
     * are parsed by hand from the authority.
     */
    public static HttpHost extractHttpHost(URI uri) {
        if (uri == null) {
            return null;
        }
        if (uri.isAbsolute()) {
            int port = uri.getPort();
            String host = uri.getHost();
            if (host == null) {
                host = uri.getAuthority();
                if (host != null) {
                    // Userinfo before '@' is dropped, and an authority
                    // ending in '@' leaves no host.
                    int at = host.indexOf('@');
                    if (at >= 0) {
                        if (host.length() > at + 1) {
                            host = host.substring(at + 1);
                        } else {
                            host = null;
                        }
                    }
                    if (host != null) {
                        // Digits right after ':' become the port, so
                        // "my_host:8080" gives 8080. The host is cut at the colon either way;
                        // without digits the port stays as getPort() returned it.
                        int colon = host.indexOf(':');
                        if (colon >= 0) {
                            int pos = colon + 1;
                            int digits = 0;
                            while (pos < host.length() && Character.isDigit(host.charAt(pos))) {
                                pos++;
                                digits++;
                            }
                            if (digits > 0) {
                                try {
                                    port = Integer.parseInt(host.substring(colon + 1, colon + 1 + digits));
                                } catch (NumberFormatException e) {
                                }
                            }
                            host = host.substring(0, colon);
                        }
                    }
                }
            }
            String scheme = uri.getScheme();
            if (!isWhitespaceOnly(host)) {
                try {
                    return new HttpHost(host, port, scheme);
                } catch (IllegalArgumentException e2) {
                    return null;
                }
            }
        }
        return null;
    }

    public static List<String> getSupportedAbis(Context context) {
        // The list is in preference order: the app's primaryCpuAbi, then ro.product.cpu.abi, abi2,
        // each abilist entry, and finally "armeabi". Duplicates are kept, but indexOfAbi returns
        // the first match, so they do not change a rank.
        List<String> list = new ArrayList();


        String cpuAbi = null;
        try {
            ApplicationInfo info = context.getApplicationInfo();
            Class<?> infoCls = Class.forName("android.content.pm.ApplicationInfo");
            // primaryCpuAbi is a hidden field read by reflection; any failure leaves cpuAbi null,
            // and it is then skipped.
            Field abiField = infoCls.getDeclaredField("primaryCpuAbi");
            abiField.setAccessible(true);
            cpuAbi = (String) abiField.get(info);
        } catch (Throwable th) {
        }

        if (!TextUtils.isEmpty(cpuAbi)) {
            list.add(cpuAbi);
        }

        String abi = getSystemProperty("ro.product.cpu.abi", "");
        if (!TextUtils.isEmpty(abi)) {
            list.add(abi);
        }

        String abi2 = getSystemProperty("ro.product.cpu.abi2", "");
        if (!TextUtils.isEmpty(abi2)) {
            list.add(abi2);
        }

        String abiList = getSystemProperty("ro.product.cpu.abilist", "");
        if (!TextUtils.isEmpty(abiList)) {
            String[] split = abiList.split(",");
            int j = 0;
            while (split != null && j < split.length) {
                if (!TextUtils.isEmpty(split[j])) {
                    list.add(split[j]);
                }
                j++;
            }
        }

        list.add("armeabi");

        return list;
    }

    /**
     * Case-insensitive position of abi in list. A lower index means a preferred ABI. Returns -1
     * when abi is empty, when list is null, or when abi is absent.
     */
    public static int indexOfAbi(List<String> list, String abi) {
        int i = 0;
        while (list != null && i < list.size()) {
            if (!TextUtils.isEmpty(abi) && abi.equalsIgnoreCase(list.get(i))) {
                return i;
            }
            i++;
        }
        return -1;
    }

    /**
     * Maps token codes 1 to 23 to display names; any other code gives the default string.
     */
    public static String tokenName(int token) {
        switch (token) {
            case 1:
                return "error";
            case 2:
                return "int";
            case 3:
                return "float";
            case 4:
                return "string";
            case 5:
                return "iso8601";
            case 6:
                return "true";
            case 7:
                return "false";
            case 8:
                return "null";
            case 9:
                return "new";
            case 10:
                return "(";
            case 11:
                return ")";
            case 12:
                return "{";
            case 13:
                return "}";
            case 14:
                return "[";
            case 15:
                return "]";
            case 16:
                return ",";
            case 17:
                return ":";
            case 18:
                return "ident";
            case 19:
                return "fieldName";
            case 20:
                return "EOF";
            case 21:
                return "Set";
            case 22:
                return "TreeSet";
            case 23:
                return "undefined";
            default:
                return "Unkown";
        }
    }

    // rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException rethrow(Throwable thrown) throws E {
        // At a call site E is inferred as an unchecked type, and the cast is erased, so any
        // throwable, checked or not, leaves unchanged.
        throw (E) thrown;
    }
}
