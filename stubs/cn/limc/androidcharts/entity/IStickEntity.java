// Stand-in for Android-Charts' IStickEntity (cn.limc.androidcharts.entity, obfuscated b.h; not served by any
// registry): one stick of a StickChart.
package cn.limc.androidcharts.entity;

public interface IStickEntity {
    double getHigh();

    double getLow();

    long getDate();
}
