// Stand-in for Carbon UI (carbon.widget.ConstraintLayout): a ConstraintLayout that also draws the stroke set on it.
package carbon.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.util.AttributeSet;

public class ConstraintLayout extends androidx.constraintlayout.widget.ConstraintLayout {
    private final StrokeDrawer strokeDrawer = new StrokeDrawer(this);

    public ConstraintLayout(Context context) {
        super(context);
    }

    public ConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only the width is read from XML here. Carbon also reads the carbon_stroke colour, which
        // stays null in this stub until setStroke is called.
        strokeDrawer.readWidth(attrs);
    }

    public ConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        strokeDrawer.readWidth(attrs);
    }

    public ColorStateList getStroke() {
        return strokeDrawer.getStroke();
    }

    public void setStroke(ColorStateList color) {
        strokeDrawer.setStroke(color);
    }

    public void setStroke(int color) {
        strokeDrawer.setStroke(ColorStateList.valueOf(color));
    }

    public float getStrokeWidth() {
        return strokeDrawer.getStrokeWidth();
    }

    public void setStrokeWidth(float strokeWidth) {
        strokeDrawer.setStrokeWidth(strokeWidth);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        strokeDrawer.draw(canvas);
    }
}
