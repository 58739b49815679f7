// Stand-in for the Play services Task API's OnCompleteListener (a_2): a(task) is called once
// the task is complete.
package com.google.android.gms.c;

public interface a_2<T> {

    void a(e<T> task);
}
