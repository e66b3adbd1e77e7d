/*
 * Draws a cursor as two passes of one anti-aliased Paint over the same circle: a filled disc, then
 * an outline at the set stroke width. Radius and colors are held in fields and applied only at
 * draw time.
 */
package com.zensavo.modrecipes.ui.widget.drawings;

import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * Drawing of a cursor: a filled circle with a stroke.
 */
public class CursorDrawing {

    private float mRadius;
    private int mStrokeColor;
    private int mFillColor;

    private Paint cursorPaint;

    public CursorDrawing() {
        cursorPaint = new Paint();
        cursorPaint.setAntiAlias(true);
    }

    public void setStrokeWidth(float strokeWidth) {
        cursorPaint.setStrokeWidth(strokeWidth);
    }

    public void setRadius(float radius) {
        mRadius = radius;
    }

    public void setStrokeColor(int strokeColor) {
        mStrokeColor = strokeColor;
    }

    public void setFillColor(int fillColor) {
        mFillColor = fillColor;
    }

    public void draw(Canvas canvas, float xPosition, float yPosition) {
        cursorPaint.setColor(mFillColor);
        cursorPaint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(xPosition, yPosition, mRadius, cursorPaint);

        // The stroke pass comes second so the outline sits over the fill.
        cursorPaint.setColor(mStrokeColor);
        cursorPaint.setStyle(Paint.Style.STROKE);
        canvas.drawCircle(xPosition, yPosition, mRadius, cursorPaint);
    }
}
