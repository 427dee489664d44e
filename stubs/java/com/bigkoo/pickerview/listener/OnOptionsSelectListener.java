// Stand-in for Android-PickerView 4.x (not served by the registry).
package com.bigkoo.pickerview.listener;

import android.view.View;

/** Told which options were picked when the picker's confirm is pressed. */
public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
