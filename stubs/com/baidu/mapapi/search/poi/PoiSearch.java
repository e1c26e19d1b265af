// Stand-in for Baidu map search's PoiSearch. Map search is not rebuilt: the only place known is the
// one the location settings describe (see com.baidu.location.BDLocation). A search in its city for a
// keyword found in its name or address lists it; otherwise the result has no POIs (null), as the
// SDK's. The answer comes on the main thread to the listener set by then.
package com.baidu.mapapi.search.poi;

import android.os.Handler;
import android.os.Looper;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.search.core.PoiInfo;

import java.util.ArrayList;
import java.util.List;

public class PoiSearch {
    private final Handler main = new Handler(Looper.getMainLooper());
    private OnGetPoiSearchResultListener listener;

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    public boolean searchInCity(PoiCitySearchOption option) {
        BDLocation here = new BDLocation();
        PoiInfo poi = new PoiInfo();
        poi.name = here.getStreet() + here.getStreetNumber();
        poi.address = here.getAddrStr();
        List<PoiInfo> found = null;
        String keyword = option.keyword;
        if (keyword != null && keyword.length() > 0 && here.getCity().equals(option.city)
                && (poi.name.contains(keyword) || poi.address.contains(keyword))) {
            found = new ArrayList<PoiInfo>();
            found.add(poi);
        }
        final PoiResult result = new PoiResult(found);
        main.post(new Runnable() {
            public void run() {
                if (listener != null) listener.onGetPoiResult(result);
            }
        });
        return true;
    }
}
