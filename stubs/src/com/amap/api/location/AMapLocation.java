/*
 * Stand-in for AMap location's AMapLocation (an outside location device): one fix with its
 * address. Fields the device setting doesn't give (country, street, street number, AOI) are
 * empty.
 */
package com.amap.api.location;

public class AMapLocation {

    /** Location type of a satellite fix. */
    private static final int LOCATION_TYPE_GPS = 1;

    private final double latitude;
    private final double longitude;
    private final String province;
    private final String city;
    private final String district;
    private final String adCode;
    private final String cityCode;
    private final String address;
    private final long time;

    AMapLocation(double latitude, double longitude, String province, String city, String district,
                 String adCode, String cityCode, String address, long time) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.province = province;
        this.city = city;
        this.district = district;
        this.adCode = adCode;
        this.cityCode = cityCode;
        this.address = address;
        this.time = time;
    }

    /** 0: a valid fix. */
    public int getErrorCode() {
        return 0;
    }

    public String getErrorInfo() {
        return "success";
    }

    public int getLocationType() {
        return LOCATION_TYPE_GPS;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    /** Accuracy in metres; the device setting gives none, so 0. */
    public float getAccuracy() {
        return 0f;
    }

    /** When the fix was made, in milliseconds since the epoch. */
    public long getTime() {
        return time;
    }

    public String getAddress() {
        return address;
    }

    public String getCountry() {
        return "";
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getStreet() {
        return "";
    }

    public String getStreetNum() {
        return "";
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getAdCode() {
        return adCode;
    }

    public String getAoiName() {
        return "";
    }
}
