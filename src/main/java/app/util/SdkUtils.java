/*
 * Static helpers shared by the networking, download and view-tracking code. They parse HTTP cache
 * headers and start a request queue, detect the network and the current process, clean up
 * downloaded files, send signed download reports, and look up framework window and menu classes by
 * reflection to build a path string for a tapped view. State lives in public static fields:
 * cacheDir and processName are worked out once and then reused, netDepend must be assigned before
 * getNetDepend or saveTncConfig can succeed, and the reflected class fields stay null until
 * initViewClasses runs, which isDecorView and buildViewInfo trigger on demand. tryInitAdTTNet ties
 * several helpers together: it reads the process name, decides whether the cache manager stays
 * active, and registers activity tracking only in the main process.
 */
package app.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.view.menu.ListMenuItemView;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ExpandableListView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bytedance.embedapplog.R;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import org.json.JSONObject;

import app.link.DeepLinkOpener;
import app.ad.EventHub;
import app.link.IntentUtils;
import app.link.JsonEventTask;
import app.link.StatsHolder;
import app.link.TncHolder;
import app.ad.cache.CacheEntryBase;
import app.ad.file.FileCacheState;
import app.ad.info.ClientInfo;
import app.download.core.DownloadManager;
import app.download.db.DownloadDbManager;
import app.download.model.DownloadItem;
import app.download.model.HttpHeader;
import app.download.settings.SettingsStore;
import app.net.ActivityTracker;
import app.net.CacheManager;
import app.net.cache.CacheModel;
import app.net.depend.NetDepend;
import app.net.depend.NetDependAdapter;
import app.net.depend.NetInitializer;
import app.net.http.RequestUrl;
import app.net.log.Logger;
import app.net.queue.CacheDispatcher;
import app.net.queue.DiskCache;
import app.net.queue.ErrorReporter;
import app.net.queue.NetResponse;
import app.net.queue.NetworkDispatcher;
import app.net.queue.NetworkImpl;
import app.net.queue.RequestConfig;
import app.net.queue.RequestQueue;

public final class SdkUtils {

    public static boolean useNativeCache = true;

    /**
     * Cached result of getProcessName; a null or empty value makes the next call look the name up
     * again.
     */
    public static String processName;

    /**
     * Absolute path of the SDK cache directory, filled lazily by getCacheDirectory and reused
     * afterwards; createRequestQueue places its disk cache below it.
     */
    public static String cacheDir;
    public static StatsHolder statsHolder;
    public static TncHolder tncHolder;
    public static boolean testMode;
    /**
     * Must be assigned before getNetDepend is called, otherwise that call throws.
     */
    public static NetDepend netDepend;
    public static NetDependAdapter netDependAdapter;
    public static long lastFlushTime;
    public static long lastCheckTime;
    /**
     * Gates logDebug output and the debug message in buildJsEvent.
     */
    public static boolean debugLogEnabled;

    // android.view.WindowManagerGlobal
    public static Object windowManagerInstance;
    /**
     * Reflected mViews field of WindowManagerGlobal, made accessible by initViewClasses; stays
     * null if the lookup fails.
     */
    public static Field viewsField;
    /**
     * initViewClasses sets at most one of these two flags, recording whether mViews is an
     * ArrayList or a View array; both stay false for any other type or when the lookup fails.
     */
    public static boolean viewsIsList;
    public static boolean viewsIsArray;
    public static boolean windowFlag;

    // com.android.internal.view.menu.ListMenuItemView
    public static Class<?> listMenuItemViewClass;
    /**
     * getItemData on the internal MenuView$ItemView interface, invoked reflectively by
     * findMenuItemView when a view's class is exactly listMenuItemViewClass.
     */
    public static Method getItemDataMethod;

    /**
     * Set once initViewClasses has run, even if some lookups failed, so failed lookups are not
     * retried and their fields remain null.
     */
    public static boolean viewClassesReady; // View类的反射准备好
    /**
     * Framework classes of a window's root view and a popup's root view; they are compared with
     * ==, so subclasses do not match.
     */
    public static Class decorViewClass;
    public static Class popupDecorViewClass;

    /**
     * Whole days since the Unix epoch in UTC at 86,400,000 ms per day, so any instant on the same
     * UTC day gives the same number; for example 172,800,001 ms gives 2.
     */
    public static long currentDay() {
        return System.currentTimeMillis() / 86400000L;
    }

