// Stand-in for the Facebook SDK's login result callback (m$1) kept in CallbackManagerImpl d: it
// turns the result a run gave for the sign-in request into a call on the FacebookCallback i:
// an EXTRA_ERROR message -> a(new k(message)); RESULT_CANCELED -> a(); RESULT_OK with
// EXTRA_TOKEN -> the current Profile y set from EXTRA_NAME and EXTRA_PICTURE, then a(o) with the
// token in o.a.d_3.
package com.facebook.login;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.facebook.FacebookActivity;
import com.facebook.a;
import com.facebook.i;
import com.facebook.internal.d;
import com.facebook.k;
import com.facebook.y;

public class m$1 implements d.a_2 {

    private final i callback;

    public m$1(m loginManager, i callback) {
        this.callback = callback;
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean a(int resultCode, Intent data) {
        String error = data == null ? null : data.getStringExtra(FacebookActivity.EXTRA_ERROR);
        String token = data == null ? null : data.getStringExtra(FacebookActivity.EXTRA_TOKEN);
        if (error != null) {
            callback.a(new k(error));
        } else if (resultCode == Activity.RESULT_CANCELED) {
            callback.a();
        } else if (resultCode == Activity.RESULT_OK && token != null) {
            String picture = data.getStringExtra(FacebookActivity.EXTRA_PICTURE);
            y.a(new y(data.getStringExtra(FacebookActivity.EXTRA_NAME),
                    picture == null ? null : Uri.parse(picture)));
            callback.a(new o(new a(token)));
        } else {
            callback.a(new k("Sign-in gave no access token"));
        }
        return true;
    }
}
