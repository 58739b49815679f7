// Stand-in for the Facebook SDK's AccessToken (a): only the token string d_3 that the sign-in
// stand-in got back from a run.
package com.facebook;

public class a {

    public final String d_3;

    public a(String token) {
        d_3 = token;
    }
}
