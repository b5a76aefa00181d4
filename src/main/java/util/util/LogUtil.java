/*
 * Static logging hooks taking a tag, message or exception; each body is empty, so calls have no
 * effect.
 */
package util.util;

public class LogUtil {

	public static final String TAG = "EasyVideoMaker";

	public static void i(String log) {
	}

	public static void i(String tag, String log) {
	}

	public static void d(String log) {
	}

	public static void d(String tag, String log) {
	}

	public static void e(Exception e) {
	}

	public static void e(String tag, Exception e) {
	}

	public static void e(String tag, String log) {
	}

	public static void d(Exception e) {
	}
}
