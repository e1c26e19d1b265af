package com.prolificinteractive.materialcalendarview.spans;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.text.style.LineBackgroundSpan;

/**
 * 显示当日的备注条数
 */
public class BadgeSpan implements LineBackgroundSpan {

    /**
     * In pixels; both the bar and the side circles scale with it.
     */
    private static final float DEFAULT_RADIUS = 5;
    private final float radius;
    private final int backgroundColor;
    private final int leftColor;
    private final int rightColor;
    private int count;


    /**
     * Create a span to draw a badge using default radius and colors
     *
     * @param count number shown on the badge
     */
    public BadgeSpan(int count) {
        this.radius = DEFAULT_RADIUS;
        // Unlike DotSpan, 0 here is still painted, so with these defaults only the red count
        // bubble is visible.
        this.backgroundColor = 0;
        this.leftColor = 0;
        this.rightColor = 0;
        this.count = count;

    }

    /**
     * Create a span to draw a badge using default radius and given colors
     *
     * @param count number shown on the badge
     */
    public BadgeSpan(int count, int backgroundColor, int rightColor, int leftColor) {
        this.radius = DEFAULT_RADIUS;
        this.count = count;
        this.backgroundColor = backgroundColor;
        this.leftColor = leftColor;
        this.rightColor = rightColor;
    }

    @Override
    public void drawBackground(Canvas c, Paint p, int left, int right, int top, int baseline, int bottom, CharSequence charSequence, int start, int end, int lineNum) {
        // The bar and circles sit a fixed 40 pixels below the line bottom.
        int heightNew = bottom + 40;
        String countStr = null;
        // counts above 99 are shown as "99"
        if (count > 99) {
            countStr = "99";
        } else if (count > 0) {
            // Zero and negative counts show no number, but the bar and circles are still drawn.
            countStr = "" + count;
        }

        //  Save the color so that we can restore it
        final int previousColor = p.getColor();

        p.setColor(backgroundColor);
        // Bar width is 4 radii around the center; with radius 5 it spans center minus 10 to center
        // plus 10.
        c.drawRect((left + right) / 2 - radius * 2, heightNew, (left + right) / 2 + radius * 2, heightNew + 2 * radius, p);//draw bar at center bottom of each date

        p.setColor(leftColor);
        // Circle centers sit 4 radii from the center, so with radius 5 the left circle spans
        // center minus 25 to minus 15, leaving a 5-pixel gap to the bar.
        c.drawCircle((left + right) / 2 - radius * 4, heightNew + radius, radius, p);

        p.setColor(rightColor);
        c.drawCircle((left + right) / 2 + radius * 4, heightNew + radius, radius, p);

        //显示备注的条数
        p.setColor(Color.RED);
        // Kept so the text size can be restored after the smaller count text is drawn.
        float textSize = p.getTextSize();
        if (countStr != null) {
            float w[] = new float[countStr.length()];  //new 一个长度为字符串长度的数组
            // h works out to half the original text size; for textSize 30 the count is drawn at 20
            // with h 15 and a bubble height of 30.
            float h = textSize / 3 * 2 * 3 / 4;
            p.setTextSize(textSize / 3 * 2);
            p.getTextWidths(countStr, w);
            for (int i = 1; i < w.length; i++) {
                // Sums all glyph widths into w[0], giving the width of the whole string.
                w[0] += w[i];

            }
            int width = (int) w[0];
            int height = (int) (h * 2);
            Path path = new Path();
            // The bubble is pinned to the top right, 20 pixels wider than the text, so the text
            // gets 10 pixels on each side.
            RectF rectF = new RectF(right - width - 20, top, right, top + height);
            path.addArc(rectF, 0, 360);
            // A corner radius of half the height gives rounded ends; the integer division drops an
            // odd half pixel.
            c.drawRoundRect(rectF, height / 2, height / 2, p);
            p.setColor(Color.WHITE);
            // The baseline is three quarters of the way down the bubble.
            c.drawText(countStr, right - width - 10, height * 3 / 4 + top, p);
        }


        // The paint is shared, so its text size and color are restored on every path.
        p.setTextSize(textSize);
        p.setColor(previousColor);
    }
}
