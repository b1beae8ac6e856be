/*
 * Replacement for CityPicker 2.x (com.zaaach.citypicker.model.City), which no registry serves: a working
 * replacement written from the app's calls. A city of the picker's list.
 */
package com.zaaach.citypicker.model;

public class City {

    private final String name;
    private final String province;
    private final String pinyin;
    private final String code;

    public City(String name, String province, String pinyin, String code) {
        this.name = name;
        this.province = province;
        this.pinyin = pinyin;
        this.code = code;
    }

    public String getName() {
        return name;
    }
}
