// Stand-in for Android-Charts' StickEntity (cn.limc.androidcharts.entity, obfuscated b.m; not served by any
// registry): a stick from low to high at a date (a number read through the chart's date source format).
package cn.limc.androidcharts.entity;

public class StickEntity implements IStickEntity {
    private final double high;
    private final double low;
    private final long date;

    public StickEntity(double high, double low, long date) {
        this.high = high;
        this.low = low;
        this.date = date;
    }

    public double getHigh() {
        return high;
    }

    public double getLow() {
        return low;
    }

    public long getDate() {
        return date;
    }
}
