/*
 * Dialog that shows three consent switches and records the answers when submit is tapped. The
 * first switch decides which Cuebiq SDK call runs and whether "personalised" is set to false. The
 * other two are saved as booleans in the preferences from PrefsHelper, and "consent_showed" marks
 * the dialog as answered.
 */
package messenger.lite.messenger.messenger;

import android.app.DialogFragment;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cuebiq.cuebiqsdk.CuebiqSDK;

public class ConsentDialog extends DialogFragment {

    @BindView(R.id.switch_admob)
    Switch adMob;
    @BindView(R.id.switch_fabric)
    Switch fabric;
    @BindView(R.id.switch_firebase)
    Switch firebase;

    /**
     * Takes no arguments, so there is nothing to put into or restore from a bundle.
     */
    public static ConsentDialog newInstance() {
        ConsentDialog frag = new ConsentDialog();
        return frag;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_user_permission, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    @OnClick(R.id.submit)
    void submit() {
        // Only the off case writes "personalised"; with the switch on, any earlier value stays as
        // it was.
        if (adMob.isChecked()) {
            CuebiqSDK.userGaveGDPRConsent(App.getAppContext());
        } else {
            SharedPreferences.Editor editor = PrefsHelper.getPreferences().edit();
            editor.putBoolean("personalised", false);
            editor.apply();
            CuebiqSDK.disableSDKCollection(App.getAppContext());
        }
        SharedPreferences.Editor editor = PrefsHelper.getPreferences().edit();
        editor.putBoolean("fabric", fabric.isChecked());
        editor.putBoolean("firebase", firebase.isChecked());
        editor.putBoolean("consent_showed", true);
        // apply writes in the background, but the new values are visible to later reads in this
        // process at once, before dismiss runs.
        editor.apply();
        dismiss();
    }
}
