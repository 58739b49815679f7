// Stand-in for the Facebook SDK's sign-in screen: the sign-in itself is not rebuilt, so it only
// shows a line of text. A run answers the sign-in request in its place, with an activity result
// under d.b.Login.a(): RESULT_OK with EXTRA_TOKEN, EXTRA_NAME and EXTRA_PICTURE; RESULT_CANCELED;
// or an EXTRA_ERROR message.
package com.facebook;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class FacebookActivity extends Activity {

    public static final String EXTRA_TOKEN = "com.facebook.TOKEN";
    public static final String EXTRA_NAME = "com.facebook.NAME";
    public static final String EXTRA_PICTURE = "com.facebook.PICTURE";
    public static final String EXTRA_ERROR = "com.facebook.ERROR";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText("Sign-in is not available here.");
        setContentView(text);
    }
}
