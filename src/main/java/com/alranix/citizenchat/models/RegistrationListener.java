/*
 * Callback contract with one method per selection step, each receiving the chosen value. The
 * skill, language, countries and hobby methods take an ArrayList holding every selected item at
 * once; the rest take a single object. Implementers must provide all thirteen methods.
 */
package com.alranix.citizenchat.models;

import com.alranix.citizenchat.adapters.Industry;

import java.util.ArrayList;

public interface RegistrationListener {
    public void countryofresidenceNextClicked(CountryName countryname);
    public void  nationalityNextClicked(Country country);
    public void cityNextClicked (City city);
    public void  industryNextClicked(Industry industry);
    public void occupationNextClicked(Occupation occupation);
    public void experiencenextClicked(Experience experience);
    public void skillnextClicked(ArrayList<SkillName> skillName);
    public void languageNextClicked(ArrayList<LanguageName> languageName);
    public void AnualincomeNextClicked(Anualincome anualincome);
    public void EmprangeNextClicked(Emprange emprange);
    public void currencyNextClicked(CurrencyName currencyName);
    public void countriesClicked(ArrayList<CountryName> countryName);
    public void hobbiesClicked(ArrayList<HobbyName> hobbyName);

}
