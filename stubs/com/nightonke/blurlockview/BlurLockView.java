// Stand-in for the BlurLockView library's lock view (no blur): a working number pad built in
// code. It shows a title, the input typed so far (as dots), digit buttons "0".."9", a left and a
// right button with the texts the screen sets (a button with no text is hidden). The right button
// empties the input; the left one calls a_2.z_(). When the input is as long as the correct
// password, the input is emptied and b.a(input) is called if it equals the correct password,
// else b.b(input).
package com.nightonke.blurlockview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class BlurLockView extends LinearLayout {

    private TextView titleView;
    private TextView inputView;
    private Button leftButton;
    private Button rightButton;
    private final StringBuilder input = new StringBuilder();
    private String correctPassword;
    private b onPasswordInputListener;
    private a_2 onLeftButtonClickListener;

    public BlurLockView(Context context) {
        super(context);
        init();
    }

    public BlurLockView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        titleView = new TextView(getContext());
        titleView.setGravity(Gravity.CENTER);
        titleView.setTextSize(20);
        addView(titleView);
        inputView = new TextView(getContext());
        inputView.setGravity(Gravity.CENTER);
        inputView.setTextSize(28);
        addView(inputView);
        leftButton = new Button(getContext());
        leftButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onLeftButtonClickListener != null) {
                    onLeftButtonClickListener.z_();
                }
            }
        });
        rightButton = new Button(getContext());
        rightButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                input.setLength(0);
                showInput();
            }
        });
        setButtonText(leftButton, "");
        setButtonText(rightButton, "");
        String[] keys = {"1", "2", "3", "4", "5", "6", "7", "8", "9", null, "0", null};
        LinearLayout row = null;
        for (int i = 0; i < keys.length; i++) {
            if (i % 3 == 0) {
                row = new LinearLayout(getContext());
                row.setOrientation(HORIZONTAL);
                addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
            Button key;
            if (i == 9) {
                key = leftButton;
            } else if (i == 11) {
                key = rightButton;
            } else {
                key = digitButton(keys[i]);
            }
            row.addView(key, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }

    private Button digitButton(final String digit) {
        Button button = new Button(getContext());
        button.setText(digit);
        button.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                input.append(digit);
                showInput();
                if (correctPassword != null && input.length() >= correctPassword.length()) {
                    String entered = input.toString();
                    input.setLength(0);
                    showInput();
                    if (onPasswordInputListener != null) {
                        if (entered.equals(correctPassword)) {
                            onPasswordInputListener.a(entered);
                        } else {
                            onPasswordInputListener.b(entered);
                        }
                    }
                }
            }
        });
        return button;
    }

    private void showInput() {
        StringBuilder dots = new StringBuilder();
        for (int i = 0; i < input.length(); i++) {
            dots.append('\u25CF');
        }
        inputView.setText(dots);
    }

    private static void setButtonText(Button button, String text) {
        button.setText(text);
        button.setVisibility(text == null || text.length() == 0 ? INVISIBLE : VISIBLE);
    }

    public void setOnPasswordInputListener(b listener) {
        onPasswordInputListener = listener;
    }

    public void setOnLeftButtonClickListener(a_2 listener) {
        onLeftButtonClickListener = listener;
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setLeftButton(String text) {
        setButtonText(leftButton, text);
    }

    public void setRightButton(String text) {
        setButtonText(rightButton, text);
    }

    // Only the number pad is built here, whatever the type.
    public void setType$19fd396f(com.nightonke.blurlockview.b type) {
    }

    public void setCorrectPassword(String password) {
        correctPassword = password;
    }

    // Left button clicked.
    public interface a_2 {

        void z_();
    }

    // Password input: a(input) correct, b(input) wrong.
    public interface b {

        void a(String input);

        void b(String input);
    }
}
