// Stand-in for Android-Charts' StickChart (cn.limc.androidcharts.view, not served by any registry): draws a border,
// axes, latitude (value) and longitude (date) lines with their titles, and the last maxSticksNum sticks it is
// given, scaled between minValue and maxValue (widened to fit the data). Touch zoom and cross lines are not
// rebuilt, so minDisplayNumber, crossLinesColor and the axis positions are only kept.
package cn.limc.androidcharts.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import cn.limc.androidcharts.entity.IStickEntity;
import cn.limc.androidcharts.entity.ListChartData;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;

public class StickChart extends View {
    private static final int STICK_FILL_COLOR = 0xFFFF8C00;
    private int crossLinesColor, axisXColor, axisYColor, borderColor, latitudeColor, longitudeColor;
    private int latitudeFontColor, longitudeFontColor;
    private int dataQuadrantPaddingTop, dataQuadrantPaddingBottom, dataQuadrantPaddingLeft, dataQuadrantPaddingRight;
    private int axisYTitleQuadrantWidth, axisXTitleQuadrantHeight, axisXPosition, axisYPosition;
    private int maxSticksNum, minDisplayNumber, latitudeNum, longitudeNum, maxValue, minValue, dataMultiple;
    private boolean displayLongitudeTitle, displayLatitudeTitle, displayLatitude, displayLongitude;
    private String axisYDecimalFormat, axisXDateTargetFormat, axisXDateSourceFormat;
    private ListChartData<IStickEntity> stickData;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public StickChart(Context context) {
        super(context);
    }

    public StickChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = getWidth(), h = getHeight(), axisX = h - axisXTitleQuadrantHeight, axisY = axisYTitleQuadrantWidth;
        float left = axisY + dataQuadrantPaddingLeft, right = w - dataQuadrantPaddingRight;
        float top = dataQuadrantPaddingTop, bottom = axisX - dataQuadrantPaddingBottom;
        paint.setTextSize(10 * getResources().getDisplayMetrics().density);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(borderColor);
        canvas.drawRect(0, 0, w - 1, h - 1, paint);
        paint.setColor(axisXColor);
        canvas.drawLine(axisY, axisX, w, axisX, paint);
        paint.setColor(axisYColor);
        canvas.drawLine(axisY, 0, axisY, axisX, paint);

