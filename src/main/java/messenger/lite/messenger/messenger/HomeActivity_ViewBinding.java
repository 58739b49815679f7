package messenger.lite.messenger.messenger;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.a.b;

import com.facebook.login.widget.LoginButton;

public class HomeActivity_ViewBinding implements Unbinder {
  private HomeActivity target;

  public HomeActivity_ViewBinding(HomeActivity target, View source) {
    this.target = target;

    target.loginButton = b.a(source, R.id.login_button, "field 'loginButton'", LoginButton.class);
    target.abc = b.a(source, R.id.abc, "field 'abc'", TextView.class);
  }
}
