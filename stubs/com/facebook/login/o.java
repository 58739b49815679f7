// Stand-in for the Facebook SDK's LoginResult (o): a is the access token of the sign-in.
package com.facebook.login;

import com.facebook.a;

public class o {

    public final a a;

    public o(a accessToken) {
        a = accessToken;
    }
}
