// Stand-in for Baidu map search's GeoCoder. Map search is not rebuilt: the only place known is the
// one the location settings describe (see com.baidu.location.BDLocation). A reverse geocode near it
// (within 0.01 degree) lists that place, elsewhere an empty list. The answer comes on the main
// thread to the listener set by then, as the SDK's does.
package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.search.core.PoiInfo;

import java.util.ArrayList;
import java.util.List;

public class GeoCoder {
    private final Handler main = new Handler(Looper.getMainLooper());
    private OnGetGeoCoderResultListener listener;

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        BDLocation here = new BDLocation();
        final List<PoiInfo> pois = new ArrayList<PoiInfo>();
        // Only the configured place matches, whereas Baidu's geocoder searches real map data.
        if (option.location != null && Math.abs(option.location.latitude - here.getLatitude()) < 0.01
                && Math.abs(option.location.longitude - here.getLongitude()) < 0.01) {
            PoiInfo poi = new PoiInfo();
            poi.name = here.getStreet() + here.getStreetNumber();
            poi.address = here.getAddrStr();
            pois.add(poi);
        }
        main.post(new Runnable() {
            public void run() {
                if (listener != null) listener.onGetReverseGeoCodeResult(new ReverseGeoCodeResult(pois));
            }
        });
        return true;
    }

    public void destroy() {
        listener = null;
        main.removeCallbacksAndMessages(null);
    }
}
