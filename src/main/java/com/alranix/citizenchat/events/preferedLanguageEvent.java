/*
 * Carries a selected language string, set at construction and replaceable through the setter; it
 * is stored exactly as given, with no check.
 */
package com.alranix.citizenchat.events;

public class preferedLanguageEvent {
    private String selectdlanguage;

    public preferedLanguageEvent(String selectdlanguage) {
        this.selectdlanguage = selectdlanguage;
    }

    public String getSelectdlanguage() {
        return selectdlanguage;
    }

    public void setSelectdlanguage(String selectdlanguage) {
        this.selectdlanguage = selectdlanguage;
    }
}
