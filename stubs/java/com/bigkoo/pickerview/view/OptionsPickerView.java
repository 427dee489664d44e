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
    private List<List<T>> items2;
    private String label1 = "";
    private String label2 = "";

    public OptionsPickerView(Context context, OnOptionsSelectListener listener, String title, int selectOption1) {
        this.context = context;
        this.listener = listener;
        this.title = title;
        this.selected = selectOption1;
    }

    public void setPicker(List<T> options1Items) {
        this.items = options1Items != null ? options1Items : new ArrayList<T>();
    }

    /** Two linked wheels: the second wheel's items depend on the first wheel's option. */
    public void setPicker(List<T> options1Items, List<List<T>> options2Items) {
        setPicker(options1Items);
        this.items2 = options2Items;
    }

    /** Set by the builder: the unit text shown after each item of the first and second wheel. */
    public void setLabels(String label1, String label2) {
        this.label1 = label1 != null ? label1 : "";
        this.label2 = label2 != null ? label2 : "";
    }

    public void show() {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setSingleChoiceItems(texts(items, label1), selected, (dialog, which) -> selected = which)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    if (listener == null || selected < 0 || selected >= items.size()) return;
                    if (items2 == null) {
                        listener.onOptionsSelect(selected, 0, 0, null);
                    } else if (selected < items2.size()) {
                        showSecond(selected);
                    }
                })
                .show();
    }

    /** The second wheel, as a second list once the first option is confirmed. */
    private void showSecond(int option1) {
        List<T> second = items2.get(option1);
        int[] selected2 = {0};
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setSingleChoiceItems(texts(second, label2), 0, (dialog, which) -> selected2[0] = which)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    if (selected2[0] < second.size()) {
                        listener.onOptionsSelect(option1, selected2[0], 0, null);
                    }
                })
                .show();
    }

    private CharSequence[] texts(List<T> list, String label) {
        CharSequence[] texts = new CharSequence[list.size()];
        for (int i = 0; i < list.size(); i++) {
            T item = list.get(i);
            texts[i] = (item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item)) + label;
        }
        return texts;
    }
}
