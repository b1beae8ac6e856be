/*
 * Replacement for CityPicker 2.x (com.zaaach.citypicker.model.LocatedCity), which no registry serves: a working
 * replacement written from the app's calls. The city the device is in, shown first by the picker.
 */
package com.zaaach.citypicker.model;

public class LocatedCity extends City {

    public LocatedCity(String name, String province, String code) {
        super(name, province, "定位城市", code);
    }
}
