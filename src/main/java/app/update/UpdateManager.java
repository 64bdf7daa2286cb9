/*
 * Downloads an update package and hands it to the system installer. showProgressDialog shows a
 * non-cancelable progress dialog and starts DownloadThread, which writes downloadUrl's body into
 * the app's files directory. The thread posts progress, completion (1) or failure (0) to
 * UpdateHandler, and completion triggers installApk. progress, cancelled and savePath are shared
 * between the download thread and the handler's thread. The static listener must be set before any
 * dialog button or message fires.
 */
package app.update;

import app.ad.SdkUtils;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.FileProvider;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;

import app.callback.UpdateListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * 描述: 版本管理类
 */
public class UpdateManager {

    public static UpdateListener listener;

    public Context context;
    public Dialog progressDialog;
    /*下载包安装路径*/
    public String savePath;
    public String fileName = "game_version.apk";

    public ProgressBar progressBar;
    /*进度值*/
    public int progress;
    /*是否取消更新*/
    public boolean cancelled = false;
    /*下载地址*/
    public String downloadUrl = "";

    /**
     * Created during construction, so it posts to that thread's looper. Build the manager on the
     * main thread, since the handler updates views.
     */
    public Handler handler = new UpdateHandler(this);
    public int version;

    public UpdateManager(Context context) {
        this.context = context;
    }

    /**
     * 显示下载对话框
     */
    final public void showProgressDialog(boolean isForce) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("正在更新");

        final LayoutInflater inflater = LayoutInflater.from(context);
        int resid = SdkUtils.getResourceId(context, "xo_red_soft_update", "layout");
        View v = inflater.inflate(resid, null);
        progressBar = (ProgressBar) v.findViewById(SdkUtils.getResourceId(context, "update_progress", "id"));
        builder.setView(v);

        // A forced update gets no cancel button, and setCancelable(false) blocks the back key, so
        // the download cannot be stopped.
        if (!isForce) {
            builder.setNegativeButton("取消", new CancelDownloadClickListener(this));
        }
        progressDialog = builder.create();
        progressDialog.setCancelable(false);
        progressDialog.show();

        // Started only after progressBar is assigned, because progress messages set it.
        new DownloadThread().start();
    }

    /**
     * 执行安装
     */
    public final void installApk() {
        File apkfile = new File(savePath, fileName);
        // Nothing happens when no package has been written yet.
        if (!apkfile.exists()) {
            return;
        }
        Intent i = new Intent(Intent.ACTION_VIEW);
        // startActivity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {//Android 7.0+
            i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);//授予读取权限
            String packageName = context.getPackageName();
            // The authority is the package name plus ".provider", e.g.
            // "com.example.game.provider". A FileProvider with that authority must be declared, or
            // getUriForFile throws.
            String authority = new StringBuilder(packageName).append(".provider").toString();
            i.setDataAndType(FileProvider.getUriForFile(context, authority, apkfile), "application/vnd.android.package-archive");
        } else {
            apkfile.setReadable(true, false); // the installer reads it from the app's own storage
            i.setDataAndType(Uri.fromFile(apkfile), "application/vnd.android.package-archive");
        }
        context.startActivity(i);
    }

    private class DownloadThread extends Thread {
        @Override
        public void run() {
            HttpURLConnection conn = null;
            InputStream is = null;
            FileOutputStream fos = null;
            try {
                // When external storage is not mounted, nothing is downloaded and no message is
                // sent; the dialog is still dismissed below.
                if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                    // the package is kept in the app's own storage, where no other app can replace it
                    String sdPath = context.getFilesDir() + "/";
                    savePath = sdPath + "download/";
                    URL url = new URL(downloadUrl);

                    //创建连接
                    conn = (HttpURLConnection) url.openConnection();
                    conn.connect();
                    // Total byte count used for the percentage; it is -1 when the server sends no
                    // length.
                    int length = conn.getContentLength();

                    //获取文件流
                    is = conn.getInputStream();
                    File file = new File(savePath);

                    //判断文件目录是否存在
                    if (!file.exists()) {
                        file.mkdir();
                    }

                    File apkFile = new File(savePath, fileName);
                    fos = new FileOutputStream(apkFile);
                    int count = 0;
                    byte[] buffer = new byte[1024];
                    int numread;
                    do {
                        numread = is.read(buffer);
                        count += numread;

                        //计算进度条位置
                        progress = (int) (((float) count / length) * 100);

                        //更新进度
                        Message m = new Message();
                        m.what = 2;
                        m.obj = version;
                        handler.sendMessage(m);

                        //下载完成
                        if (numread <= 0) {
                            handler.sendEmptyMessage(1);
                            break;
                        }
                        fos.write(buffer, 0, numread);
                    } while (!cancelled); //点击取消就停止下载

                    fos.close();
                    is.close();
                }
            } catch (MalformedURLException e) {
                e.printStackTrace();
                handler.sendEmptyMessage(0);
            } catch (IOException e) {
                e.printStackTrace();
                handler.sendEmptyMessage(0);
            } finally {
                try {
                    if (fos != null) fos.close();
                    if (is != null) is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (conn != null) conn.disconnect();
            }
            // Reached after success, cancel and IO failure alike, and this runs on the download
            // thread.
            progressDialog.dismiss();
        }

    }
}
