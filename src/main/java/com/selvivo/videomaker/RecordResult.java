package com.selvivo.videomaker;

import android.content.Intent;

/**
 * The result the record page hands back: the recorded mp4, its thumbnails and its duration.
 */
public class RecordResult {

    public static final String RESULT_KEY_PATH = "qupai.edit.result.path";
    public static final String RESULT_KEY_THUMBNAIL = "qupai.edit.result.thumbnail";
    public static final String RESULT_KEY_DURATION = "qupai.edit.result.duration";

    private final Intent data;

    public RecordResult(Intent data) {
        this.data = data;
    }

    public String getPath() {
        return data.getStringExtra(RESULT_KEY_PATH);
    }

    public String[] getThumbnail() {
        return data.getStringArrayExtra(RESULT_KEY_THUMBNAIL);
    }

    /**
     * In seconds.
     */
    public long getDuration() {
        return data.getLongExtra(RESULT_KEY_DURATION, 0);
    }
}
