// Stand-in for Carbon UI: the stroke (outline) that Carbon views draw along their edge.
package carbon.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Holds a view's stroke colour and width and draws the outline on top of the view's content.
 * Nothing is drawn while the colour is null or the width is not above 0.
 */
final class StrokeDrawer {
    private final View view;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ColorStateList stroke;
    private float strokeWidth;

    StrokeDrawer(View view) {
        this.view = view;
        paint.setStyle(Paint.Style.STROKE);
    }

    /** Takes the width from the layout's carbon_strokeWidth, as Carbon views do; unset leaves 0. */
    void readWidth(AttributeSet attrs) {
        Context context = view.getContext();
        int attr = context.getResources().getIdentifier("carbon_strokeWidth", "attr", context.getPackageName());
        TypedArray values = context.obtainStyledAttributes(attrs, new int[] {attr});
        strokeWidth = values.getDimension(0, 0f);
        values.recycle();
    }

    ColorStateList getStroke() {
        return stroke;
    }

    void setStroke(ColorStateList stroke) {
        this.stroke = stroke;
        view.invalidate();
    }

    float getStrokeWidth() {
        return strokeWidth;
    }

    void setStrokeWidth(float strokeWidth) {
        this.strokeWidth = strokeWidth;
        view.invalidate();
    }

    void draw(Canvas canvas) {
        if (stroke == null || strokeWidth <= 0) {
            return;
        }
        paint.setColor(stroke.getColorForState(view.getDrawableState(), stroke.getDefaultColor()));
        paint.setStrokeWidth(strokeWidth);
        // The line is centred on the path, so the rect is inset by half the width to keep it inside.
        float half = strokeWidth / 2f;
        float left = view.getScrollX() + half;
        float top = view.getScrollY() + half;
        canvas.drawRect(left, top, left + view.getWidth() - strokeWidth,
                top + view.getHeight() - strokeWidth, paint);
    }
}
