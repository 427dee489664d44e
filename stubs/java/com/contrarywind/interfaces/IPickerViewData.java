// Stand-in for Android-PickerView (wheelview): an item a picker wheel can show.
package com.contrarywind.interfaces;

/**
 * An item of a picker wheel; the wheel shows the text this returns for it.
 */
public interface IPickerViewData {
    String getPickerViewText();
}
