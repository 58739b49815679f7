// Stand-in for Firebase Cloud Messaging's service base class: a plain Service. No push server
// reaches it here; a run plays the server by calling a(message) on the app's subclass.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    // On message received.
    public void a(b message) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
