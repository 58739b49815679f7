/*
 * Butter Knife binding that looks up the required lock view by id and assigns it to the activity's
 * field, then clears that field on unbind. unbind works only once, because target is nulled before
 * the field and a second call throws.
 */
package messenger.lite.messenger.messenger;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nightonke.blurlockview.BlurLockView;

public class ChangePassCodeActivity_ViewBinding implements Unbinder {
  private ChangePassCodeActivity target;

  public ChangePassCodeActivity_ViewBinding(ChangePassCodeActivity target, View source) {
    this.target = target;

    target.blurLockView = Utils.findRequiredViewAsType(source, R.id.blur_lock_view, "field 'blurLockView'", BlurLockView.class);
  }

  @Override
  public void unbind() {
    ChangePassCodeActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.blurLockView = null;
  }
}
