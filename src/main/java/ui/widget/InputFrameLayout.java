/*
 * FrameLayout built from a Context alone that also declares a callback interface taking changed
 * text as a String; its listener setter has an empty body.
 */
package ui.widget;

import android.content.Context;
import android.widget.FrameLayout;

public class InputFrameLayout extends FrameLayout {
    public InputFrameLayout(Context context) {
        super(context);
    }

    public void setOnTextChangeListener(OnTextChangeListener listener) {
    }

    public interface OnTextChangeListener {
        void onTextChanged(String text);
    }
}