        int total = stickData == null ? 0 : stickData.size();
        int n = Math.min(total, maxSticksNum), from = total - n;
        double max = maxValue, min = minValue;
        for (int k = from; k < total; k++) {
            max = Math.max(max, stickData.get(k).getHigh());
            min = Math.min(min, stickData.get(k).getLow());
        }
        double range = max > min ? max - min : 1;
        paint.setStyle(Paint.Style.FILL);
        DecimalFormat valueFormat = new DecimalFormat(axisYDecimalFormat == null ? "#" : axisYDecimalFormat);
        for (int i = 0; i <= latitudeNum && latitudeNum > 0; i++) {
            float y = bottom - (bottom - top) * i / latitudeNum;
            if (displayLatitude && i > 0) {
                paint.setColor(latitudeColor);
                canvas.drawLine(axisY, y, w, y, paint);
            }
            if (displayLatitudeTitle) {
                String title = valueFormat.format((min + range * i / latitudeNum) / Math.max(dataMultiple, 1));
                paint.setColor(latitudeFontColor);
                canvas.drawText(title, Math.max(0, axisY - 2 - paint.measureText(title)), y, paint);
            }
        }
        if (n == 0) return;
        float stickWidth = (right - left) / n;
        for (int i = 0; i < longitudeNum; i++) {
            int k = i * n / longitudeNum;
            float x = left + stickWidth * (k + 0.5f);
            if (displayLongitude) {
                paint.setColor(longitudeColor);
                canvas.drawLine(x, 0, x, axisX, paint);
            }
            if (displayLongitudeTitle) {
                String title = dateTitle(stickData.get(from + k).getDate());
                paint.setColor(longitudeFontColor);
                canvas.drawText(title, x - paint.measureText(title) / 2, h - 2, paint);
            }
        }
        paint.setColor(STICK_FILL_COLOR);
        for (int k = 0; k < n; k++) {
            IStickEntity stick = stickData.get(from + k);
            float x = left + stickWidth * k;
            canvas.drawRect(x + stickWidth * 0.15f, (float) (bottom - (stick.getHigh() - min) / range * (bottom - top)),
                    x + stickWidth * 0.85f, (float) (bottom - (stick.getLow() - min) / range * (bottom - top)), paint);
        }
    }

    private String dateTitle(long date) {
        try {
            return new SimpleDateFormat(axisXDateTargetFormat)
                    .format(new SimpleDateFormat(axisXDateSourceFormat).parse(String.valueOf(date)));
        } catch (Exception e) {
            return String.valueOf(date);
        }
    }

    public void setStickData(ListChartData<IStickEntity> stickData) { this.stickData = stickData; invalidate(); }
    /**
     * Only kept: no cross lines are drawn here, whereas Android-Charts draws them on touch.
     */
    public void setCrossLinesColor(int crossLinesColor) { this.crossLinesColor = crossLinesColor; }
    public void setAxisXColor(int axisXColor) { this.axisXColor = axisXColor; }
    public void setAxisYColor(int axisYColor) { this.axisYColor = axisYColor; }
    public void setBorderColor(int borderColor) { this.borderColor = borderColor; }
    public void setLatitudeColor(int latitudeColor) { this.latitudeColor = latitudeColor; }
    public void setLongitudeColor(int longitudeColor) { this.longitudeColor = longitudeColor; }
    public void setLatitudeFontColor(int latitudeFontColor) { this.latitudeFontColor = latitudeFontColor; }
    public void setLongitudeFontColor(int longitudeFontColor) { this.longitudeFontColor = longitudeFontColor; }
    public void setDataQuadrantPaddingTop(int padding) { this.dataQuadrantPaddingTop = padding; }
    public void setDataQuadrantPaddingBottom(int padding) { this.dataQuadrantPaddingBottom = padding; }
    public void setDataQuadrantPaddingLeft(int padding) { this.dataQuadrantPaddingLeft = padding; }
    public void setDataQuadrantPaddingRight(int padding) { this.dataQuadrantPaddingRight = padding; }
    public void setAxisYTitleQuadrantWidth(int width) { this.axisYTitleQuadrantWidth = width; }
    public void setAxisXTitleQuadrantHeight(int height) { this.axisXTitleQuadrantHeight = height; }
    /**
     * Only kept: the axes always sit left and bottom here, whereas Android-Charts places them by
     * these positions.
     */
    public void setAxisXPosition(int axisXPosition) { this.axisXPosition = axisXPosition; }
    public void setAxisYPosition(int axisYPosition) { this.axisYPosition = axisYPosition; }
    public void setMaxSticksNum(int maxSticksNum) { this.maxSticksNum = maxSticksNum; }
    /**
     * Only kept: with no touch zoom, nothing here reads it, unlike Android-Charts.
     */
    public void setMinDisplayNumber(int minDisplayNumber) { this.minDisplayNumber = minDisplayNumber; }
    public void setLatitudeNum(int latitudeNum) { this.latitudeNum = latitudeNum; }
    public void setLongitudeNum(int longitudeNum) { this.longitudeNum = longitudeNum; }
    public void setMaxValue(int maxValue) { this.maxValue = maxValue; }
    public void setMinValue(int minValue) { this.minValue = minValue; }
    public void setDataMultiple(int dataMultiple) { this.dataMultiple = dataMultiple; }
    public void setDisplayLongitudeTitle(boolean display) { this.displayLongitudeTitle = display; }
    public void setDisplayLatitudeTitle(boolean display) { this.displayLatitudeTitle = display; }
    public void setDisplayLatitude(boolean display) { this.displayLatitude = display; }
    public void setDisplayLongitude(boolean display) { this.displayLongitude = display; }
    public void setAxisYDecimalFormat(String format) { this.axisYDecimalFormat = format; }
    public void setAxisXDateTargetFormat(String format) { this.axisXDateTargetFormat = format; }
    public void setAxisXDateSourceFormat(String format) { this.axisXDateSourceFormat = format; }
}
