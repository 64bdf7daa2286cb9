/*
 * Debug logging behind one static switch that starts on; setDebug turns both log methods on or off
 * for every later call.
 */
package app.ad;

public class SdkLogger {
	public static boolean debugEnabled=true;
	public static void logDebug(String log){
		if(debugEnabled){
			if(!SdkUtils.isEmpty(log))
				android.util.Log.v("ixneNex",log);
			else
				android.util.Log.v("ixneNex","log is null");
		}
		
	}
	public static void logWithTag(String tag, String log){
		// String.valueOf turns a null message into the text "null".
		if(debugEnabled) android.util.Log.v(tag, String.valueOf(log));
	}
	public static void setDebug(boolean debug){
		debugEnabled = debug;
	}
}
