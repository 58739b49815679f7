// Stand-in for the Cuebiq SDK: collects nothing. It only keeps what it was told in
// SharedPreferences "cuebiq" (booleans "gdpr_consent", "collection_disabled"), so a run can read it.
package com.cuebiq.cuebiqsdk;

import android.content.Context;

public class CuebiqSDK {

    private static final String PREFS = "cuebiq";

    public static void userGaveGDPRConsent(Context context) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                .putBoolean("gdpr_consent", true).apply();
    }

    public static void disableSDKCollection(Context context) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                .putBoolean("collection_disabled", true).apply();
    }
}
