/*
 * Plays, in the layout's VideoView, the video whose location arrives as the "VIDEO" string extra
 * on the intent.
 */
package messenger.lite.messenger.messenger;

import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.ButterKnife;

public class VideoPlayerActivity extends AppCompatActivity {

    @BindView(R.id.video_view)
    VideoView videoView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_player);
        ButterKnife.bind(this);

        String videoUrl = getIntent().getStringExtra("VIDEO");
        if(videoUrl != null) {
            // Uri.parse accepts a plain path as well as a URI with a scheme. VideosAdapter passes
            // a bare file path here.
            Uri videoUri = Uri.parse(videoUrl);
            videoView.setVideoURI(videoUri);
        }

        videoView.start();
    }

}
