package util.util;

import java.io.File;

public final class FileUtil {
	private FileUtil() {
	}

	/**
	 * Deletes the folder and everything inside it. A plain file is deleted too.
	 */
	public static boolean deleteDir(File dir) {
		File[] children = dir.listFiles();
		if (children != null) {
			for (File child : children) {
				deleteDir(child);
			}
		}
		return dir.delete();
	}
}
