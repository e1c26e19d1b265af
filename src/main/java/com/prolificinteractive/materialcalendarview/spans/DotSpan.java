package com.prolificinteractive.materialcalendarview.spans;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.LineBackgroundSpan;

/**
 * Add a dot under marked week days
 */
public class DotSpan implements LineBackgroundSpan {

    /**
     * In pixels, like the coordinates passed to drawBackground.
     */
    private static final float DEFAULT_RADIUS = 3;
    private final float radius;
    private final int color;


    /**
     * Create a span to draw a dot using default radius and color
     */
    public DotSpan() {
        this.radius = DEFAULT_RADIUS;
        // A color of 0 means the paint's current color is used, so fully transparent 0 cannot be
        // chosen as an explicit dot color.
        this.color = 0;
    }

    /**
     * Create a span to draw a dot using default radius and given color
     *
     * @param color color of the dot
     */
    public DotSpan(int color) {
        this.radius = DEFAULT_RADIUS;
        this.color = color;
    }

    /**
     * Create a span to draw a dot using custom radius and default color
     *
     * @param radius radius for the dot
     */
    public DotSpan(float radius) {
        this.radius = radius;
        this.color = 0;
    }

    /**
     * Create a span to draw a dot with custom radius and color
     *
     * @param radius radius for the dot
     * @param color  color for the dot
     */
    public DotSpan(float radius, int color) {
        this.radius = radius;
        this.color = color;
    }

    @Override
    public void drawBackground(Canvas c, Paint p, int left, int right, int top, int baseline, int bottom, CharSequence charSequence, int start, int end, int lineNum) {
        //  Save the color so that we can restore it
        final int previousColor = p.getColor();

        // With color 0 the dot takes whatever color the paint already has.
        if (this.color != 0) {
            p.setColor(this.color);
        }
        // The center sits one radius below the line bottom, so the dot's top touches it; integer
        // division rounds the x center down, for example left 0 and right 45 give 22.
        c.drawCircle((left + right) / 2, bottom + radius, radius, p);//draw circle at center bottom of each date
        // The paint is shared with text drawing, so its color must go back unchanged.
        p.setColor(previousColor);
    }
}
