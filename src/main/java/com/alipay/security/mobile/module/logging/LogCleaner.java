/*
 * Trims a log directory. deleteOldLogs sorts the file names, uploads the newest log that is not
 * today's as an error JSON report through the LogUploader, then deletes files starting from the
 * oldest. It is synchronized on the instance, so the direct call in cleanUp and the thread started
 * by startAsync through LogCleanerTask never run it at the same time on one cleaner.
 */
package com.alipay.security.mobile.module.logging;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import com.alipay.security.mobile.module.commons.LogFileReader;
import com.alipay.security.mobile.module.http.v2.LogUploader;

import org.json.JSONException;
import org.json.JSONObject;

public final class LogCleaner
{
  public File logDir = null;
  public LogUploader uploader = null;
  
  public LogCleaner(String path, LogUploader uploader)
  {
    this.logDir = new File(path);
    this.uploader = uploader;
  }
  
  /**
   * Wraps the text as {"type":"id","error":...}; if building the JSON throws, an empty string is
   * returned.
   */
  public static String toErrorJson(String error)
  {
    JSONObject json = new JSONObject();
    try
    {
      json.put("type", "id");
      json.put("error", error);
      return json.toString();
    }
    catch (Exception e) {}
    return "";
  }
  
  public static void cleanUp(LogCleaner cleaner)
    throws JSONException
  {
    cleaner.deleteOldLogs();
  }
  
  private void startAsync()
  {
    new Thread(new LogCleanerTask(this)).start();
  }
  
  public final synchronized void deleteOldLogs()
    throws JSONException
  {
    if ((this.logDir == null) || (!this.logDir.exists()) || (!this.logDir.isDirectory()) || (this.logDir.list().length == 0)) {
      return;
    }
    List<String> names = new ArrayList<>();
    String[] files = this.logDir.list();
    int i = 0;
    while (i < files.length)
    {
      names.add(files[i]);
      i += 1;
    }
    // Names sort lexically, so files named yyyyMMdd.log run from oldest to newest and the last
    // name is the newest.
    Collections.sort(names);
    String target = names.get(names.size() - 1);
    int count = names.size();
    Date now = Calendar.getInstance().getTime();
    // today's log is left alone; the newest older one is uploaded instead
    if (target.equals(new SimpleDateFormat("yyyyMMdd").format(now) + ".log"))
    {
      if (names.size() < 2) {
        return;
      }
      target = names.get(names.size() - 2);
      count--;
    }
    String report = toErrorJson(LogFileReader.read(this.logDir.getAbsolutePath(), target));
    // a log that failed to upload is kept
    if (!this.uploader.upload(report)) {
      count--;
    }
    // Deletes the first count names. With three files ending in today's log, count is 2, so both
    // older files go after a successful upload and only the oldest if the upload failed; today's
    // file is never in that range.
    i = 0;
    while (i < count)
    {
      new File(this.logDir, names.get(i)).delete();
      i += 1;
    }
  }
}
