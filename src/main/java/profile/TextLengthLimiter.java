/*
 * Watches an EditText and shows or hides a clear button. When a maximum is set, it deletes
 * characters before the cursor until the text fits, then refreshes an optional counter.
 * countLength measures the text either in plain chars (unit mode) or as a weighted count. It also
 * sets wideCharSeen, which updateCounter reads afterwards, so the counter reflects the most recent
 * count.
 */
package profile;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

public class TextLengthLimiter implements TextWatcher {
    public final EditText editText;
    public TextView counterView;
    public final Button button;

    /**
     * Zero or less means no limit: afterTextChanged then skips both trimming and the counter
     * update.
     */
    public int maxLength;

    public boolean wideCharSeen = false;
	public boolean unitCounting = false;
    public TextLengthLimiter(EditText editText, Button btnClear) {
        this.editText = editText;
        this.button = btnClear;
        this.counterView = null;
        this.maxLength = 0;
    }

    public void setMaxLength(int max) {
        this.maxLength = max;
    }

	/**
	 * Also switches countLength to plain char counting; setMaxLength never switches it back.
	 */
	public void setMaxUnits(int max) {
		this.maxLength = max;
		unitCounting = true;
	}

    // ASCII characters count as 1 until the first wide character; from then on all count as 2.
    public final int countLength(CharSequence s) {
        int count = 0;
        wideCharSeen = false;
		if (unitCounting) {
			// Returns before the loop, so wideCharSeen stays false and updateCounter shows the
			// full maximum.
			return s.length();
		}
        // Example: for "ab中c", a and b give 2. The wide char doubles that to 4 and adds 2, making
        // 6, and c then adds 2, for a total of 8.
        for (int i = 0; i < s.length(); i++) {
            if (s.charAt(i) >0 && s.charAt(i) < 127) {
                if (!wideCharSeen) {
                    count += 1;
                } else {
                    count += 2;
                }
            } else {
                if (!wideCharSeen) {
                    count *= 2;
                    wideCharSeen = true;
                }
                count += 2;
            }
        }
        return count;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Button visibility follows the text as it is before any trimming below.
        if (editText.length() != 0) {
            if (button != null)
                button.setVisibility(View.VISIBLE);
        } else {
            if (button != null)
                button.setVisibility(View.GONE);
        }

        if (this.maxLength > 0) {
            int position = editText.getSelectionEnd();
            // Detached while deleting so that each delete does not call back into this watcher.
            editText.removeTextChangedListener(this);
            // Removes one char at a time to the left of the cursor and stops at position 0 even if
            // the text is still too long. Example: max 4 and "ab中" (count 6) with the cursor at
            // the end; deleting 中 leaves "ab", count 2.
            while (countLength(s.toString()) > maxLength && position > 0) {
                s.delete(position - 1, position);
                position--;
            }
            editText.setSelection(position);
            editText.addTextChangedListener(this);
            updateCounter();
        }
    }

    public final void updateCounter() {
        if (this.counterView != null) {
			if (wideCharSeen && !unitCounting) {
			    // After a wide char in weighted mode, the displayed maximum is halved. For
			    // example, maxLength 20 shows "3/10" for a three-char text.
			    this.counterView.setText(editText.getText().toString().length() + "/" + (this.maxLength / 2));
			} else {
				this.counterView.setText(editText.getText().toString().length() + "/" + this.maxLength);
			}
        }
    }

    public void setCounterView(TextView view) {
        this.counterView = view;
        // Refreshes immediately so a newly attached counter shows the current text, using
        // wideCharSeen from the last count.
        updateCounter();
    }
}
