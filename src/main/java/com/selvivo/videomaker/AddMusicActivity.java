/*
 * Lists the device's music tracks and, when one is tapped, copies it into a folder of its own
 * under the app's files directory and registers that folder with QupaiService as a background
 * track. onCreate wires list clicks to listItemClicked, then afterViews fills the adapter from
 * MediaUtils.queryMusics. addAudio creates a folder named after the track, copies the audio in as
 * audio.mp3, writes an icon with writeMusicIcon, then calls addMusic with an id taken from
 * AppApplication.MUSIC_COUNT. DeleteMusicActivity reads and removes folders with this same layout.
 */
package com.selvivo.videomaker;

import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.alibaba.sdk.android.AlibabaSDK;
import com.duanqu.qupai.sdk.android.QupaiService;
import com.google.common.io.Files;
import com.selvivo.AppApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

import util.activity.BaseActivity;
import util.media.MediaAdapter;
import util.media.MediaModel;
import util.media.MediaUtils;
import util.util.FileUtil;

public class AddMusicActivity extends BaseActivity {
    protected ListView listView;
    private MediaAdapter mediaAdapter;
    private List<MediaModel> musics;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_music);
        listView = findViewById(R.id.list);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The item at the clicked position is cast to MediaModel; the adapter it comes
                // from is created in afterViews.
                listItemClicked((MediaModel) mediaAdapter.getItem(position));
            }
        });
        afterViews();
    }

    protected void afterViews() {
        mediaAdapter = new MediaAdapter(this, null, "music://");
        listView.setAdapter(mediaAdapter);
        musics = MediaUtils.queryMusics(this);
        mediaAdapter.setDatas(musics);
    }

    /**
     * Opens the screen that removes tracks previously added from here.
     */
    public void deleteClicked(View view) {
        startActivity(new Intent(this, DeleteMusicActivity.class));
    }

    protected void listItemClicked(MediaModel mediaModel) {
        // If the SDK gives back no QupaiService, the tap does nothing and no message is shown.
        QupaiService qupaiService = AlibabaSDK.getService(QupaiService.class);
        if (qupaiService != null) {
            addAudio(qupaiService, mediaModel);
        }
    }

    private void addAudio(QupaiService qupaiService, MediaModel music) {
        File musicDir = null;
        try {
            File musicWorkspace = new File(AppApplication.application().getFilesDir(), "music");
            if (!musicWorkspace.exists()) {
                musicWorkspace.mkdir();
            }
            // The folder is named after the track's display name, so a second track with the same
            // display name is reported as already added.
            musicDir = new File(musicWorkspace, music.getDisplayName());
            if (musicDir.exists()) {
                Toast.makeText(getApplicationContext(), R.string.added_already, Toast.LENGTH_LONG).show();
            } else {
                musicDir.mkdir();
                // The fixed name audio.mp3 is what DeleteMusicActivity.getMusicList looks for
                // inside each folder.
                Files.copy(new File(music.getPath()), new File(musicDir, "audio.mp3"));
                writeMusicIcon(music, musicDir);
                // The id is the next one after every music registered so far, deleted ones
                // included. The URI points at the folder, not at audio.mp3.
                qupaiService.addMusic(AppApplication.MUSIC_COUNT++, music.getDisplayName(), "file://" + musicDir.getAbsolutePath());
                // Closes the picker only after a successful add; on an exception the trace is
                // printed, the half-made folder is removed and the list stays open.
                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Removing the partly built folder lets a later tap retry instead of landing in the
            // already-added branch.
            FileUtil.deleteDir(musicDir);
        }
    }

    /**
     * Stores the track's embedded cover art as icon_without_name.png in the track folder. Any
     * exception falls back to the bundled default icon, and that includes a track with no picture,
     * because Files.write rejects a null array.
     */
    private void writeMusicIcon(MediaModel music, File musicDir) {
        String iconName = "icon_without_name.png";
        File iconFile = new File(musicDir, iconName);
        try {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            retriever.setDataSource(music.getPath());
            byte[] embedPic = retriever.getEmbeddedPicture();
            retriever.release();
            Files.write(embedPic, iconFile);
        } catch (Exception e) {
            writeDefaultIcon(iconFile);
        }
    }

    /**
     * Copies the raw music resource to f in 1 KB chunks; any failure is ignored, and the folder is
     * then left without an icon.
     */
    private void writeDefaultIcon(File f) {
        try {
            InputStream inputStream = getResources().openRawResource(R.raw.music);
            OutputStream out = new FileOutputStream(f);
            byte buf[] = new byte[1024];
            int len;
            while ((len = inputStream.read(buf)) > 0)
                out.write(buf, 0, len);
            out.close();
            inputStream.close();
        } catch (Exception e2) {

        }
    }
}
