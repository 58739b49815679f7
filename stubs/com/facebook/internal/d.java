// Stand-in for the Facebook SDK's CallbackManagerImpl (d): callbacks kept by request code in a;
// a(requestCode, resultCode, data) hands a result to the callback under its request code.
package com.facebook.internal;

import android.content.Intent;

import com.facebook.f;

import java.util.HashMap;
import java.util.Map;

public class d implements f {

    public final Map<Integer, a_2> a = new HashMap<>();

    @Override
    public boolean a(int requestCode, int resultCode, Intent data) {
        a_2 callback = a.get(requestCode);
        return callback != null && callback.a(resultCode, data);
    }

    // Request codes.
    public enum b {
        Login(64206);

        private final int requestCode;

        b(int requestCode) {
            this.requestCode = requestCode;
        }

        public int a() {
            return requestCode;
        }
    }

    public interface a_2 {

        boolean a(int resultCode, Intent data);
    }
}
