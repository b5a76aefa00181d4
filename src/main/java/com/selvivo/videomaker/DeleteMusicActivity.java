/*
 * Shows the tracks already copied into the app's music folder and deletes one after the user
 * confirms. getMusicList rebuilds the list from disk each time, treating every entry under
 * files/music as a track folder that holds audio.mp3. A confirmed delete removes the track's whole
 * folder, then re-reads the disk and installs a fresh adapter, so the list matches the folders
 * that remain.
 */
package com.selvivo.videomaker;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.selvivo.AppApplication;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import util.activity.BaseActivity;
import util.media.MediaAdapter;
import util.media.MediaModel;
import util.util.DialogUtil;
import util.util.FileUtil;

public class DeleteMusicActivity extends BaseActivity {
    private List<MediaModel> datas;
    protected ListView listView;
    private MediaAdapter mediaAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.delete_music);
        listView = findViewById(R.id.list);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                listItemClicked((MediaModel) mediaAdapter.getItem(position));
            }
        });
        afterViews();
    }

    protected void afterViews() {
        datas = getMusicList();
        mediaAdapter = new MediaAdapter(this, datas, "music://");
        listView.setAdapter(mediaAdapter);
    }

    protected void listItemClicked(MediaModel model) {
        deleteAudio(model);
    }

    private void deleteAudio(final MediaModel music) {
        DialogUtil.createDialog(this, "Delete", music.getDisplayName(), "Ok", "Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The model's path is the audio.mp3 file, so its parent is the track folder.
                // Deleting that folder also removes the icon and lets AddMusicActivity add the
                // track again.
                FileUtil.deleteDir(new File(music.getPath()).getParentFile());
                // The list is re-read from disk and a new adapter is set, rather than removing the
                // item from the old list.
                datas = getMusicList();
                mediaAdapter = new MediaAdapter(DeleteMusicActivity.this, datas, "music://");
                listView.setAdapter(mediaAdapter);
            }
        }, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).show();
    }

    /**
     * Each child of files/music becomes one entry named after its folder. Its size is the length
     * of audio.mp3, which File.length reports as 0 when that file is missing. If the workspace
     * does not exist, the list is empty.
     */
    public List<MediaModel> getMusicList() {
        List<MediaModel> list = new ArrayList<>();
        File musicWorkspace = new File(AppApplication.application().getFilesDir(), "music");
        if (musicWorkspace.exists()) {
            File[] musicDirs = musicWorkspace.listFiles();
            for (File musicFile : musicDirs) {
                File audioFile = new File(musicFile, "audio.mp3");
                list.add(new MediaModel(musicFile.getName(), audioFile.getAbsolutePath(), audioFile.length()));
            }
        }
        return list;
    }
}
