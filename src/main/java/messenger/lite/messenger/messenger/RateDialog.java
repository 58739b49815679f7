/*
 * Asks the user to rate the app. The rate button records the rating in prefs, opens the app's
 * store page and closes the dialog, while the later button only closes it.
 */
package messenger.lite.messenger.messenger;

import android.app.DialogFragment;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

public class RateDialog extends DialogFragment {

    @BindView(R.id.rating_bar)
    RatingBar ratingBar;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_rate, container, false);
        // A fragment has no content view of its own, so the binding is made against the inflated
        // view instead.
        ButterKnife.bind(this, view);
        return view;
    }

    @OnClick(R.id.rate)
    void rate() {
        // MainActivity's rate prompt stops once "rated" is true in prefs "fb".
        SharedPreferences.Editor editor = getActivity().getSharedPreferences("fb", 0).edit();
        editor.putBoolean("rated", true);
        // apply writes to disk in the background, but the value is already visible in memory to
        // later reads.
        editor.apply();
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getActivity().getPackageName())));
        dismiss();
    }

    @OnClick(R.id.rate_later)
    void later() {
        dismiss();
    }
}
