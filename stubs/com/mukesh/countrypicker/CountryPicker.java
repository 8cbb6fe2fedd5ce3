// Stand-in for country-picker-android (com.github.mukeshsolanki:country-picker-android:2.0.4), which no registry here serves: lists the countries libphonenumber knows, by name, with their dial codes.
package com.mukesh.countrypicker;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.telephony.TelephonyManager;
import android.view.Gravity;

import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.mukesh.countrypicker.listeners.OnCountryPickerListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public class CountryPicker {

    private final Context context;
    private final OnCountryPickerListener listener;
    private final List<Country> countries = new ArrayList<>();

    private CountryPicker(Builder builder) {
        context = builder.context;
        listener = builder.listener;
        PhoneNumberUtil phoneNumberUtil = PhoneNumberUtil.getInstance();
        for (String code : phoneNumberUtil.getSupportedRegions()) {
            countries.add(new Country(code, new Locale("", code).getDisplayCountry(),
                    "+" + phoneNumberUtil.getCountryCodeForRegion(code), flagOf(code)));
        }
        Collections.sort(countries, new Comparator<Country>() {
            @Override
            public int compare(Country a, Country b) {
                return a.getName().compareToIgnoreCase(b.getName());
            }
        });
    }

    /** The app's drawable flag_<iso> where there is one, else a plain globe. */
    private int flagOf(String code) {
        int id = context.getResources().getIdentifier("flag_" + code.toLowerCase(Locale.ROOT),
                "drawable", context.getPackageName());
        // Unlike the library, which bundles a flag for every country, this stub looks only in the
        // app's own resources and falls back to a system map icon.
        return id != 0 ? id : android.R.drawable.ic_menu_mapmode;
    }

    /** The country of the SIM card, or null when there is none. */
    public Country getCountryFromSIM() {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return telephonyManager == null ? null : getCountryByISO(telephonyManager.getSimCountryIso());
    }

    public Country getCountryByISO(String iso) {
        for (Country country : countries) {
            if (country.getCode().equalsIgnoreCase(iso)) {
                return country;
            }
        }
        return null;
    }

    /** Shows the list at the bottom of the screen and hands the picked country to the listener. */
    public void showBottomSheet(Activity activity) {
        String[] items = new String[countries.size()];
        for (int i = 0; i < items.length; i++) {
            items[i] = countries.get(i).getName() + " (" + countries.get(i).getDialCode() + ")";
        }
        // A plain AlertDialog list moved to the bottom takes the place of the library's bottom
        // sheet, and it has no search field.
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (listener != null) {
                            listener.onSelectCountry(countries.get(which));
                        }
                    }
                })
                .create();
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.show();
    }

    public static class Builder {
        private Context context;
        private OnCountryPickerListener listener;

        public Builder with(Context context) {
            this.context = context;
            return this;
        }

        public Builder listener(OnCountryPickerListener listener) {
            this.listener = listener;
            return this;
        }

        public CountryPicker build() {
            return new CountryPicker(this);
        }
    }
}
