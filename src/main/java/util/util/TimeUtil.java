/*
 * Formats a millisecond duration as a clock string. The String overload parses its text and
 * delegates, returning an empty string for empty or unparsable input.
 */
package util.util;

import android.text.TextUtils;

public final class TimeUtil {
	private TimeUtil() {
	}
	
	private final static long Second_long = 1000;
	private final static long Minute_long = Second_long * 60;
	private final static long Hour_long = Minute_long * 60;
	
	/**
	 * Hours appear unpadded and only when nonzero; minutes and seconds always have two digits. For
	 * example, 3725000 gives "1:02:05" and 65000 gives "01:05".
	 */
	public static String getTimeStr(long milliseconds) {
		String time;
		LogUtil.d("time:"+milliseconds);
		if(milliseconds<1){
			time = "";
		}else{
			StringBuilder strBuilder = new StringBuilder();
			int hour = (int) (milliseconds / Hour_long);
			int minute = (int) ((milliseconds / Minute_long) % 60);
			int second = (int) ((milliseconds / Second_long) % 60);
			// Durations of 1 to 999 ms would print 00:00, so they are rounded up to 00:01.
			if(milliseconds<Second_long){
				second = 1;
			}
			if(hour>0){
				strBuilder.append(hour);
				strBuilder.append(":");
			}
			if(minute<10){
				strBuilder.append(0);
			}
			strBuilder.append(minute);
			strBuilder.append(":");
			//补齐宽度为2，如秒时间为2，则补齐为02
			if(second<10){
				strBuilder.append(0);
			}
			strBuilder.append(second);
			time = strBuilder.toString();
		}
		return time;
	}

	public static String getTimeStr(String timeStr) {
		String time;
		if(TextUtils.isEmpty(timeStr)){
			time = "";
		}else{
			try {
				long milliseconds = Long.parseLong(timeStr);
				time = getTimeStr(milliseconds);
			} catch (Exception e) {
				LogUtil.e(e);
				time = "";
			}
		}
		return time;
	}
}
