package messenger.lite.messenger.messenger;

import android.view.View;

import butterknife.Unbinder;
import butterknife.a.b;

import com.nightonke.blurlockview.BlurLockView;

public class ConfirmPassCodeActivity_ViewBinding implements Unbinder {
  private ConfirmPassCodeActivity target;

  public ConfirmPassCodeActivity_ViewBinding(ConfirmPassCodeActivity target, View source) {
    this.target = target;

    target.blurLockView = b.a(source, R.id.blur_lock_view, "field 'blurLockView'", BlurLockView.class);
  }
}
