package messenger.lite.messenger.messenger;

import android.view.View;
import android.widget.Switch;

import butterknife.Unbinder;
import butterknife.a.a_2;
import butterknife.a.b;

public class ConsentDialog_ViewBinding implements Unbinder {
  private ConsentDialog target;

  private View submitView;

  public ConsentDialog_ViewBinding(final ConsentDialog target, View source) {
    this.target = target;

    View view;
    target.adMob = b.a(source, R.id.switch_admob, "field 'adMob'", Switch.class);
    target.fabric = b.a(source, R.id.switch_fabric, "field 'fabric'", Switch.class);
    target.firebase = b.a(source, R.id.switch_firebase, "field 'firebase'", Switch.class);
    view = b.a(source, R.id.submit, "method 'submit'");
    submitView = view;
    view.setOnClickListener(new a_2() {
      @Override
      public final void a() {
        target.submit();
      }
    });
  }
}
