// Stand-in for the Facebook SDK's FacebookCallback (i): a(result) success, a() cancel,
// a(error) error.
package com.facebook;

public interface i<RESULT> {

    void a(RESULT result);

    void a();

    void a(k error);
}
