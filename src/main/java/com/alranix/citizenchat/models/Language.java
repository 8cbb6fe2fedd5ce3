/*
 * Holds five string fields describing one language, each behind a plain getter and setter with no
 * checks or defaults, so every field stays null until a setter runs.
 */
package com.alranix.citizenchat.models;

/**
 * A translation language: its code, its English name and its native name.
 */
public class Language {
    /**
     * Nothing here ties the five fields together or fills one from another; which of language,
     * languageName and name carries a value depends wholly on whoever populates the object.
     */
    private String langCode;
    private String language;
    private String languageName;
    private String name;
    private String nativeLanguage;

    public String getLangCode() {
        return langCode;
    }

    public void setLangCode(String langCode) {
        this.langCode = langCode;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getLanguageName() {
        return languageName;
    }

    public void setLanguageName(String languageName) {
        this.languageName = languageName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNativeLanguage() {
        return nativeLanguage;
    }

    public void setNativeLanguage(String nativeLanguage) {
        this.nativeLanguage = nativeLanguage;
    }

}
