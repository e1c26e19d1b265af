// Stand-in for Baidu map search's PoiDetailResult (the app reads nothing from it).
package com.baidu.mapapi.search.poi;

public class PoiDetailResult {
}
