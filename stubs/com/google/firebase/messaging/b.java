// Stand-in for Firebase Cloud Messaging's RemoteMessage (b): just the data map it is built with,
// given back by a().
package com.google.firebase.messaging;

import java.util.Map;

public class b {

    private final Map<String, String> data;

    public b(Map<String, String> data) {
        this.data = data;
    }

    // Data.
    public Map<String, String> a() {
        return data;
    }
}
