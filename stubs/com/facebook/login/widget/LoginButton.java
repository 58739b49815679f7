// Stand-in for the Facebook SDK's LoginButton: a plain Button. A click asks for sign-in as the
// SDK does: it starts com.facebook.FacebookActivity for result under d.b.Login.a() from the
// Activity the button sits in. That screen is not rebuilt here; a run answers the request.
package com.facebook.login.widget;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

import com.facebook.FacebookActivity;
import com.facebook.internal.d;
import com.facebook.login.m;

public class LoginButton extends Button {

    private final m loginManager = new m();

    public LoginButton(Context context) {
        super(context);
        init();
    }

    public LoginButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Context context = getContext();
                while (!(context instanceof Activity) && context instanceof ContextWrapper) {
                    context = ((ContextWrapper) context).getBaseContext();
                }
                if (context instanceof Activity) {
                    Activity activity = (Activity) context;
                    activity.startActivityForResult(new Intent(activity, FacebookActivity.class),
                            d.b.Login.a());
                }
            }
        });
    }

    // The permissions asked for: the sign-in stand-in grants no permissions, so nothing reads them.
    public void setReadPermissions(String... permissions) {
    }

    public m getLoginManager() {
        return loginManager;
    }
}
