/*
 * Replacement for CityPicker 2.x (com.zaaach.citypicker.CityPicker), which no registry serves: a working
 * replacement written from the app's calls. Collects the picker's settings and shows it as a dialog in the
 * activity; locateComplete hands a late location fix to the dialog that is showing.
 */
package com.zaaach.citypicker;

import android.support.annotation.StyleRes;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

import com.zaaach.citypicker.adapter.OnPickListener;
import com.zaaach.citypicker.model.HotCity;
import com.zaaach.citypicker.model.LocatedCity;

import java.util.List;

public class CityPicker {

    private static final String TAG = "CityPicker";

    private final FragmentActivity activity;
    private boolean enableAnimation;
    private int animationStyle;
    private LocatedCity locatedCity;
    private List<HotCity> hotCities;
    private OnPickListener onPickListener;

    private CityPicker(FragmentActivity activity) {
        this.activity = activity;
    }

    public static CityPicker from(FragmentActivity activity) {
        return new CityPicker(activity);
    }

    /** Whether the dialog opens and closes with the animation style (off by default). */
    public CityPicker enableAnimation(boolean enable) {
        this.enableAnimation = enable;
        return this;
    }

    /** The window animation style used when animation is enabled. */
    public CityPicker setAnimationStyle(@StyleRes int style) {
        this.animationStyle = style;
        return this;
    }

    /** The city shown as the current location; without a name the picker shows it as being located. */
    public CityPicker setLocatedCity(LocatedCity location) {
        this.locatedCity = location;
        return this;
    }

    public CityPicker setHotCities(List<HotCity> data) {
        this.hotCities = data;
        return this;
    }

    public CityPicker setOnPickListener(OnPickListener listener) {
        this.onPickListener = listener;
        return this;
    }

    public void show() {
        FragmentManager manager = activity.getSupportFragmentManager();
        Fragment previous = manager.findFragmentByTag(TAG);
        if (previous != null) {
            manager.beginTransaction().remove(previous).commitNow();
        }
        CityPickerDialogFragment dialog = new CityPickerDialogFragment();
        dialog.setup(enableAnimation ? animationStyle : 0, locatedCity, hotCities, onPickListener);
        dialog.show(manager, TAG);
    }

    /**
     * Gives the showing picker the result of a location attempt.
     *
     * @param state 132 for a successful fix, 321 for a failed one, anything else while still locating
     */
    public void locateComplete(LocatedCity location, int state) {
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag(TAG);
        if (fragment instanceof CityPickerDialogFragment) {
            ((CityPickerDialogFragment) fragment).locationChanged(location, state);
        }
    }
}
