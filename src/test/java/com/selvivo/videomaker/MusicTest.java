/*
 * Robolectric tests of music handling. Folders under files/music become entries in the recorder
 * service's music list. AddMusicActivity copies a media-store track into its own folder and
 * registers it, and refuses a repeat add with a toast. DeleteMusicActivity removes a folder after
 * a confirmation dialog. The helpers build fixtures before initRecorder runs the app's start-up
 * work, so that start-up sees them.
 */
package com.selvivo.videomaker;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.ListView;

import com.alibaba.sdk.android.AlibabaSDK;
import com.duanqu.qupai.sdk.android.QupaiService;
import com.google.common.io.ByteStreams;
import com.google.common.io.Files;
import com.selvivo.AppApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import util.util.FileUtil;

@RunWith(RobolectricTestRunner.class)
public class MusicTest {

    /**
     * mkdirs also creates the parent music folder, and calling it again for an existing name just
     * returns the File, which the tests use to look a folder up.
     */
    static File musicDir(String name) {
        File dir = new File(RuntimeEnvironment.getApplication().getFilesDir(), "music/" + name);
        dir.mkdirs();
        return dir;
    }

    static QupaiService initRecorder() {
        // Runs the app's queued start-up work, after which the recording service can be fetched.
        ShadowLooper.runUiThreadTasksIncludingDelayedTasks();
        return AlibabaSDK.getService(QupaiService.class);
    }

    /** A track in the media store and its file; returns the file. */
    static File track(String name, byte[] content) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
        values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/mpeg");
        // Only a relative path is given, so the store picks the file location; the DATA column
        // read back below says where to write the bytes.
        values.put(MediaStore.MediaColumns.RELATIVE_PATH, "Music");
        values.put(MediaStore.Audio.AudioColumns.IS_MUSIC, 1);
        Uri uri = app.getContentResolver().insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values);
        Cursor cursor = app.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null);
        cursor.moveToFirst();
        File file = new File(cursor.getString(0));
        cursor.close();
        // The parent folders are created first so that Files.write can open the file.
        file.getParentFile().mkdirs();
        Files.write(content, file);
        return file;
    }

    @Test
    public void startRegistersMoreMusicAndTracks() {
        musicDir("a");
        musicDir("b");
        QupaiService service = initRecorder();
        assertEquals(AddMusicActivity.class.getName(), service.getMoreMusic().getComponent().getClassName());
        List<QupaiService.Music> musics = service.getMusics();
        // Two folders plus the asset tracks; the folder entries come first, numbered from 0.
        assertEquals(2 + AppApplication.ASSET_MUSIC_COUNT, musics.size());
        Set<String> uris = new HashSet<>();
        for (int i = 0; i < 2; i++) {
            assertEquals(i, musics.get(i).id);
            assertEquals("file://" + musicDir(musics.get(i).name).getAbsolutePath(), musics.get(i).uri);
            uris.add(musics.get(i).name);
        }
        // Names are compared as a set, so the test does not depend on folder order.
        assertEquals(Set.of("a", "b"), uris);
    }

    @Test
    public void addMusicCopiesRegistersAndCloses() throws Exception {
        track("song.mp3", new byte[]{1, 2, 3});
        musicDir("old");
        QupaiService service = initRecorder();
        AddMusicActivity activity = Robolectric.buildActivity(AddMusicActivity.class, service.getMoreMusic()).setup().get();
        assertEquals(1, activity.listView.getCount());
        // Clicking the only row copies the track and registers it.
        activity.listView.performItemClick(null, 0, 0);

        File dir = musicDir("song.mp3");
        // The track is stored as audio.mp3 in a folder named after its display name, and the raw
        // music resource is copied beside it as the icon.
        assertArrayEquals(new byte[]{1, 2, 3}, Files.toByteArray(new File(dir, "audio.mp3")));
        assertArrayEquals(ByteStreams.toByteArray(activity.getResources().openRawResource(R.raw.music)),
                Files.toByteArray(new File(dir, "icon_without_name.png")));
        QupaiService.Music added = service.getMusics().get(service.getMusics().size() - 1);
        // The new id is expected to follow the one old folder and the asset tracks.
        assertEquals(1 + AppApplication.ASSET_MUSIC_COUNT, added.id);
        assertEquals("song.mp3", added.name);
        assertEquals("file://" + dir.getAbsolutePath(), added.uri);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void addAfterDeleteGetsUnusedId() throws Exception {
        track("a.mp3", new byte[]{1});
        track("b.mp3", new byte[]{2});
        QupaiService service = initRecorder();
        for (int i = 0; i < 2; i++) {
            // Each round opens a fresh add screen, adds row i, then deletes from disk the folder
            // of the music just added.
            Robolectric.buildActivity(AddMusicActivity.class, service.getMoreMusic()).setup().get().listView.performItemClick(null, i, 0);
            FileUtil.deleteDir(musicDir(service.getMusics().get(service.getMusics().size() - 1).name));
        }
        // Every registered id must be distinct, so the second add cannot reuse an id still in the
        // list.
        assertEquals(service.getMusics().size(), service.getMusics().stream().map(music -> music.id).distinct().count());
    }

    @Test
    public void addingSameTrackTwiceShowsToast() throws Exception {
        track("song.mp3", new byte[]{1});
        // The folder already exists before start-up, so the track counts as already added.
        File dir = musicDir("song.mp3");
        QupaiService service = initRecorder();
        int registered = service.getMusics().size();
        AddMusicActivity activity = Robolectric.buildActivity(AddMusicActivity.class, service.getMoreMusic()).setup().get();
        activity.listView.performItemClick(null, 0, 0);
        assertEquals(activity.getString(R.string.added_already), ShadowToast.getTextOfLatestToast());
        // A refused add copies no file, registers nothing and leaves the screen open.
        assertFalse(new File(dir, "audio.mp3").exists());
        assertEquals(registered, service.getMusics().size());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void deleteMusicAsksThenRemovesFolder() throws Exception {
        // Writes 2048 zero bytes, which MediaModel.getSize shows below as 2048 / 1024 = 2.0 KB.
        Files.write(new byte[2048], new File(musicDir("a"), "audio.mp3"));
        // Built without the more-music intent; the delete button then starts DeleteMusicActivity,
        // whose intent is replayed to build that screen.
        AddMusicActivity add = Robolectric.buildActivity(AddMusicActivity.class).setup().get();
        add.findViewById(R.id.delete).performClick();
        DeleteMusicActivity activity = Robolectric.buildActivity(DeleteMusicActivity.class,
                shadowOf(add).getNextStartedActivity()).setup().get();
        ListView list = activity.listView;
        assertEquals(1, list.getCount());
        assertEquals("2.0 KB", MyVideosActivityTest.text(list.getAdapter().getView(0, null, list), R.id.detail));

        list.performItemClick(null, 0, 0);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Delete", shadowOf(dialog).getTitle().toString());
        assertEquals("a", shadowOf(dialog).getMessage().toString());
        // The negative button cancels, so the folder and its row stay.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // Drains pending main-looper work so that the dismissal and any follow-up apply before the
        // asserts.
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
        assertTrue(musicDir("a").exists());
        assertEquals(1, activity.listView.getCount());

        list.performItemClick(null, 0, 0);
        // Confirming removes music/a, and the list refreshes to empty.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(new File(activity.getFilesDir(), "music/a").exists());
        assertEquals(0, activity.listView.getCount());
    }
}
