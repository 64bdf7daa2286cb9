/*
 * Formats seven string fields as one comma-separated line prefixed with the current time, cutting
 * the last three fields to at most 20 characters.
 */
package com.alipay.security.mobile.module.logging;

import com.alipay.security.mobile.module.commons.StringChecks;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public final class LogRecord
{
  public String part1;
  public String part2;
  public String part3;
  public String part4;
  public String part5;
  public String part6;
  public String part7;
  
  public LogRecord(String part1, String part2, String part3, String part4, String part5, String part6, String part7)
  {
    this.part1 = part1;
    this.part2 = part2;
    this.part3 = part3;
    this.part4 = part4;
    this.part5 = part5;
    this.part6 = part6;
    this.part7 = part7;
  }
  
  @Override
  public final String toString()
  {
    // The timestamp is taken each time toString runs, not when the record is built, so two calls
    // on one record give different prefixes.
    SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmssSSS");
    StringBuffer buffer = new StringBuffer(format.format(Calendar.getInstance().getTime()));
    buffer.append("," + this.part1);
    buffer.append("," + this.part2);
    buffer.append("," + this.part3);
    buffer.append("," + this.part4);
    // the last three parts are cut to 20 characters
    String value;
    // Blank or shorter values pass through unchanged, and a null field is appended as the text
    // null; a 25-character value keeps its first 20 characters, and one of exactly 20 is kept
    // whole.
    if ((!StringChecks.isBlank(this.part5)) && (this.part5.length() >= 20)) {
      value = this.part5.substring(0, 20);
    } else {
      value = this.part5;
    }
    buffer.append("," + value);
    if ((!StringChecks.isBlank(this.part6)) && (this.part6.length() >= 20)) {
      value = this.part6.substring(0, 20);
    } else {
      value = this.part6;
    }
    buffer.append("," + value);
    if ((!StringChecks.isBlank(this.part7)) && (this.part7.length() >= 20)) {
      value = this.part7.substring(0, 20);
    } else {
      value = this.part7;
    }
    return buffer.append("," + value).toString();
  }
}
