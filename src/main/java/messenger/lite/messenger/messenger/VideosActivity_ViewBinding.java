/*
 * Binds VideosActivity's grid and empty-state text to their layout views and routes debounced
 * clicks on back_button to back(). unbind() detaches that listener, clears both fields, and throws
 * on a second call.
 */
package messenger.lite.messenger.messenger;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class VideosActivity_ViewBinding implements Unbinder {
  private VideosActivity target;

  private View backButton;

  public VideosActivity_ViewBinding(final VideosActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    target.noItems = Utils.findRequiredViewAsType(source, R.id.textNoItems, "field 'noItems'", TextView.class);
    View view;
    // The back button view is kept in a field only so unbind() can remove its listener; the
    // activity itself holds no reference to it.
    view = Utils.findRequiredView(source, R.id.back_button, "method 'back'");
    backButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    VideosActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.recyclerView = null;
    target.noItems = null;

    backButton.setOnClickListener(null);
    backButton = null;
  }
}
