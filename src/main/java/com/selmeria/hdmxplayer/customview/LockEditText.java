package com.selmeria.hdmxplayer.customview;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * The PIN field of the private folder. The listener hears the PIN once all four digits are typed;
 * the error state shows the digits in red until it is cleared.
 */
public class LockEditText extends AppCompatEditText {

    public static final int PIN_LENGTH = 4;

    public interface OnPinEnteredListener {
        void onPinEntered(String pin);
    }

    private OnPinEnteredListener pinListener;
    private final ColorStateList normalColors;

    public LockEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        normalColors = getTextColors();
    }

    public void setOnPinEnteredListener(OnPinEnteredListener listener) {
        pinListener = listener;
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        if (pinListener != null && text.length() == PIN_LENGTH) {
            pinListener.onPinEntered(text.toString());
        }
    }

    public void setError(boolean error) {
        if (error) {
            setTextColor(Color.RED);
        } else {
            setTextColor(normalColors);
        }
    }

    public void clearPin() {
        setText("");
    }
}
