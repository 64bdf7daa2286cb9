/*
 * Encrypts a value with Crypto's default key and stores it as a one-entry map through
 * PrefsMapWriter, ignoring blank names, a null context and any failure; it locks on this class,
 * not on PrefsStore.
 */
package com.alipay.security.mobile.module.storage;

import android.content.Context;

import com.alipay.security.mobile.module.commons.StringChecks;
import com.alipay.security.mobile.module.commons.crypto.Crypto;

import java.util.HashMap;
import java.util.Map;

public final class PrefsWriter
{
  public static synchronized void saveEncrypted(Context context, String prefsName, String key, String value)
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
      return;
    }
    catch (Throwable e) {}
  }
}
