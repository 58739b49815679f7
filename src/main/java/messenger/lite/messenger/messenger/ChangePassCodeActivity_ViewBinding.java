package messenger.lite.messenger.messenger;

import android.view.View;

import butterknife.Unbinder;
import butterknife.a.b;

import com.nightonke.blurlockview.BlurLockView;

public class ChangePassCodeActivity_ViewBinding implements Unbinder {
  private ChangePassCodeActivity target;

  public ChangePassCodeActivity_ViewBinding(ChangePassCodeActivity target, View source) {
    this.target = target;

    target.blurLockView = b.a(source, R.id.blur_lock_view, "field 'blurLockView'", BlurLockView.class);
  }
}
