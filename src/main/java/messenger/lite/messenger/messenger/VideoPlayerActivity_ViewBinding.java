/*
 * Assigns the VideoView with id video_view to VideoPlayerActivity.videoView on construction, and
 * nulls it in unbind(), which throws if the binding was already cleared.
 */
package messenger.lite.messenger.messenger;

import android.view.View;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class VideoPlayerActivity_ViewBinding implements Unbinder {
  private VideoPlayerActivity target;

  public VideoPlayerActivity_ViewBinding(VideoPlayerActivity target, View source) {
    this.target = target;

    target.videoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'videoView'", VideoView.class);
  }

  @Override
  public void unbind() {
    VideoPlayerActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Nulling target first turns a second unbind() into the exception above.
    this.target = null;

    target.videoView = null;
  }
}
