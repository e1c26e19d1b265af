// Stand-in for Baidu map search's GeoCodeResult (the app reads nothing from it).
package com.baidu.mapapi.search.geocode;

public class GeoCodeResult {
}
