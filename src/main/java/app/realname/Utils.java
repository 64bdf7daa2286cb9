package app.realname;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class Utils {
	public static ProgressDialog progressDialog;
	static Handler handler=new Handler();
	static final DismissDialogTask dismissDialogTask = new DismissDialogTask();
	public static String getAndroidId(Context context){
		return android.provider.Settings.System.getString(context.getContentResolver(),
                android.provider.Settings.Secure.ANDROID_ID);
	}
	public static int parseIntOrZero(String s){
		if(s==null)
		return 0;
		try{
			return Integer.parseInt(s);
		}catch(Exception e){
		return 0;	
		}
	}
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
	public static String getYesterdayDate(){
        java.text.DateFormat format = new java.text.SimpleDateFormat("yyyyMMdd");
        Date d = new Date();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(d);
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
        String gameId = null;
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
        gameId = sb.toString();
        return gameId;
    }
    public static int getResourceId(Context context, String name, String type){
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }
    /**
     * 判断字符串是否为空的方法
     */
    public  static boolean isEmpty(String str){
        if (str == null || str.length() <= 0) {
            return true;
        } else {
            return  false;
        }
    }

}
