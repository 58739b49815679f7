// Stand-in for the Facebook SDK's Profile (y): the signed-in person's name b and picture c().
// The current profile, y.a(), is set by the sign-in stand-in when a run answers sign-in OK.
package com.facebook;

import android.net.Uri;

public class y {

    private static y current;

    public final String b;
    private final Uri picture;

    public y(String name, Uri picture) {
        b = name;
        this.picture = picture;
    }

    // Current profile.
    public static y a() {
        return current;
    }

    // Set current profile.
    public static void a(y profile) {
        current = profile;
    }

    // Profile picture.
    public Uri c() {
        return picture;
    }
}
