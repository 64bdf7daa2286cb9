/*
 * Runnable that calls LogCleaner.deleteOldLogs on the thread that runs it and passes any exception
 * to Logger.logException instead of letting it escape.
 */
package com.alipay.security.mobile.module.logging;

public final class LogCleanerTask
  implements Runnable
{
  public final LogCleaner cleaner;
  
  public LogCleanerTask(LogCleaner cleaner)
  {
    this.cleaner = cleaner;
  }
  
  @Override
  public final void run()
  {
    try
    {
      this.cleaner.deleteOldLogs();
      return;
    }
    catch (Exception e)
    {
      Logger.logException(e);
    }
  }
}
