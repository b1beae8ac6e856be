package com.solsavo.com.activity.sendpacket;

import java.util.List;

/**
 * The parts of an AMap geocoding reply that are read: for each match, its province, city,
 * district and location, the last being "longitude,latitude".
 */
public class AddressToLocationBean {

    private List<GeocodesBean> geocodes;

    public List<GeocodesBean> getGeocodes() {
        return geocodes;
    }

    public static class GeocodesBean {

        private String province;
        private String city;
        private String district;
        private String location;

        public String getProvince() {
            return province;
        }

        public String getCity() {
            return city;
        }

        public String getDistrict() {
            return district;
        }

        public String getLocation() {
            return location;
        }
    }
}
