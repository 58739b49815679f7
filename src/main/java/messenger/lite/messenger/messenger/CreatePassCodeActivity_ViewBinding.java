package messenger.lite.messenger.messenger;

import android.view.View;

import butterknife.Unbinder;
import butterknife.a.b;

import com.nightonke.blurlockview.BlurLockView;

public class CreatePassCodeActivity_ViewBinding implements Unbinder {
  private CreatePassCodeActivity target;

  public CreatePassCodeActivity_ViewBinding(CreatePassCodeActivity target, View source) {
    this.target = target;

    target.blurLockView = b.a(source, R.id.blur_lock_view, "field 'blurLockView'", BlurLockView.class);
  }
}
