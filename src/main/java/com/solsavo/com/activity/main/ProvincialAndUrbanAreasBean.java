package com.solsavo.com.activity.main;

import java.util.List;

/**
 * Reply type of the province and area request (theSame): each province with its cities and each
 * city's districts. The merchant application (recruitment) shares the type and reads none of it.
 */
public class ProvincialAndUrbanAreasBean {

    private List<ProvinceBean> list;

    public List<ProvinceBean> getList() {
        return list;
    }

    public static class ProvinceBean {
        private String province;
        private List<CityBean> cities;

        public String getProvince() {
            return province;
        }

        public List<CityBean> getCities() {
            return cities;
        }
    }

    public static class CityBean {
        private String city;
        private List<String> areas;

        public String getCity() {
            return city;
        }

        public List<String> getAreas() {
            return areas;
        }
    }
}
