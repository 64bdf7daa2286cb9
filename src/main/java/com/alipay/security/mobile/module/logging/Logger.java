/*
 * Appends one line per call to a single log file whose directory, name and header are set by
 * config; until both name and header are non-blank, writeLines writes nothing. log and
 * logException wrap their text in a one-item list for writeLines, and every method synchronizes on
 * the class, so lines from different threads are not interleaved.
 */
package com.alipay.security.mobile.module.logging;

import com.alipay.security.mobile.module.commons.StringChecks;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class Logger
{
  public static String logDirPath;
  public static String logFileName;
  public static String logHeader;
  
  static
  {
    logDirPath = "";
    logFileName = "";
    logHeader = "";
  }
  
  public static synchronized void config(String dirPath, String fileName, String header)
  {
    logDirPath = dirPath;
    logFileName = fileName;
    logHeader = header;
  }
  
  public static synchronized void log(String message)
  {
    List<String> lines = new ArrayList<>();
    lines.add(message);
    writeLines(lines);
  }
  
  public static synchronized void logException(Throwable throwable)
  {
    List<String> lines = new ArrayList<>();
    String trace;
    if (throwable != null)
    {
      StringWriter stringWriter = new StringWriter();
      // The full stack trace, with its own line breaks, becomes the single entry of the written
      // line.
      throwable.printStackTrace(new PrintWriter(stringWriter));
      trace = stringWriter.toString();
    }
    else
    {
      // A null throwable still writes a line holding just the header and an empty entry.
      trace = "";
    }
    lines.add(trace);
    writeLines(lines);
  }
  
  public static synchronized void writeLines(List<String> lines)
  {
    if ((StringChecks.isBlank(logFileName)) || (StringChecks.isBlank(logHeader))) {
      return;
    }
    // The line is the header, then ", " and each entry in order, then a newline.
    StringBuffer buffer = new StringBuffer();
    buffer.append(logHeader);
    Iterator<String> iterator = lines.iterator();
    while (iterator.hasNext())
    {
      String line = iterator.next();
      buffer.append(", " + line);
    }
    buffer.append("\n");
    FileWriter writer = null;
    try
    {
      File dir = new File(logDirPath);
      // Missing directories and the file are created first, so the size check and the FileWriter
      // work on an existing file.
      if (!dir.exists()) {
        dir.mkdirs();
      }
      File file = new File(logDirPath, logFileName);
      if (!file.exists()) {
        file.createNewFile();
      }
      // append while the file stays within 51200 bytes, otherwise start it over
      // A 100-byte line on a 51150-byte file exceeds 51200, so the file is truncated and holds
      // just the new line.
      if (buffer.length() + file.length() <= 51200L) {
        writer = new FileWriter(file, true);
      } else {
        writer = new FileWriter(file);
      }
      writer.write(buffer.toString());
      writer.flush();
      writer.close();
    }
    catch (Exception e)
    {
      // Write failures are only printed; callers never see an exception.
      e.printStackTrace();
    }
    finally
    {
      if (writer != null) {
        try
        {
          writer.close();
        }
        catch (IOException e) {}
      }
    }
  }
}
