/*
 * Two static checks: whether a string matches an entry in a fixed country list, and whether an
 * activity currently holds the fine-location permission.
 */
package messenger.lite.messenger.messenger;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

public final class GeoUtils {

    public static Boolean isEuCountry(String countryCode) {
        String EU_COUNTRIES[] = {"AUT", "Austria", "BEL", "Belgium", "BGR", "Bulgaria",
                "HRV", "Croatia", "CYP", "Cyprus", "CZE", "Czech Republic","DNK", "Denmark",
                "EST", "Estonia", "FIN", "Finland", "FRA", "France", "DEU", "Germany",
                "GRC", "Greece", "HUN", "Hungary", "IRL", "Ireland", "ITA", "Italy", "LVA",
                "Latvia", "LTU", "Lithuania", "LUX", "Luxembourg", "MLT", "Malta", "NLD",
                "Netherlands", "POL", "Poland", "PRT", "Portugal", "ROU", "Romania",
                "SVK", "Slovakia", "SVN", "Slovenia", "ESP", "Spain", "SWE", "Sweden",
                "GBR", "United Kingdom"};

        // The scan compares against codes and names alike, ignoring case. "fra" and "France" both
        // return true, but "FR" returns false because the list holds only three-letter codes and
        // full names. An empty string returns false. A null countryCode throws
        // NullPointerException on the first comparison.
        for (int i = 0; i < EU_COUNTRIES.length; i++)
            if ( countryCode.equalsIgnoreCase(EU_COUNTRIES[i]))
                return true;
        return false;
    }

    public static boolean hasLocationPermission(Activity activity) {
        // On API 22 and lower ContextCompat reads the permission granted at install.
        return ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED;
    }
}
