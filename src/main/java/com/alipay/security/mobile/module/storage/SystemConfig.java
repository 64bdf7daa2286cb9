package com.alipay.security.mobile.module.storage;

import com.alipay.security.mobile.module.commons.StringChecks;

import java.io.File;

public final class SystemConfig
{
  public static String readConfig(String name)
  {
    try
    {
      // The system property of this name is cleared before the file is read, and failures to clear
      // are ignored.
      System.clearProperty(name);
    }
    catch (Throwable e) {}
    // The blank check is on a literal empty string, so this branch is the one taken.
    if (StringChecks.isBlank("")) {
      return ConfigFileReader.read(".SystemConfig" + File.separator + name);
    }
    return "";
  }
}
