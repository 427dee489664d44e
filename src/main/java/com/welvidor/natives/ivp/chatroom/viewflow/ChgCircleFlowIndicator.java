/*
 * Sizes and draws a centred row of filled circles from pageCount, the dimension-resource radius
 * and spacing, and the two colour resources; onMeasure and onDraw use the same row-width formula.
 * ViewFlow moves the highlight through setCurrentPage, which only redraws. Assigning pageCount
 * directly triggers neither layout nor redraw.
 */
package com.welvidor.natives.ivp.chatroom.viewflow;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.welvidor.natives.ivp.sdk.R;

/**
 * Page indicator of a {@link ViewFlow}: one row of pageCount centred circles, the current page
 * drawn in the active colour and the others in the inactive colour.
 */
public class ChgCircleFlowIndicator extends View {
    /**
     * Number of circles drawn, one per page of the flow.
     */
    public int pageCount;
    private int currentPage;
    private final float radius;
    private final float spacing;
    private final Paint activePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint inactivePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ChgCircleFlowIndicator(Context context) {
        this(context, null);
    }

    public ChgCircleFlowIndicator(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChgCircleFlowIndicator(Context context, @Nullable AttributeSet attrs,
            int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // getDimension returns pixels, so every size below is in pixels.
        radius = getResources().getDimension(R.dimen.emotion_indicator_radius);
        spacing = getResources().getDimension(R.dimen.emotion_indicator_spacing);
        activePaint.setStyle(Paint.Style.FILL);
        activePaint.setColor(ContextCompat.getColor(context, R.color.emotion_indicator_active));
        inactivePaint.setStyle(Paint.Style.FILL);
        inactivePaint.setColor(ContextCompat.getColor(context, R.color.emotion_indicator_inactive));
    }

    /**
     * Back to the first page with no circles, until pageCount is set again.
     */
    public void reset() {
        // Only redraws; the measured width stays as it was until the next layout pass.
        pageCount = 0;
        currentPage = 0;
        invalidate();
    }

    /**
     * Called by the flow when it shows another page.
     */
    public void setCurrentPage(int page) {
        currentPage = page;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Example: 3 pages, radius 4, spacing 6 gives 3*8 + 2*6 = 36 plus padding. Math.max keeps
        // zero pages from adding a negative gap.
        int desiredWidth = (int) Math.ceil(pageCount * 2 * radius
                + Math.max(0, pageCount - 1) * spacing) + getPaddingLeft() + getPaddingRight();
        int desiredHeight = (int) Math.ceil(2 * radius) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(desiredWidth, widthMeasureSpec),
                resolveSize(desiredHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (pageCount <= 0) {
            return;
        }
        // Here pageCount is at least 1, so the gap count needs no clamp.
        float rowWidth = pageCount * 2 * radius + (pageCount - 1) * spacing;
        int contentWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        int contentHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        // drawCircle takes the centre, so the first x is the left edge of the centred row plus one
        // radius. Example: content width 50 and row 36 give offset 7, so the first centre is 11
        // past the left padding.
        float x = getPaddingLeft() + (contentWidth - rowWidth) / 2 + radius;
        float y = getPaddingTop() + contentHeight / 2f;
        for (int i = 0; i < pageCount; i++) {
            // A currentPage outside 0..pageCount-1 leaves every circle inactive.
            canvas.drawCircle(x, y, radius, i == currentPage ? activePaint : inactivePaint);
            x += 2 * radius + spacing;
        }
    }
}
