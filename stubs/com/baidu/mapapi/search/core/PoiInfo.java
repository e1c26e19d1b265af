// Stand-in for Baidu map search's PoiInfo: a place's name and address.
package com.baidu.mapapi.search.core;

public class PoiInfo {
    public String name;
    public String address;
}
