package app.realname;

public class LogUtil {
	public static boolean islog=true;
	public static void log(String log){
		if(islog){
			if(!Utils.isEmpty(log))
				android.util.Log.v("ixneNex",log);
			else
				android.util.Log.v("ixneNex","log is null");
		}
		
	}
}
