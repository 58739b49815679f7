/*
 * Butter Knife binding that assigns the required login button and the abc text view from the
 * layout to HomeActivity's fields, then nulls them on unbind. Clearing target first makes a second
 * unbind throw instead of repeating the work.
 */
package messenger.lite.messenger.messenger;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.login.widget.LoginButton;

public class HomeActivity_ViewBinding implements Unbinder {
  private HomeActivity target;

  public HomeActivity_ViewBinding(HomeActivity target, View source) {
    this.target = target;

    target.loginButton = Utils.findRequiredViewAsType(source, R.id.login_button, "field 'loginButton'", LoginButton.class);
    target.abc = Utils.findRequiredViewAsType(source, R.id.abc, "field 'abc'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.loginButton = null;
    target.abc = null;
  }
}
