// Stand-in for the Facebook SDK's Validate (w): a(arg, name) refuses a null argument.
package com.facebook.internal;

public final class w {

    private w() {
    }

    // Not null.
    public static void a(Object arg, String name) {
        if (arg == null) {
            throw new NullPointerException("Argument '" + name + "' cannot be null");
        }
    }
}
