/*
 * Carries one selected flag, given at construction and changeable through setSelected or the
 * public field.
 */
package rank;

/**
 * 可选择的Item
 */

public class SelectableItem {

    public boolean selected;

    public SelectableItem(boolean selected) {
        this.selected = selected;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean select) {
        this.selected = select;
    }

}
