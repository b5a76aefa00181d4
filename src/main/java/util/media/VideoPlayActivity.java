/*
 * Plays the file whose path arrives in the launching intent. startActivity packs a MediaModel's
 * path under Extra_VideoPath, and onCreate reads it back, hands it to the VideoView and starts
 * playback at once.
 */
package util.media;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.VideoView;

import com.selvivo.videomaker.R;

/**
 * Plays one video.
 */
public class VideoPlayActivity extends Activity {

    /**
     * The same key is used by startActivity to write the path and by onCreate to read it.
     */
    public static final String Extra_VideoPath = "path";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.video_play);
        VideoView videoView = findViewById(R.id.video);
        videoView.setVideoPath(getIntent().getStringExtra(Extra_VideoPath));
        videoView.start();
    }

    public static void startActivity(Context context, MediaModel video) {
        Intent intent = new Intent(context, VideoPlayActivity.class);
        intent.putExtra(Extra_VideoPath, video.getPath());
        context.startActivity(intent);
    }
}
