/*
 * Replacement for CityPicker 2.x (com.zaaach.citypicker.adapter.OnPickListener), which no registry serves: a
 * working replacement written from the app's calls. The city picker's outcome.
 */
package com.zaaach.citypicker.adapter;

import com.zaaach.citypicker.model.City;

public interface OnPickListener {

    /** A city was tapped; position is its row in the picker's list. */
    void onPick(int position, City data);

    /** The picker wants a location fix; the answer goes to CityPicker.locateComplete. */
    void onLocate();

    /** The picker was closed without a choice. */
    void onCancel();
}
