/*
 * Locates the folder where videos are kept, builds new timestamped .mp4 paths inside it, and lists
 * the .mp4 files there as MediaModel items, newest first. Every method goes through getVideosDir,
 * so new names and the query share one folder. The cover image path is derived from a video path
 * by adding a suffix.
 */
package util.media;

import android.os.Environment;

import com.selvivo.AppApplication;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;

/**
 * 视频文件管理器 <br>
 * 1.查询、新建视频 <br>
 *
 */
public class VideoFileManager {

    // 视频文件名称
    public static final String VIDEO_MAKER = "VideoMaker-";

    public static String getVideosDir() {

        File dir = null;

        // With external storage mounted, the public DCIM folder is used; otherwise a DCIM folder
        // under the app's internal files dir is used.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        } else {
            File filesDir = AppApplication.application().getFilesDir();
            dir = new File(filesDir, "DCIM");
        }

        dir.mkdirs();
        return dir.getAbsolutePath();
    }

    public static String newVideoFileName() {

        // Names have one-second resolution, so two calls within the same second return the same
        // path.
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd-HHmmss");
        return getVideosDir() + File.separator + VIDEO_MAKER + format.format(new Date()) + ".mp4";
    }

    public static String imagePathByVideoPath(String videoPath) {
        // The suffix is appended to the whole path, so ".../a.mp4" maps to ".../a.mp4.jpg".
        return videoPath + ".jpg";
    }

    public static File imageFileByVideoPath(String videoPath) {
        return new File(imagePathByVideoPath(videoPath));
    }

    public static ArrayList<MediaModel> queryVideos() {
        ArrayList<MediaModel> result = new ArrayList<MediaModel>();

        final String rootPath = getVideosDir();

        File rootPathFile = new File(rootPath);
        File[] files = null;
        if (rootPathFile.exists() && rootPathFile.isDirectory()) {
            files = rootPathFile.listFiles();
            if (files != null) {
                // 按修改时间倒序
                Arrays.sort(files, new Comparator<File>() {
                    @Override
                    public int compare(File lhs, File rhs) {
                        long lhsModified = lhs.lastModified();
                        long rhsModified = rhs.lastModified();
                        // Compares rather than subtracts the timestamps, so long overflow cannot
                        // flip the order; the larger lastModified sorts first.
                        return rhsModified > lhsModified ? 1 : (rhsModified < lhsModified ? -1 : 0);
                    }
                });
                // Only plain files directly in the folder whose names end in lowercase ".mp4" are
                // kept; subfolders are not searched.
                for (File file : files) {
                    // 过滤非视频文件
                    if (file.isFile() && file.getName().endsWith(".mp4"))
                        result.add(new MediaModel(file.getName(), file.getAbsolutePath(), file.length()));
                }
            }
        }
        return result;
    }

}
