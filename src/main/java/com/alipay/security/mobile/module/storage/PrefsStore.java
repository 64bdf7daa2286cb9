/*
 * Reads and writes single SharedPreferences entries encrypted with Crypto under its default key.
 * getValue returns null for a null context, blank names, a missing or blank stored value, or a
 * decryption failure; putValue encrypts the value and passes a one-entry map to PrefsMapWriter,
 * dropping any failure silently.
 */
package com.alipay.security.mobile.module.storage;

import android.content.Context;

import com.alipay.security.mobile.module.commons.StringChecks;
import com.alipay.security.mobile.module.commons.crypto.Crypto;

import java.util.HashMap;
import java.util.Map;

public class PrefsStore
{
  public static synchronized String getValue(Context context, String prefsName, String key)
  {
    String value = null;
    if ((context == null) || (StringChecks.isBlank(prefsName)) || (StringChecks.isBlank(key))) {
      return null;
    }
    try
    {
      // An absent key reads as an empty string, which the blank check then turns into null.
      String stored = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).getString(key, "");
      if (StringChecks.isBlank(stored)) {
        return null;
      }
      value = Crypto.decrypt(Crypto.defaultKey(), stored);
    }
    catch (Throwable e) {}
    return value;
  }
  
  public static synchronized void putValue(Context context, String prefsName, String key, String value)
  {
    if ((StringChecks.isBlank(prefsName)) || (StringChecks.isBlank(key)) || (context == null)) {
      return;
    }
    try
    {
      String encrypted = Crypto.encrypt(Crypto.defaultKey(), value);
      Map<String, String> values = new HashMap<>();
      values.put(key, encrypted);
      PrefsMapWriter.write(context, prefsName, values);
    }
    catch (Throwable e) {}
  }
}
