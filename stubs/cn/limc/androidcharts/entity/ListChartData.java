// Stand-in for Android-Charts' ListChartData (cn.limc.androidcharts.entity, obfuscated b.j; not served by any
// registry): the list of entries a chart draws.
package cn.limc.androidcharts.entity;

import java.util.List;

public class ListChartData<T> {
    private final List<T> list;

    public ListChartData(List<T> list) {
        this.list = list;
    }

    public int size() {
        return list == null ? 0 : list.size();
    }

    public T get(int index) {
        return list.get(index);
    }
}
