/*
 * Fills one grid row's holder with its thumbnail ImageView and its clickable RelativeLayout from
 * the row view, and clears both in unbind(), which throws if called again.
 */
package messenger.lite.messenger.messenger;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class VideosAdapter$VideosHolder_ViewBinding implements Unbinder {
  private VideosAdapter.VideosHolder target;

  public VideosAdapter$VideosHolder_ViewBinding(VideosAdapter.VideosHolder target, View source) {
    this.target = target;

    // Both ids must exist in the adapter_videos row layout, otherwise construction throws and no
    // holder is created.
    target.thumbNail = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'thumbNail'", ImageView.class);
    target.play = Utils.findRequiredViewAsType(source, R.id.rl_select, "field 'play'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    VideosAdapter.VideosHolder target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.thumbNail = null;
    target.play = null;
  }
}
