/*
 * Holds four strings, of which the constructor sets only fromLangName, fromlangCode and
 * intentType. fromLang stays null until setFromLang is called. Each field has its own getter and
 * setter, and all fields are package-visible.
 */
package com.alranix.citizenchat.events;

public class LanguagesSelectedEvent {
    String fromLangName,fromlangCode;
    /**
     * fromLang has no constructor parameter, so getFromLang returns null on every instance until
     * setFromLang is called.
     */
    String intentType,fromLang;

    public LanguagesSelectedEvent(String fromLangName,String fromlangCode,String intentType){
        this.fromLangName=fromLangName;
        this.fromlangCode=fromlangCode;
        this.intentType=intentType;
    }

    public String getFromLangName() {
        return fromLangName;
    }

    public void setFromLangName(String fromLangName) {
        this.fromLangName = fromLangName;
    }

    public String getFromlangCode() {
        return fromlangCode;
    }

    public void setFromlangCode(String fromlangCode) {
        this.fromlangCode = fromlangCode;
    }


    public String getIntentType() {
        return intentType;
    }

    public void setIntentType(String intentType) {
        this.intentType = intentType;
    }

    public String getFromLang() {
        return fromLang;
    }

    public void setFromLang(String fromLang) {
        this.fromLang = fromLang;
    }
}
