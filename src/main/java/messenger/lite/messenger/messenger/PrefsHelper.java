/*
 * Reads the "personalised" flag from the app-private preferences file named after the package, and
 * treats an unset flag as true.
 */
package messenger.lite.messenger.messenger;

import android.content.Context;
import android.content.SharedPreferences;

public final class PrefsHelper {
    static SharedPreferences getPreferences() {
        Context context = App.getAppContext();
        return context.getSharedPreferences(context.getPackageName(), context.MODE_PRIVATE);
    }

    public static Boolean isPersonalised() {
        return getPreferences().getBoolean("personalised", true);
    }
}
