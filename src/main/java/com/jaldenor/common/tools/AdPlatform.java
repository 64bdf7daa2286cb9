/*
 * Reports ad events to a fixed HTTPS endpoint. postEvent collects device and game values through
 * SdkUtils and signs them: it joins the filtered pairs with SignUtil.createLinkString, appends the
 * key from SdkUtils.getSignKey and hashes the result. It then copies the values into an
 * XoAdEventKey and serialises it to JSON. postAdPlatform hands that JSON to PostTask, which calls
 * sendPost off the main thread and logs the reply. postEvent reads the static Context that
 * getInstance stores, so getInstance should be called first.
 */
package com.jaldenor.common.tools;

import app.ad.SdkLogger;
import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;

import com.hm.util.xo.SignUtil;

import com.alibaba.fastjson.JSON;
import app.text.TextBuilder;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;

public class AdPlatform {
	/** Posts the event JSON off the main thread and logs the server reply. */
	private static class PostTask extends AsyncTask<String, Void, Void> {


        @Override
        public Void doInBackground(String... params) {
        	// The JSON must be passed as the first parameter; calling with no parameters makes
        	// params[0] throw.
        	String json=params[0];
        	SdkLogger.logDebug(TextBuilder.of("post=result:").append(sendPost(json)).append("==json:").append(json).toString());
            return null;
        }
    }
	private static final String address = "https://ad.example:9001/XoAdServer/xoAdEvent/subevent.do";

	/**
	 * Each byte becomes two lowercase hex digits, so the result is twice the array length, and an
	 * empty array gives an empty string.
	 */
	public static String byteArrayToHexString(byte[] b) {
		StringBuffer resultSb = new StringBuffer();
		for (int i = 0; i < b.length; i++) {
			resultSb.append(byteToHexString(b[i]));
		}
		return resultSb.toString();
	}

	public static String byteToHexString(byte b) {
		// Java bytes are signed, so a negative value is moved into 0..255 first; for example, -1
		// becomes 255, which gives d1 = 15 and d2 = 15, so the result is "ff".
		int n = b;
		if (n < 0)
			n += 256;
		int d1 = n / 16;
		int d2 = n % 16;
		return hexDigits[d1] + hexDigits[d2];
	}

	public static Context ctx=null;
	/**
	 * Every call refreshes ctx, but the shared instance is created only once. The application
	 * Context is kept rather than the Activity, so the static field never refers to an Activity.
	 */
	public static AdPlatform getInstance(Activity activity){
		ctx=activity.getApplicationContext();
		if(instance==null){
			instance=new AdPlatform();
		}
		return instance;
	}
	/**
	 * Hashes the UTF-8 bytes with MD5 and returns 32 lowercase hex characters. On any exception,
	 * including a null origin, it prints the stack trace and returns the empty string.
	 */
	public static String getMD5Str(String origin) {
		String resultString = "";
		try {
			MessageDigest md = MessageDigest.getInstance("MD5");
			resultString = byteArrayToHexString(
					md.digest(origin.getBytes("utf-8")));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return resultString;
	}

	public static AdPlatform instance=null;

	public static final String[] hexDigits = { "0", "1", "2", "3", "4", "5",
			"6", "7", "8", "9", "a", "b", "c", "d", "e", "f" };

	/**
	 * Returns at once; the post and its logging run later on an AsyncTask worker thread.
	 */
	public static void postAdPlatform(String json){
		new PostTask().execute(json);
	}
	/**
	 * This call blocks, and Android forbids network access on the main thread, so it is run
	 * through PostTask. It returns the reply body, or null when an exception is caught.
	 */
	public static String sendPost(String json) {
		HttpURLConnection connection = null;
		BufferedWriter writer = null;
		BufferedReader reader = null;
		try {
			URL url = new URL(address);
			connection = (HttpURLConnection) url.openConnection();
			connection.setDoOutput(true);
			connection.setRequestProperty("Content-Type", "application/json");
			connection.setRequestProperty("Accept", "application/json");
			connection.setRequestMethod("POST");
			connection.connect();

			OutputStream out = connection.getOutputStream();
			writer = new BufferedWriter(new OutputStreamWriter(out, "UTF-8"));
			writer.write(json);
			// Closing the writer flushes the JSON to the connection before the response is read.
			writer.close();
			out.close();

			// For a status of 400 or above, getInputStream throws IOException, so such replies end
			// in the catch and the method returns null.
			reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), "UTF-8"));
			StringBuilder result = new StringBuilder();
			String line = "";
			// readLine drops line breaks, so a reply with several lines comes back joined into one
			// line.
			while ((line = reader.readLine()) != null)
				result.append(line);
			reader.close();
			return result.toString();
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				if (writer != null) writer.close();
				if (reader != null) reader.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
			if (connection != null) connection.disconnect();
		}
		return null;
	}

	public void postEvent(String adType,String isShow,String userid,String platform){
		String createData=SdkUtils.getCreateData();
		XoAdEventKey event=new XoAdEventKey();
		Map<String,String> map=new HashMap<String,String>();
		map.put("gameid", SdkUtils.readGameId(ctx));
		map.put("channelid", SdkUtils.readChannel(ctx));
		// A null userid falls back to the MAC value, and the event below makes the same choice, so
		// the signed map and the posted object agree.
		map.put("userid", userid==null?SdkUtils.getMac(ctx):userid);
		map.put("adType", adType);
		map.put("isShow", isShow);
		map.put("mac", SdkUtils.getMac(ctx));
		map.put("model", SdkUtils.getModel());
		map.put("system", SdkUtils.getSystem());
		map.put("gameCode", SdkUtils.getGameCode(ctx));
		map.put("ext", SdkUtils.getExt(ctx));
		map.put("platform", platform);
		// The sign covers only the eleven values in the map; createData is set on the event but
		// left out of the map, so it is not part of the signed text.
		String sign=SignUtil.createLinkString(SignUtil.paraFilter(map), true, true);
		sign=SignUtil.getMD5Str(sign+SdkUtils.getSignKey(ctx));

		// Each value is read from SdkUtils a second time, so it matches the signed value only if
		// the lookup gives the same result on each call.
		event.setGameid(SdkUtils.readGameId(ctx));
		event.setChannelid(SdkUtils.readChannel(ctx));
		event.setUserid(userid==null?SdkUtils.getMac(ctx):userid);
		event.setAdType(adType);
		event.setIsShow(isShow);
		event.setMac(SdkUtils.getMac(ctx));
		event.setModel(SdkUtils.getModel());
		event.setSystem(SdkUtils.getSystem());
		event.setGameCode(SdkUtils.getGameCode(ctx));
		event.setExt(SdkUtils.getExt(ctx));
		event.setSign(sign);
		event.setPlatform(platform);
		event.setCreateData(createData);

		// id is never set here, so it stays null in the event.
		String obj=JSON.toJSONString(event);
		SdkLogger.logDebug("obj=" + obj);
		postAdPlatform(obj);
	}
}
