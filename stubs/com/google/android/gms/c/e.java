// Stand-in for the Play services Task API's Task (e). Every task here is complete when it is
// made (nothing waits on a server), so a listener added with a(listener) is called at once.
package com.google.android.gms.c;

public class e<T> {

    private final boolean successful;

    public e(boolean successful) {
        this.successful = successful;
    }

    // Is successful.
    public boolean b() {
        return successful;
    }

    // Add on complete listener.
    public e<T> a(a_2<T> listener) {
        listener.a(this);
        return this;
    }
}
