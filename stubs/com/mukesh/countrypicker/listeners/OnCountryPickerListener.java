// Stand-in for country-picker-android (com.github.mukeshsolanki:country-picker-android:2.0.4), which no registry here serves: told which country the user picked.
package com.mukesh.countrypicker.listeners;

import com.mukesh.countrypicker.Country;

public interface OnCountryPickerListener {
    void onSelectCountry(Country country);
}