    /**
     * Returns true as soon as any network reported by the system is connected or still connecting,
     * so a link that is only being set up counts as online; a missing service, a null array or any
     * thrown error gives false.
     */
    public static boolean isNetworkConnected(Context context) {
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivityManager == null) {
                return false;
            }
            NetworkInfo[] networkInfos = connectivityManager.getAllNetworkInfo();
            if (networkInfos != null) {
                for (NetworkInfo networkInfo : networkInfos) {
                    if (networkInfo.getState() == NetworkInfo.State.CONNECTED || networkInfo.getState() == NetworkInfo.State.CONNECTING) {
                        return true;
                    }
                }
            }
        } catch (Throwable t) {
            android.util.Log.e("ignored", t.toString());
        }
        return false;
    }

    /**
     * Turns response headers into a cache entry, or returns null when Cache-Control holds no-cache
     * or no-store. With Cache-Control, freshness is counted from the local clock: max-age=60 and
     * stale-while-revalidate=30 at time T give softTtl T+60000 and ttl T+90000, while
     * must-revalidate drops the stale window so both become T+60000. Without Cache-Control, the
     * difference between Expires and Date is added to the local clock, so skew in the server clock
     * does not shift it.
     */
    public static CacheModel.Entry buildCacheEntry(NetResponse response) {
        long now = System.currentTimeMillis();

        Map<String, String> headers = response.headers;
        long serverDate = 0;
        long lastModified = 0;
        long expiresDate = 0;
        long serverExpires = 0;
        long softExpire = 0;
        long maxAge = 0;
        long staleWhileRevalidate = 0;
        boolean hasCacheControl = false;
        boolean mustRevalidate = false;
        String serverEtag = null;
        String headerValue;

        // parseHttpDate returns 0 on any parse failure, and a 0 Date later disables the Expires
        // calculation.
        headerValue = headers.get("Date");
        if (headerValue != null) {
            serverDate = parseHttpDate(headerValue);
        }

        headerValue = headers.get("Cache-Control");
        if (headerValue != null) {
            hasCacheControl = true;
            // Each directive is trimmed before matching; a numeric value that fails to parse is
            // ignored and stays 0, which makes the entry expire at once.
            String[] tokens = headerValue.split(",", 0);

            for (String token : tokens) {
                token = token.trim();
                if (token.equals("no-cache") || token.equals("no-store")) {
                    // Either directive forbids caching, so no entry is built and the remaining
                    // directives are not read.
                    return null;
                } else if (token.startsWith("max-age=")) {
                    try {
                        // 8 is the length of max-age=, so only the digits after the equals sign
                        // are parsed.
                        maxAge = Long.parseLong(token.substring(8));
                    } catch (Exception e) {
                    }
                } else if (token.startsWith("stale-while-revalidate=")) {
                    try {
                        // 23 is the length of stale-while-revalidate=.
                        staleWhileRevalidate = Long.parseLong(token.substring(23));
                    } catch (Exception e) {
                    }
                } else if (token.equals("must-revalidate") || token.equals("proxy-revalidate")) {
                    mustRevalidate = true;
                }
            }
        }

        headerValue = headers.get("Expires");
        if (headerValue != null) {
            expiresDate = parseHttpDate(headerValue);
        }

        headerValue = headers.get("Last-Modified");
        if (headerValue != null) {
            lastModified = parseHttpDate(headerValue);
        }

        serverEtag = headers.get("ETag");

        if (hasCacheControl) {
            serverExpires = now + maxAge * 1000;
            if (mustRevalidate) {
                softExpire = serverExpires;
            } else {
                softExpire = serverExpires + staleWhileRevalidate * 1000;
            }
        } else {
            // Needs a parsed Date and an Expires that is not earlier than it; for example Date D
            // and Expires D+120000 give serverExpires now+120000. If either is missing, or Expires
            // is earlier, both expiry times stay 0.
            if (serverDate > 0 && expiresDate >= serverDate) {
                serverExpires = now + (expiresDate - serverDate);
            }

            softExpire = serverExpires;
        }

        CacheModel.Entry entry = new CacheModel.Entry();
        entry.data = response.data;
        entry.statusCode = response.statusCode;
        entry.etag = serverEtag;
        // ttl takes the later bound, which includes any stale window; softTtl takes the plain
        // freshness bound.
        entry.ttl = softExpire;
        entry.softTtl = serverExpires;
        entry.serverDate = serverDate;
        entry.lastModified = lastModified;
        entry.responseHeaders = headers;
        entry.allHeaders = response.allHeaders;

        return entry;
    }

    /**
     * Methods that may carry a body: every method that requires one, plus a few that only allow
     * it.
     */
    public static boolean permitsRequestBody(String method) {
        return requiresRequestBody(method)
                || method.equals("OPTIONS")
                || method.equals("DELETE")
                || method.equals("PROPFIND")
                || method.equals("")
                || method.equals("LOCK");
    }

    /**
     * Methods for which a request body is mandatory; a null method throws NullPointerException.
     */
    public static boolean requiresRequestBody(String method) {
        return method.equals("POST")
                || method.equals("PUT")
                || method.equals("PATCH")
                || method.equals("PROPPATCH")
                || method.equals("REPORT");
    }

    /**
     * Only a FileCacheState that is both marked completed and in state 1 counts; every other entry
     * type gives false.
     */
    public static boolean isCompleteCache(CacheEntryBase cacheEntry) {
        if (!(cacheEntry instanceof FileCacheState) || !((FileCacheState) cacheEntry).completed) {
            return false;
        }

        return ((FileCacheState) cacheEntry).state == 1;
    }

    /**
     * Builds a new formatter on each call, so no SimpleDateFormat instance, a class that is not
     * thread-safe, is shared between threads. Parsing uses GMT and the US locale, and any failure
     * is reported and turned into 0, which callers read as no date.
     */
    public static long parseHttpDate(String dateStr) {
        try {
            SimpleDateFormat httpDateFormat = new SimpleDateFormat(
                    "",
                    Locale.US);
            httpDateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
            return httpDateFormat.parse(dateStr).getTime();
        } catch (Throwable e) {
            ErrorReporter.report(e, "Unable to parse dateStr: %s, falling back to 0", dateStr);
            return 0;
        }
    }

    /**
     * Returns a new formatter with the same GMT and US locale setup that parseHttpDate uses; each
     * caller gets its own instance.
     */
    public static SimpleDateFormat newHttpDateFormat() {
        SimpleDateFormat httpDateFormat = new SimpleDateFormat(
                "",
                Locale.US);
        httpDateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
        return httpDateFormat;
    }

    /**
     * Returns the charset parameter of Content-Type, else defaultCharset. For text/html;
     * charset=utf-8 the segment after the first semicolon splits into charset and utf-8, so utf-8
     * is returned. The first segment is the media type and is skipped; the name match is
     * case-sensitive, a parameter must split into exactly two parts, and the value comes back as
     * written, quotes included.
     */
    public static String getCharset(Map<String, String> headers, String defaultCharset) {
        String contentType = headers.get("Content-Type");
        if (contentType != null) {
            String[] params = contentType.split(";", 0);
            for (int i = 1; i < params.length; i++) {
                String[] pair = params[i].trim().split("=", 0);
                if (pair.length == 2) {
                    if (pair[0].equals("charset")) {
                        return pair[1];
                    }
                }
            }
        }

        return defaultCharset;
    }

    public static RequestQueue createRequestQueue(Context context) {
        NetworkImpl network = new NetworkImpl(new RequestConfig());

        // The disk cache lives in a reqQueue folder under getCacheDirectory, so that directory
        // must resolve.
        File cacheDir = new File(getCacheDirectory(context), "reqQueue");
        DiskCache diskCache = new DiskCache(cacheDir);
        RequestQueue queue = new RequestQueue(diskCache, network);
        // Stops any dispatchers already attached to the queue before new ones are made, so the
        // threads started below are not joined by older ones working the same queues.
        if (queue.cacheDispatcher != null) {
            queue.cacheDispatcher.quit();
        }
        for (NetworkDispatcher networkDispatcher : queue.networkDispatchers) {
            if (networkDispatcher != null) {
                networkDispatcher.quit = true;
                networkDispatcher.interrupt();
            }
        }

        // A single cache dispatcher reads cacheQueue and forwards misses to networkQueue; every
        // dispatcher shares the disk cache and the error reporter.
        queue.cacheDispatcher = new CacheDispatcher(queue.cacheQueue, queue.networkQueue, queue.diskCache, queue.errorReporter);
        queue.cacheDispatcher.start();

        // One network dispatcher thread is started for each slot of networkDispatchers, so the
        // array length sets the thread count.
        for (int i = 0; i < queue.networkDispatchers.length; i++) {
            NetworkDispatcher networkDispatcher = new NetworkDispatcher(queue.networkQueue, queue.delivery, queue.diskCache, queue.errorReporter);
            queue.networkDispatchers[i] = networkDispatcher;
            networkDispatcher.start();
        }

        return queue;
    }


    /**
     * Throws IllegalArgumentException rather than returning null, so callers such as saveTncConfig
     * fail fast when netDepend has not been set.
     */
    public static NetDepend getNetDepend() {
        if (netDepend == null) {
            throw new IllegalArgumentException("sITTNetDepend is null");
        }
        return netDepend;
    }

    public static NetDependAdapter getNetDependAdapter() {
        return netDependAdapter;
    }

    /**
     * getPackageInfo throws NameNotFoundException for a package that is not present, and that maps
     * to false; a returned non-null info means the package is installed.
     */
    public static boolean isPackageInstalled(Context context, String packageName) {
        PackageManager packageManager = context.getPackageManager();
        boolean isInstalled = false;
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(packageName, PackageManager.GET_META_DATA);
            if (packageInfo != null) {
                isInstalled = true;
            } else {
                isInstalled = false;
            }
        } catch (PackageManager.NameNotFoundException e) {
            isInstalled = false;
        }
        return isInstalled;
    }

    // 先覆盖文件内容再删除
    public static void resetFile(File downloadFile) {
        // The contents are replaced with a single character before the file is deleted; the delete
        // still runs when the write fails, and its result is not checked.
        FileOutputStream writer = null;
        try {
            writer = new FileOutputStream(downloadFile);
            writer.write((1 + "").getBytes());
            writer.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (writer != null) {
                try {
                    writer.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        downloadFile.delete();
    }

    /**
     * Enabled unless the store's apk_update_handler_enable setting is something other than 1 (the
     * default is 1); a null store counts as disabled. When enabled, only the exact patch MIME type
     * matches.
     */
    public static boolean isApkPatchHandled(SettingsStore cache, String mimeType) {
        if (cache == null || cache.getInt("apk_update_handler_enable", 1) != 1) {
            return false;
        }
        return "application/ttpatch".equals(mimeType);
    }

    /**
     * Walks every known download and removes both the file and its database row once the file is
     * older than that download's expiry.
     */
    public static void cleanExpiredDownloads() {
        List<DownloadItem> downloadItemList = DownloadManager.getInstance().getDownloads(DeepLinkOpener.getContext());
        int size = downloadItemList.size();
        if (size <= 0) {
            return;
        }

        for (int i = 0; i < size; i++) {
            DownloadItem item = downloadItemList.get(i);
            File file = new File(item.getSaveDir(), item.getSaveName());
            long fileLastModifyTimeMillis = file.lastModified();

            // The setting is in hours and is converted to milliseconds in a long, so 24 becomes
            // 86,400,000. Zero, a negative value or a missing setting falls back to seven days,
            // which is 604,800,000 ms.
            long expiredHours = SettingsStore.forId(item.getId()).getInt("download_file_expire_hours", 0);
            expiredHours = expiredHours * 60 * 60 * 1000;
            if (expiredHours <= 0) {
                expiredHours = 7 * 24 * 60 * 60 * 1000;
            }

            boolean isDownloadExpired = System.currentTimeMillis() - fileLastModifyTimeMillis >= expiredHours;
            // Only a regular file that exists is removed. lastModified is 0 for a missing file, so
            // without this check a missing file would look expired.
            if (file.isFile() && file.exists() && isDownloadExpired) {
                resetFile(file);
                DownloadDbManager.getInstance(DeepLinkOpener.getContext()).delete(item.getId());
            }
        }
    }

    /**
     * Looks only at downloads recorded with the APK MIME type and wipes each file that is past its
     * expiry or whose package is already installed; unlike cleanExpiredDownloads, it keeps the
     * database row.
     */
    public static void cleanCompletedApks() {
        List<DownloadItem> list =
                DownloadDbManager.getInstance(DeepLinkOpener.getContext())
                        .getDownloadsByMimeType("application/vnd.android.package-archive");
        if (list.isEmpty()) {
            return;
        }
        for (int i = 0; i < list.size(); i++) {
            DownloadItem item = list.get(i);
            if (item == null) {
                continue;
            }
            String savePath = item.getSaveDirPath() + File.separator + item.getSaveFileName();
            File file = new File(savePath);
            if (file.exists()) {
                long lastModifiedTime = file.lastModified();
                long duration = System.currentTimeMillis() - lastModifiedTime;
                // Uses its own expiry setting, also in hours, with the same seven-day fallback for
                // zero or negative values.
                long expiredHours = SettingsStore.forId(item.getId()).getInt("download_complete_file_expire_hours", 0);
                expiredHours = expiredHours * 60 * 60 * 1000;
                if (expiredHours <= 0) {
                    expiredHours = 7 * 24 * 60 * 60 * 1000;
                }
                boolean expired = duration >= expiredHours;
                if (expired || IntentUtils.isApkInstalled(DeepLinkOpener.getContext(), savePath)) {
                    resetFile(file);
                }
            }
        }
    }

    /**
     * Sends a signed download report. Nothing is sent when the item is null, no settings provider
     * exists or upload_secret_key is empty.
     */
    public static void sendDownloadEvent(DownloadItem item, long downloadId,
                                         String id, String label) {
        if (item == null) {
            return;
        }
        if (DeepLinkOpener.settingsProvider == null) {
            return;
        }
        String uploadSecretKey = DeepLinkOpener.getSettings().optString("upload_secret_key");
        if (TextUtils.isEmpty(uploadSecretKey)) {
            return;
        }
        try {
            Map<String, String> map = new HashMap<>();
            // Creates a default ClientInfo on first use so its source field can be read; the new
            // object is kept in DeepLinkOpener for later calls.
            if (DeepLinkOpener.clientInfo == null) {
                ClientInfo.ClientInfoBuilder clientInfo = new ClientInfo.ClientInfoBuilder();
                DeepLinkOpener.clientInfo = new ClientInfo(clientInfo);
            }
            String from = DeepLinkOpener.clientInfo.source;
            map.put("from", from);
            String timestamp = String.valueOf(System.currentTimeMillis());
            map.put("timestamp", timestamp);
            // The signed text is the source and the timestamp joined by a pipe; it is HMAC-SHA1
            // keyed with the upload key and Base64 encoded without line breaks, and both plain
            // values go into the map as well. A signing error leaves the signature empty, but the
            // event is still sent.
            String simpleEvent = from + "|" + timestamp;
            String signature = "";
            try {
                byte[] data = IntentUtils.hmac(simpleEvent.getBytes(), uploadSecretKey.getBytes(), "HmacSHA1");
                signature = android.util.Base64.encodeToString(data, android.util.Base64.NO_WRAP);
            } catch (Exception e) {
                e.printStackTrace();
            }
            map.put("signature", signature);
            JSONObject info = new JSONObject();
            info.put("", downloadId);
            info.put("log_extra", id);
            info.put("download_url", item.getDownloadUrl());
            JSONObject extData = new JSONObject();
            extData.put("app_name", item.getAppName());
            // The package_name field takes the label argument, not a value from the item.
            extData.put("package_name", label);
            extData.put("package_size", item.getPackageSize());
            List<HttpHeader> headers = item.getHeaders();
            if (headers != null && !headers.isEmpty()) {
                // Only the first User-Agent header is copied.
                for (HttpHeader header : headers) {
                    if (TextUtils.equals(header.getName(), "User-Agent")) {
                        extData.put("User-Agent", header.getValue());
                        break;
                    }
                }
            }
            // request_info is stored as a JSON string inside info, and info is stored as a string
            // in the map, so the payload is encoded twice.
            info.put("request_info", extData.toString());
            map.put("info", info.toString());
            // Any Exception thrown while building or dispatching is swallowed, so a failed report
            // does not reach the caller.
            EventHub.EventHolder.dispatcher.dispatch(new JsonEventTask(map));
        } catch (Exception e) {
        }
    }

    /**
     * Only appId 1 stores content under tnc_config; any other id saves an empty map. A missing
     * netDepend throws inside the try, and the error is only printed.
     */
    public static void saveTncConfig(Context context, int appId, String content) {
        try {
            Map<String, String> map = new LinkedHashMap<>();
            switch (appId) {
                case 1:
                    map.put("tnc_config", content);
                    break;
                default:
                    break;
            }
            Logger.log("MultiProcessFileUtils", "saveData = " + content);
            getNetDepend().saveData(context, map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the value as a string and parses it as a long: the number 123 or the string 123 give
     * 123, while a missing key, a fraction such as 12.5 or non-numeric text fail to parse and give
     * 0, as does a null object.
     */
    public static long optLongFromJson(JSONObject json, String key) {
        if (json == null) {
            return 0;
        }
        Object obj = json.optString(key);
        try {
            return Long.valueOf(obj + "");
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static boolean isZeroOrOne(int i) {
        return i == 0 || i == 1;
    }

    /**
     * Deletes a file, or a directory tree depth-first: children first, then the directory itself,
     * because a non-empty directory cannot be deleted. Delete results are not checked, so entries
     * that cannot be deleted stay without any report.
     */
    public static void deleteRecursive(String dirPath) {
        File tempFile;
        File file = new File(dirPath);
        if (!file.exists()) {
            return;
        }
        if (file.isFile()) {
            file.delete();
            return;
        }
        String[] fileList = file.list();
        // list returns null when the directory cannot be read, and then nothing under it is
        // deleted.
        if (fileList == null) {
            return;
        }
        for (String name : fileList) {
            if (name != null) {
                String path;
                // Avoids a doubled separator when the given path already ends with one.
                if (dirPath.endsWith(File.separator)) {
                    path = TextBuilder.concat(dirPath, name);
                } else {
                    path = TextBuilder.appendAll(TextBuilder.builderOf(dirPath), File.separator, name);
                }
                tempFile = new File(path);
                if (tempFile.isFile()) {
                    tempFile.delete();
                }
                if (tempFile.isDirectory()) {
                    deleteRecursive(path);
                }
            }
        }
        file.delete();
    }

    /**
     * Clears the external cache tree; a null context or no external cache directory does nothing,
     * and errors are only printed.
     */
    public static void deleteExternalCache(Context context) {
        File externalCacheDir;
        if (context != null && (externalCacheDir = context.getExternalCacheDir()) != null) {
            try {
                deleteRecursive(externalCacheDir.getPath());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns a label only for an available Wi-Fi or mobile network; with no active network, an
     * unavailable one, any other type or a denied permission the result is null.
     */
    public static String getNetworkType(Context context) {
        NetworkInfo networkInfo;
        String str = null;
        try {
            networkInfo = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        } catch (SecurityException e) {
            logUnexpected(e);
            networkInfo = null;
        }

        if (networkInfo != null) {
            if (networkInfo.isAvailable()) {
                final int type = networkInfo.getType();
                switch (type) {
                    case ConnectivityManager.TYPE_WIFI:
                        return "";
                    case ConnectivityManager.TYPE_MOBILE:
                        // Mobile links are grouped into buckets by the telephony network type
                        // code, and unlisted codes take the default branch.
                        switch (((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getNetworkType()) {
                            case 1:
                            case 2:
                            case 4:
                            case 7:
                            case 11:
                            case 16:
                                return "";
                            case 3:
                            case 5:
                            case 6:
                            case 8:
                            case 9:
                            case 10:
                            case 12:
                            case 14:
                            case 15:
                            case 17:
                                return "";
                            case 13:
                            case 18:
                            case 19:
                                return "";
                            default:
                                return "";
                        }
                    default:
                        break;
                }
            }
        }
        return str;
    }

    public static String getManufacturer() {
        String str = "";
        String manufacturer = Build.MANUFACTURER;
        if (manufacturer == null) {
            return str;
        }
        return manufacturer.trim();
    }

    /**
     * Resolves once to a VAdNetSdk folder in the app cache directory and keeps its absolute path
     * in cacheDir; later calls return that path without using the context. A failure is reported,
     * and null is returned while cacheDir is still unset.
     */
    public static String getCacheDirectory(Context context) {
        String defaultDirName = "VAdNetSdk";
        try {
            if (TextUtils.isEmpty(cacheDir)) {
                File cacheDirectory = new File(context.getCacheDir(), defaultDirName);
                cacheDirectory.mkdirs();
                cacheDir = cacheDirectory.getAbsolutePath();
            }
        } catch (Throwable e) {
            ErrorReporter.report(e, "init adnetsdk default directory error ");
        }
        return cacheDir;
    }


    /**
     * Resolves the current process name once and caches it, first by matching this pid among the
     * running processes and then by reading /proc/<pid>/cmdline. If both fail, null is cached,
     * which the emptiness check treats as unset, so the next call tries again.
     */
    public static String getProcessName(Context context) {

        if (!TextUtils.isEmpty(processName)) {
            return processName;
        }

        try {
            int pid = android.os.Process.myPid();
            ActivityManager mActivityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            // getRunningAppProcesses can return null; the exception that loop then throws is
            // caught, and the file fallback runs.
            for (android.app.ActivityManager.RunningAppProcessInfo appProcess : mActivityManager.getRunningAppProcesses()) {
                if (appProcess.pid == pid) {
                    processName = appProcess.processName;
                    return processName;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // 使用兜底的方案
        String processNameByFile = null;
        BufferedReader cmdlineReader = null;
        try {
            int pidByFile = android.os.Process.myPid();
            // ISO-8859-1 maps each byte to one char, so the bytes are copied unchanged.
            cmdlineReader = new BufferedReader(new InputStreamReader(new FileInputStream("/proc/" + pidByFile + "/" + "cmdline"), "iso-8859-1"));
            int c = 0;
            StringBuilder processNameBuilder = new StringBuilder();
            // cmdline holds NUL-separated arguments; reading stops at the first NUL (0) or at end
            // of file (-1), which leaves only the process name.
            while ((c = cmdlineReader.read()) > 0) {
                processNameBuilder.append((char) c);
            }
            processNameByFile = processNameBuilder.toString();
        } catch (Throwable e) {
            // 读取异常，不用修改
        } finally {
            if (cmdlineReader != null) {
                try {
                    cmdlineReader.close();
                } catch (Exception e) {
                    // 不修改
                }
            }
        }
        processName = processNameByFile;
        return processName;
    }


    /**
     * A name that contains a colon belongs to a sub-process; otherwise the process is main only
     * when its name equals the package name, and an unknown name gives false.
     */
    public static boolean isMainProcess(Context context) {
        String processName = getProcessName(context);
        if (processName != null && processName.contains(":")) {
            return false;
        }
        return processName != null && processName.equals(context.getPackageName());
    }

    /**
     * Initializes networking with the main-process flag, then deactivates the cache manager in
     * push processes, and also in other sub-processes when disableInSubProcess is set. Only the
     * main process goes on to create the cache manager and register the activity tracker; a null
     * application skips the tracker.
     */
    public static void tryInitAdTTNet(Context context, Application application, boolean disableInSubProcess) {
        if (context == null) {
            throw new IllegalArgumentException("tryInitAdTTNet context is null");
        }
        NetInitializer.getInstance().init(context, isMainProcess(context));
        String currentProcess = getProcessName(context);
        boolean isPushProcess = currentProcess != null
                && (currentProcess.endsWith(":push") || currentProcess.endsWith(":pushservice"));
        // && binds tighter than ||, so push processes are released whatever disableInSubProcess
        // says.
        if (isPushProcess || !isMainProcess(context) && disableInSubProcess) {
            CacheManager.getInstance(context).release();
            CacheManager.getInstance(context).setActive(false);
        }
        if (!isMainProcess(context)) {
            return;
        }
        CacheManager.getInstance(context);
        if (application != null) {
            application.registerActivityLifecycleCallbacks(new ActivityTracker());
        }
    }

    public static void logDebug(String msg, Throwable throwable) {
        if (debugLogEnabled) {
            android.util.Log.d("", msg, throwable);
        }
    }

    /**
     * Runs the reflective setup on first use; if a lookup failed, its class field is null and no
     * view matches it.
     */
    public static boolean isDecorView(View v) {
        if (!SdkUtils.viewClassesReady) {
            SdkUtils.initViewClasses();
        }
        Class<?> cls = v.getClass();
        return cls == SdkUtils.decorViewClass || cls == SdkUtils.popupDecorViewClass;
    }

    /**
     * Depth-first search for the view whose menu item data is the same object as item (identity,
     * not equals). The data is read reflectively for the internal menu view class, or through the
     * support library class when ViewTypeChecks reports one; other views have none. Reflection
     * errors pass to the caller.
     */
    public static View findMenuItemView(View view, MenuItem item) throws IllegalAccessException, InvocationTargetException {
        Class<?> cls = view.getClass();
        Object itemData;
        if (cls == listMenuItemViewClass) {
            itemData = getItemDataMethod.invoke(view);
        } else if (ViewTypeChecks.isListMenuItemView(view)) {
            itemData = ((ListMenuItemView) view).getItemData();
        } else if (ViewTypeChecks.hasListMenuItemView && view instanceof ListMenuItemView) {
            itemData = ((ListMenuItemView) view).getItemData();
        } else {
            itemData = null;
        }
        if (itemData == item) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findMenuItemView(group.getChildAt(i), item);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }


    /**
     * Looks up framework internals by name in four separate blocks, so one failure does not stop
     * the others; each failure is logged and leaves its fields unchanged.
     */
    public static void initViewClasses() {
        if (viewClassesReady) {
            return;
        }

        final int sdkInt = Build.VERSION.SDK_INT;
        try {
            Class<?> wmgClass = Class.forName("android.view.WindowManagerGlobal");
            final int apiLevel = Build.VERSION.SDK_INT;
            viewsField = wmgClass.getDeclaredField("mViews");
            Field sdwmField = wmgClass.getDeclaredField("sDefaultWindowManager");
            viewsField.setAccessible(true);
            // Records how mViews is stored, so code that reads it knows whether to treat it as a
            // list or an array.
            if (viewsField.getType() == ArrayList.class) {
                viewsIsList = true;
            } else if (viewsField.getType() == View[].class) {
                viewsIsArray = true;
            }
            sdwmField.setAccessible(true);
            // sDefaultWindowManager is static, so the reflective get uses a null receiver.
            windowManagerInstance = sdwmField.get(null);
        } catch (NoSuchFieldException e) {
            logUnexpected(e);
        } catch (IllegalAccessException e) {
            logUnexpected(e);
        } catch (ClassNotFoundException e) {
            logUnexpected(e);
        }

        try {
            listMenuItemViewClass = Class.forName("com.android.internal.view.menu.ListMenuItemView");
            Class<?> itemViewClass = Class.forName("com.android.internal.view.menu.MenuView$ItemView");
            getItemDataMethod = itemViewClass.getDeclaredMethod("getItemData");
        } catch (ClassNotFoundException e) {
            logUnexpected(e);
        } catch (NoSuchMethodException e) {
            logUnexpected(e);
        }

        try {
            // The decor view class moved between framework packages. Below API 23 the policy.impl
            // name is used; from 23 on, the nested PhoneWindow class is tried first and the
            // standalone DecorView second.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                decorViewClass = Class.forName("com.android.internal.policy.impl.PhoneWindow$DecorView");
            } else {
                try {
                    decorViewClass = Class.forName("com.android.internal.policy.PhoneWindow$DecorView");
                } catch (ClassNotFoundException e) {
                    decorViewClass = Class.forName("com.android.internal.policy.DecorView");
                }
            }
        } catch (ClassNotFoundException e) {
            logUnexpected(e);
        }

        try {
            // The popup root class also changed its name at API 23.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                popupDecorViewClass = Class.forName("android.widget.PopupWindow$PopupDecorView");
            } else {
                popupDecorViewClass = Class.forName("android.widget.PopupWindow$PopupViewContainer");
            }
        } catch (ClassNotFoundException e) {
            logUnexpected(e);
        }
        // Set even after failures, so initialization is attempted only once.
        viewClassesReady = true;
    }


    public static void logUnexpected(Throwable throwable) {
        android.util.Log.e("", "U SHALL NOT PASS!", throwable);
    }

    /**
     * Builds a path that places view within its window, or returns null when the view or any
     * ancestor is ignored or no Activity is found in the context chain. Ancestors are collected
     * bottom-up, the root segment is chosen from the window type, and then segments are appended
     * while walking back down to the view. path replaces list positions with [-] and keeps the
     * positions in numberPath, so every row of a list shares one path.
     */
    public static ViewInfo buildViewInfo(View view) {
        if (ViewUtils.isIgnoredView(view)) {
            return null;
        }
        String customViewId = null;
        Context c = view.getContext();
        Activity activity = null;
        if (c instanceof ContextWrapper) {
            Context bc = c;
            // Unwraps ContextWrapper layers until an Activity appears; a base context that is not
            // a wrapper ends the search.
            while ((bc instanceof ContextWrapper)) {
                if (bc instanceof Activity) {
                    activity = (Activity) bc;
                    break;
                }
                bc = ((ContextWrapper) bc).getBaseContext();
            }
        }

        if (activity == null) {
            return null;
        }

        // viewPath holds the view at index 0 and its ancestors in order, with the top-most view
        // last.
        ArrayList<View> viewPath = new ArrayList<View>(8);
        ViewParent viewGroup = view.getParent();
        viewPath.add(view);
        while ((viewGroup instanceof ViewGroup)) {

            if (ViewUtils.isIgnoredView((View) viewGroup)) {
                // 存在一个为忽略view标识的元素，则整个事件忽略掉
                return null;
            }

            viewPath.add((ViewGroup) viewGroup);
            viewGroup = viewGroup.getParent();
        }

        int rootIndex = viewPath.size() - 1;
        View child = viewPath.get(rootIndex);
        initViewClasses();

        String path = null;
        ViewGroup.LayoutParams layoutParams = child.getLayoutParams();
        // Window types are checked in order: the plain application type first, then decor or popup
        // roots below the last application or sub-window type, then any system window. Layout
        // params that are not window params fall through to the class-based choice below.
        if (layoutParams instanceof WindowManager.LayoutParams) {
            final int type = ((WindowManager.LayoutParams) layoutParams).type;
            if (type == WindowManager.LayoutParams.TYPE_APPLICATION) {
                path = "";
            } else if (type < WindowManager.LayoutParams.LAST_APPLICATION_WINDOW
                    && child.getClass() == decorViewClass) {
                path = "";
            } else if (type < WindowManager.LayoutParams.LAST_SUB_WINDOW
                    && child.getClass() == popupDecorViewClass) {
                path = "";
            } else if (type < WindowManager.LayoutParams.LAST_SYSTEM_WINDOW) {
                path = "";
            }
        }
        if (path == null) {
            if (child.getClass() == decorViewClass) {
                path = "";
            } else if (child.getClass() == popupDecorViewClass) {
                path = "";
            } else {
                path = "";
            }
        }

        boolean update;
        // A root that is neither a decor view nor attached under another View gets its class name,
        // and its id if it has one, as the first segment.
        if (!isDecorView(child) && !(child.getParent() instanceof View)) {
            path = TextBuilder.builderWith(path, "/").append(ViewUtils.getViewClassName(child.getClass())).toString();
            String viewId = ViewUtils.getViewId(child, false);
            if (viewId != null) {
                // update records whether the root carries this tag; it is passed to getViewId for
                // later segments.
                update = child.getTag(84159242) != null;
                path = TextBuilder.concat3(path, "", viewId);
            } else {
                update = false;
            }
        } else {
            update = false;
        }

        ArrayList<String> numberPath;
        if (child instanceof ViewGroup) {
            ViewGroup parent = (ViewGroup) child;
            numberPath = null;
            String indexedPath = path;
            // Walks from just below the root down to the view itself; parent always holds the
            // element above the current one, so indexOfChild finds the child's slot.
            for (int i = rootIndex - 1; i >= 0; i--) {
                child = viewPath.get(i);

                // A custom view name tag resets the indexed segment and is appended to path as it
                // is.
                Object customViewName = child.getTag(R.id.tag_view_name);
                if (customViewName != null) {
                    indexedPath = TextBuilder.concatObject("", customViewName);
                    path = path + "/" + customViewName;
                } else {
                    String className = ViewUtils.getViewClassName(child.getClass());
                    int index = parent.indexOfChild(child);

                    // Index changes by parent type: pagers use the current page, AdapterViews add
                    // the first visible position (a row at slot 2 with first visible position 10
                    // gives 12), and RecyclerViews use the adapter position when it is not
                    // negative.
                    if (ViewTypeChecks.isViewPager(parent)) {
                        index = ((ViewPager) parent).getCurrentItem();
                    } else if (ViewTypeChecks.hasViewPagerV4 && parent instanceof android.support.v4.view.ViewPager) {
                        index = ((android.support.v4.view.ViewPager) parent).getCurrentItem();
                    } else if (parent instanceof AdapterView<?>) {
                        index += ((AdapterView<?>) parent).getFirstVisiblePosition();
                    } else if (ViewTypeChecks.isRecyclerView(parent) || ViewTypeChecks.isRecyclerV7(parent)
                            || (ViewTypeChecks.hasRecyclerV7 && ViewTypeChecks.recyclerV7Class.isAssignableFrom(parent.getClass()))) {
                        int adapterPosition = getChildAdapterPosition(child, parent);
                        if (adapterPosition >= 0) {
                            index = adapterPosition;
                        }
                    }

                    if (parent instanceof ExpandableListView) {
                        ExpandableListView elv = (ExpandableListView) parent;
                        // The flat index becomes a packed position; the null type means the row is
                        // a header or footer, not a group or child row.
                        long pos = elv.getExpandableListPosition(index);
                        if (ExpandableListView.getPackedPositionType(pos) == ExpandableListView.PACKED_POSITION_TYPE_NULL) {
                            if (index < elv.getHeaderViewsCount()) {
                                indexedPath = indexedPath + "" + index + "]/" + className + "[0]";
                                path = path + "" + index + "]/" + className + "[0]";
                            } else {
                                // A footer's index is counted from the first footer; for example
                                // count 20, 2 footers and index 19 give 1.
                                int cpos = index - (elv.getCount() - elv.getFooterViewsCount());
                                indexedPath = indexedPath + "" + cpos + "]/" + className + "[0]";
                                path = path + "" + cpos + "]/" + className + "[0]";
                            }
                        } else {
                            int gpos = ExpandableListView.getPackedPositionGroup(pos);
                            int cpos = ExpandableListView.getPackedPositionChild(pos);
                            // A child row adds its group and child positions to numberPath, a
                            // group row only its group position; path keeps just the class name,
                            // so rows share it.
                            if (cpos != -1) {
                                if (numberPath == null) {
                                    numberPath = new ArrayList<String>(4);
                                }
                                numberPath.add(String.valueOf(gpos));
                                numberPath.add(String.valueOf(cpos));
                                path = path + "" + className + "[0]";
                                indexedPath = indexedPath + "" + gpos + "" + cpos + "]/" + className + "[0]";
                            } else {
                                if (numberPath == null) {
                                    numberPath = new ArrayList<String>(4);
                                }
                                numberPath.add(String.valueOf(gpos));
                                path = path + "" + className + "[0]";
                                indexedPath = indexedPath + "" + gpos + "]/" + className + "[0]";
                            }
                        }
                    } else if (ViewUtils.isListLike(parent)) {
                        // A list tag on the parent can supply a custom id for the row; the index
                        // is first mapped through ViewUtils.getCurrentIndex.
                        Object tmp = parent.getTag(84159247);
                        if (tmp instanceof List) {
                            List arr = (List) tmp;
                            if (arr.size() > 0) {
                                index = ViewUtils.getCurrentIndex(arr, index);
                                customViewId = ViewUtils.sanitize((String) arr.get(index));
                            }
                        }
                        if (numberPath == null) {
                            numberPath = new ArrayList<String>(4);
                        }
                        numberPath.add(String.valueOf(index));
                        path = path + "/" + className + "[-]";
                        indexedPath = indexedPath + "/" + className + "[" + index + "]";
                    } else if (!ViewTypeChecks.isScrollView(parent)
                            && !(ViewTypeChecks.hasSwipeRefresh && parent instanceof SwipeRefreshLayout)) {
                        indexedPath = indexedPath + "/" + className + "[" + index + "]";
                        path = path + "/" + className + "[" + index + "]";
                    } else {
                        indexedPath = indexedPath + "/" + className + "[0]";
                        path = path + "/" + className + "[0]";
                    }

                    // A child id is appended when one exists, and update stays on for the rest of
                    // the walk once any node has the tag.
                    String viewId = ViewUtils.getViewId(child, update);
                    if (viewId != null) {
                        if (child.getTag(84159242) != null) {
                            update = true;
                        }
                        indexedPath = TextBuilder.concat3(indexedPath, "", viewId);
                        path = TextBuilder.concat3(path, "", viewId);
                    }
                }
                // Stops at the first node that is not a group; only the view itself, at index 0,
                // can be such a node, because every collected ancestor is a ViewGroup.
                if (!(child instanceof ViewGroup)) {
                    break;
                }
                parent = (ViewGroup) child;
            }
        } else {
            customViewId = null;
            numberPath = null;
        }

        PageInfo pageInfo;
        // A pending page takes priority over the default page; with neither, or with an empty page
        // name, the activity's simple class name is used.
        if (PageInfoHolder.pendingPage != null) {
            pageInfo = PageInfoHolder.pendingPage;
        } else if (PageInfoHolder.defaultPage == null) {
            pageInfo = null;
        } else {
            pageInfo = PageInfoHolder.defaultPage;
        }

        String name = pageInfo != null ? pageInfo.pageName : "";
        if (TextUtils.isEmpty(name)) {
            name = activity.getClass().getSimpleName();
        }
        final int width = view.getWidth();
        final int height = view.getHeight();
        // The reported point is the view's center in its own coordinates; for example 200 by 100
        // gives 100, 50.
        return new ViewInfo(name, path, width, height, width / 2, height / 2,
                ViewUtils.resolveViewId(view, customViewId), numberPath);
    }

    /**
     * Adapter position of child in an AndroidX, support v7 or other RecyclerView-like parent, or
     * -1 for anything else; buildViewInfo ignores negative values.
     */
    public static int getChildAdapterPosition(View child, ViewGroup parent) {
        if (ViewTypeChecks.isRecyclerView(parent)) {
            return ((RecyclerView) parent).getChildAdapterPosition(child);
        } else if (ViewTypeChecks.isRecyclerV7(parent)) {
            try {
                return ((android.support.v7.widget.RecyclerView) parent).getChildAdapterPosition(child);
            } catch (Throwable t) {
                //RecyclerView 版本比较低的时候没有getChildAdapterPosition
                return ((android.support.v7.widget.RecyclerView) parent).getChildPosition(child);
            }
        } else if (ViewTypeChecks.hasRecyclerV7) {
            return ViewTypeChecks.getAdapterPositionFallback(parent, child);
        }
        return -1;
    }

    /**
     * Returns null when eventName is empty; otherwise the event carries the data as a JSON string
     * and a timestamp parsed from text, which keeps its default when parsing fails, for example
     * for null or 12.5.
     */
    public static JsEvent buildJsEvent(String eventName, String timestamp, boolean en,
                                       JSONObject eventData) {
        JsEvent jsEvent = null;
        if (!TextUtils.isEmpty(eventName)) {
            jsEvent = new JsEvent(eventName, en, eventData == null ? null : eventData.toString());
            if (!TextUtils.isEmpty(eventName)) {
                try {
                    jsEvent.timestamp = Long.parseLong(timestamp);
                } catch (NumberFormatException e) {
                    logUnexpected(e);
                }
            }
        } else {
            if (debugLogEnabled) {
                logDebug("WebViewJsUtil no event name, ignore " + eventName, null);
            }
        }
        return jsEvent;
    }

    /**
     * Joins path and query with a question mark, or returns only the path when the query is null.
     */
    public static String buildUrl(RequestUrl request) {
        String path = request.getPath();
        String query = request.getQuery();
        return query != null ? path + "?" + query : path;
    }
}
