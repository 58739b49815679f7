/*
 * Wires RateDialog to its inflated layout. The constructor finds the rating bar and two buttons in
 * source, stores the bar on the dialog, and routes each button's clicks to rate() or later().
 * unbind() undoes all of this once and throws if called again.
 */
package messenger.lite.messenger.messenger;

import android.view.View;
import android.widget.RatingBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RateDialog_ViewBinding implements Unbinder {
  private RateDialog target;

  private View rateButton;
  private View laterButton;

  /**
   * The findRequired lookups throw when an id is missing from source, so the layout must contain
   * rating_bar, rate and rate_later.
   */
  public RateDialog_ViewBinding(final RateDialog target, View source) {
    this.target = target;

    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.rating_bar, "field 'ratingBar'", RatingBar.class);
    View view;
    view = Utils.findRequiredView(source, R.id.rate, "method 'rate'");
    rateButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View p0) {
        target.rate();
      }
    });
    view = Utils.findRequiredView(source, R.id.rate_later, "method 'later'");
    laterButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View p0) {
        target.later();
      }
    });
  }

  @Override
  public void unbind() {
    RateDialog target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // target is nulled before anything else, so a repeated unbind() stops at the guard above
    // instead of touching the already-cleared buttons.
    this.target = null;

    target.ratingBar = null;

    rateButton.setOnClickListener(null);
    rateButton = null;
    laterButton.setOnClickListener(null);
    laterButton = null;
  }
}
