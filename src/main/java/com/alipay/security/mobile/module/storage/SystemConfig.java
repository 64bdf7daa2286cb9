package com.alipay.security.mobile.module.storage;

import com.alipay.security.mobile.module.commons.StringChecks;

import java.io.File;

public final class SystemConfig
{
  public static String readConfig(String name)
  {
    String value = "";
    try
    {
      // The system property of this name is read first, and failures to read it are ignored.
      value = System.getProperty(name);
    }
    catch (Throwable e) {}
    // The file is read only when the property is blank.
    if (StringChecks.isBlank(value)) {
      return ConfigFileReader.read(".SystemConfig" + File.separator + name);
    }
    return value;
  }
}
