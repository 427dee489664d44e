// Stand-in for Android-PickerView 4.x (not served by the registry).
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.Context;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.ArrayList;
import java.util.List;

/**
 * A one-wheel options picker, shown as a single-choice list dialog: the preselected option is
 * checked, and confirming reports the checked option to the listener (the second and third
 * wheels are always 0). Items show their IPickerViewData text, or else their toString().
 */
public class OptionsPickerView<T> {
    private final Context context;
    private final OnOptionsSelectListener listener;
    private final String title;
    private int selected;
    private List<T> items = new ArrayList<>();

    public OptionsPickerView(Context context, OnOptionsSelectListener listener, String title, int selectOption1) {
        this.context = context;
        this.listener = listener;
        this.title = title;
        this.selected = selectOption1;
    }

    public void setPicker(List<T> options1Items) {
        this.items = options1Items != null ? options1Items : new ArrayList<T>();
    }

    public void show() {
        CharSequence[] texts = new CharSequence[items.size()];
        for (int i = 0; i < items.size(); i++) {
            T item = items.get(i);
            texts[i] = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
        }
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setSingleChoiceItems(texts, selected, (dialog, which) -> selected = which)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    if (listener != null && selected >= 0 && selected < items.size()) {
                        listener.onOptionsSelect(selected, 0, 0, null);
                    }
                })
                .show();
    }
}
