// Stand-in for the remote config SDK's marker of an applied defaults resource: a is the
// resource id, b the config's stamp (a_2.c.b) when it was applied.
package com.google.android.gms.internal;

public class akz {

    public final int a;
    public final long b;

    public akz(int a, long b) {
        this.a = a;
        this.b = b;
    }
}
