// Stand-in for Baidu location SDK's BDLocation. Location is not rebuilt: a new BDLocation is the fix
// the settings describe (system properties location.lat, location.lng, location.city,
// location.cityCode, location.addr, location.street, location.streetNumber), by default Shenzhen
// (Baidu city code 340), in bd09ll coordinates.
package com.baidu.location;

public class BDLocation {
    /**
     * Each instance holds the fix set by properties, whereas Baidu's comes from real positioning.
     */
    private final double latitude = Double.parseDouble(System.getProperty("location.lat", "22.543099"));
    private final double longitude = Double.parseDouble(System.getProperty("location.lng", "114.057868"));
    private final String city = System.getProperty("location.city", "深圳市");
    private final String cityCode = System.getProperty("location.cityCode", "340");
    private final String street = System.getProperty("location.street", "深南大道");
    private final String streetNumber = System.getProperty("location.streetNumber", "6008号");
    private final String addrStr = System.getProperty("location.addr", "广东省深圳市福田区深南大道6008号");

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getCity() {
        return city;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getAddrStr() {
        return addrStr;
    }

    public String getStreet() {
        return street;
    }

    public String getStreetNumber() {
        return streetNumber;
    }
}
