/*
 * Mutable holder for one menu row: a string resource for its label, a drawable resource for its
 * icon, a flag for showing a dot, and a count, each with a plain getter and setter.
 */
package app.mine;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

public class MineMenuItem {

    @StringRes
    public int textRes;
    @DrawableRes
    public int iconRes;
    public boolean showPoint;
    public int count;

    public int getCount() {
        return count;
    }

    public int getTextRes() {
        return textRes;
    }

    public int getIconRes() {
        return iconRes;
    }

    public boolean isShowPoint() {
        return showPoint;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setTextRes(int textRes) {
        this.textRes = textRes;
    }

    public void setIconRes(int iconRes) {
        this.iconRes = iconRes;
    }

    public void setShowPoint(boolean showPoint) {
        this.showPoint = showPoint;
    }
}
