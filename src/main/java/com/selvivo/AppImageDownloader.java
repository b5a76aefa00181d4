package com.selvivo;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaMetadataRetriever;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;

import com.nostra13.universalimageloader.core.download.BaseImageDownloader;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import util.media.VideoFileManager;
import util.util.DensityUtil;

public class AppImageDownloader extends BaseImageDownloader {

    public static final String PREFIX_MUSIC = "music://";
    public static final String PREFIX_VIDEO = "video://";
    public static final String PREFIX_VIDEO_BIG = "videoBig://";
    public static final String PREFIX_PACKAGE = "package://";

    /**
     * Width of the screen in pixels, used for both sides of videoBig thumbnails.
     */
    private final int screenWidth;

    private MediaMetadataRetriever retriever = new MediaMetadataRetriever();
    private PackageManager packageManager = null;

    public AppImageDownloader(Context context) {
        super(context);
        screenWidth = DensityUtil.getScreenWidth(context);
        packageManager = context.getPackageManager();
    }

    @Override
    public InputStream getStream(String imageUri, Object extra) throws IOException {
        InputStream stream = null;

        if (imageUri.startsWith(PREFIX_VIDEO)) {
            Bitmap bitmap = getVideoThumbnail(imageUri.substring(PREFIX_VIDEO.length()), 96, 96, MediaStore.Video.Thumbnails.MICRO_KIND);
            if (bitmap == null) {
                // A null bitmap means no frame could be decoded, so the load is reported as
                // failed.
                throw new IOException();
            }
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            // JPEG at quality 80 keeps thumbnails small; the bytes are served from memory.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, bos);
            stream = new ByteArrayInputStream(bos.toByteArray());
        } else if (imageUri.startsWith(PREFIX_VIDEO_BIG)) {
            String videoPath = imageUri.substring(PREFIX_VIDEO_BIG.length());
            File file = VideoFileManager.imageFileByVideoPath(videoPath);
            if (file.exists()) {
                stream = super.getStream("file://" + VideoFileManager.imagePathByVideoPath(videoPath), extra);
            } else {
                Bitmap bitmap = getVideoThumbnail(videoPath, screenWidth, screenWidth, MediaStore.Video.Thumbnails.FULL_SCREEN_KIND);
                if (bitmap == null) {
                    throw new IOException();
                }
                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, 80, bos);
                stream = new ByteArrayInputStream(bos.toByteArray());
            }
        } else if (imageUri.startsWith(PREFIX_MUSIC)) {
            // The one retriever is shared by the loader's threads, so one track is read at a time.
            synchronized (retriever) {
                try {
                    String path = imageUri.substring(PREFIX_MUSIC.length());
                    retriever.setDataSource(path);
                    byte[] pic = retriever.getEmbeddedPicture();
                    return new ByteArrayInputStream(pic);
                } catch (Exception e) {
                }
            }
            stream = super.getStream(imageUri, extra);
        } else if(imageUri.startsWith(PREFIX_PACKAGE)) {
            try {
                String packagename = imageUri.substring(PREFIX_PACKAGE.length());
                Drawable draw = packageManager.getApplicationIcon(packagename);
                // Only bitmap-backed icons can be compressed; other drawable types end in
                // IOException.
                if(draw instanceof BitmapDrawable) {
                    Bitmap bitmap = ((BitmapDrawable)draw).getBitmap();
                    ByteArrayOutputStream bos = new ByteArrayOutputStream();
                    // PNG is lossless and keeps the icon's transparency; the quality argument is
                    // ignored for it.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, bos);
                    return new ByteArrayInputStream(bos.toByteArray());
                } else {
                    throw new IOException();
                }
            } catch (Exception e) {
                // Every failure, including an unknown package name, is rethrown as a plain
                // IOException.
                throw new IOException();
            }
        } else {
            stream = super.getStream(imageUri, extra);
        }
        return stream;
    }

    // 获取视频缩略图, width和height参数指定生成图片的大小, kind表示缩略图的种类
    public static Bitmap getVideoThumbnail(String videoPath, int width, int height, int kind) {
        // ThumbnailUtils picks a frame; extractThumbnail then scales and centre-crops it to width
        // by height and recycles the source bitmap.
        Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(videoPath, kind);
        if (bitmap != null) {
            bitmap = ThumbnailUtils.extractThumbnail(bitmap, width, height, ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
        }
        return bitmap;
    }
}
