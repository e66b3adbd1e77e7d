/*
 * Wraps one fill-style Paint, so a color set once applies to every later filled circle, at any
 * center and radius, until it is changed.
 */
package com.zensavo.modrecipes.ui.widget.drawings;

import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * Drawing a simple filled circle.
 */
public class CircleDrawing {
    private Paint circlePaint;

    public CircleDrawing() {
        circlePaint = new Paint();
        circlePaint.setStyle(Paint.Style.FILL);
    }

    public void setFillColor(int fillColor) {
        circlePaint.setColor(fillColor);
    }

    public void draw(Canvas canvas, float xPosition, float yPosition, float radius) {
        canvas.drawCircle(xPosition, yPosition, radius, circlePaint);
    }
}
