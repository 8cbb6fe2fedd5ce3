// Stand-in for country-picker-android (com.github.mukeshsolanki:country-picker-android:2.0.4), which no registry here serves: a country with its dial code and flag drawable.
package com.mukesh.countrypicker;

public class Country {

    private final String code;
    private final String name;
    private final String dialCode;
    private final int flag;

    Country(String code, String name, String dialCode, int flag) {
        this.code = code;
        this.name = name;
        this.dialCode = dialCode;
        this.flag = flag;
    }

    String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    /** For example "+91". */
    public String getDialCode() {
        return dialCode;
    }

    public int getFlag() {
        return flag;
    }
}
