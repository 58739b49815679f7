/*
 * Binds PassCodeActivity's switch, change-passcode card and banner fields, and its four click
 * handlers, to views in source. Each clicked view is kept so that unbind can remove its listener.
 * unbind may be called once: it clears the target fields and detaches the listeners, and a
 * repeated call throws IllegalStateException.
 */
package messenger.lite.messenger.messenger;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.Switch;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;

/**
 * Holds the target plus one reference per clickable view, which unbind needs to detach the
 * listeners the constructor set.
 */
public class PassCodeActivity_ViewBinding implements Unbinder {
    private PassCodeActivity target;

    private View passcodeSwitchView;

    private View changePassCodeView;

    private View enablePassCodeView;

    private View backView;

    public PassCodeActivity_ViewBinding(final PassCodeActivity target, View source) {
        this.target = target;

        View view;
        // The switch and the change card are both fields and click targets. Each is looked up
        // once, cast for the field and kept raw for its listener.
        view = Utils.findRequiredView(source, R.id.passcode_switch, "field 'passcodeSwitch' and method 'passcode'");
        target.passcodeSwitch = Utils.castView(view, R.id.passcode_switch, "field 'passcodeSwitch'", Switch.class);
        passcodeSwitchView = view;
        // Each debounced listener forwards the click to a no-argument handler on the target,
        // ignoring rapid repeats.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.passcode();
            }
        });
        view = Utils.findRequiredView(source, R.id.change_passcode, "field 'changePassView' and method 'changePassCode'");
        target.changePassView = Utils.castView(view, R.id.change_passcode, "field 'changePassView'", CardView.class);
        changePassCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.changePassCode();
            }
        });
        // adView is a field only and gets no listener. A missing id, or a view that is not an
        // AdView, throws here.
        target.adView = Utils.findRequiredViewAsType(source, R.id.ad_view, "field 'adView'", AdView.class);
        // enable_passcode and back_button are bound for clicks only, so they have no target field.
        view = Utils.findRequiredView(source, R.id.enable_passcode, "method 'enablePassCode'");
        enablePassCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.enablePassCode();
            }
        });
        view = Utils.findRequiredView(source, R.id.back_button, "method 'back'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });
    }

    @Override
    public void unbind() {
        PassCodeActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before anything else makes a repeated unbind fail at the check above.
        this.target = null;

        target.passcodeSwitch = null;
        target.changePassView = null;
        target.adView = null;

        // Listeners are removed before the view references are dropped, since each listener holds
        // the activity through target.
        passcodeSwitchView.setOnClickListener(null);
        passcodeSwitchView = null;
        changePassCodeView.setOnClickListener(null);
        changePassCodeView = null;
        enablePassCodeView.setOnClickListener(null);
        enablePassCodeView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
