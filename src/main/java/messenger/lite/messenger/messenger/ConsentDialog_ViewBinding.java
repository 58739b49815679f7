/*
 * Butter Knife binding for ConsentDialog. It binds the three switches by id into the dialog's
 * fields and routes clicks on the submit view to submit. unbind nulls those fields and detaches
 * the listener, and it can run only once because target is cleared first.
 */
package messenger.lite.messenger.messenger;

import android.view.View;
import android.widget.Switch;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ConsentDialog_ViewBinding implements Unbinder {
  private ConsentDialog target;

  /**
   * Held so unbind can remove the click listener from it.
   */
  private View submitView;

  public ConsentDialog_ViewBinding(final ConsentDialog target, View source) {
    this.target = target;

    View view;
    target.adMob = Utils.findRequiredViewAsType(source, R.id.switch_admob, "field 'adMob'", Switch.class);
    target.fabric = Utils.findRequiredViewAsType(source, R.id.switch_fabric, "field 'fabric'", Switch.class);
    target.firebase = Utils.findRequiredViewAsType(source, R.id.switch_firebase, "field 'firebase'", Switch.class);
    view = Utils.findRequiredView(source, R.id.submit, "method 'submit'");
    submitView = view;
    // DebouncingOnClickListener ignores a click that arrives before the next frame after one it
    // just handled, so a double tap does not run submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View p0) {
        target.submit();
      }
    });
  }

  @Override
  public void unbind() {
    ConsentDialog target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.adMob = null;
    target.fabric = null;
    target.firebase = null;

    submitView.setOnClickListener(null);
    submitView = null;
  }
}
