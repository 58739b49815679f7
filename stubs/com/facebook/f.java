// Stand-in for the Facebook SDK's CallbackManager (f): an activity hands it each activity result;
// com.facebook.internal.d is the one implementation.
package com.facebook;

import android.content.Intent;

public interface f {

    // On activity result: true if a callback took the result.
    boolean a(int requestCode, int resultCode, Intent data);
}
