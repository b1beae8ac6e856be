/*
 * Replacement for CityPicker 2.x (com.zaaach.citypicker.model.HotCity), which no registry serves: a working
 * replacement written from the app's calls. A city of the picker's "hot cities" section.
 */
package com.zaaach.citypicker.model;

public class HotCity extends City {

    public HotCity(String name, String province, String code) {
        super(name, province, "热门城市", code);
    }
}
