// Stand-in for Carbon UI (carbon.widget.TextView): a TextView that also draws the stroke set on it and tints its compound drawables.
package carbon.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.util.AttributeSet;

public class TextView extends android.widget.TextView {
    private final StrokeDrawer strokeDrawer = new StrokeDrawer(this);

    public TextView(Context context) {
        super(context);
    }

    public TextView(Context context, AttributeSet attrs) {
        // Unlike Carbon, this stub reads no stroke attributes from XML, so no outline shows until
        // both setStroke and setStrokeWidth are called in code.
        super(context, attrs);
    }

    public TextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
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

    /** Tints the compound drawables (icons beside the text). */
    public void setTint(int color) {
        setCompoundDrawableTintList(ColorStateList.valueOf(color));
    }

    public void setTintMode(PorterDuff.Mode mode) {
        setCompoundDrawableTintMode(mode);
    }
}
