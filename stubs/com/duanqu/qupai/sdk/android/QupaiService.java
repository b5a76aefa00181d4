// Stand-in for the Qupai recorder service (a camera recording and editing engine, not rebuilt
// here). It keeps the music list and the session, and starts the record page for result.
package com.duanqu.qupai.sdk.android;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.sdk.android.callback.FailureCallback;
import com.duanqu.qupai.engine.session.VideoSessionCreateInfo;

import java.util.ArrayList;
import java.util.List;

public class QupaiService {

    public static final String ACTION_RECORD = "com.duanqu.qupai.action.RECORD";
    public static final String EXTRA_SESSION = "session";

    public static class Music {
        public final int id;
        public final String name;
        public final String uri;

        Music(int id, String name, String uri) {
            this.id = id;
            this.name = name;
            this.uri = uri;
        }
    }

    private final List<Music> musics = new ArrayList<>();
    private Intent moreMusic;
    private VideoSessionCreateInfo session;

    public void hasMroeMusic(Intent intent) {
        moreMusic = intent;
    }

    public Intent getMoreMusic() {
        return moreMusic;
    }

    public void addMusic(int id, String name, String uri) {
        musics.add(new Music(id, name, uri));
    }

    public List<Music> getMusics() {
        return musics;
    }

    public void initRecord(VideoSessionCreateInfo info) {
        session = info;
    }

    public void showRecordPage(Activity activity, int requestCode, boolean showTip, FailureCallback callback) {
        if (session == null) {
            callback.onFailure(-1, "no record session");
            return;
        }
        Intent intent = new Intent(ACTION_RECORD);
        intent.putExtra(EXTRA_SESSION, session);
        activity.startActivityForResult(intent, requestCode);
    }
}
