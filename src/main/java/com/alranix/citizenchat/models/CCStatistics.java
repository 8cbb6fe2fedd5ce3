/*
 * Holds fourteen lists of StatisticItem, one per named statistic, each read and replaced through
 * its own getter and setter pair with no other logic. Every list field starts out null until its
 * setter runs, so callers must check for null before iterating. Setters store the caller's list
 * reference and getters hand back that same reference, so a change a caller makes to a returned
 * list shows up in this object too.
 */
package com.alranix.citizenchat.models;

import java.util.ArrayList;

public class CCStatistics {
    /**
     * Like every field below, this holds a list rather than a single value, so one statistic can
     * carry several StatisticItem entries; the class puts no limit on their count or order.
     */
    private ArrayList<StatisticItem> current_population;

    private ArrayList<StatisticItem> births_today;
    private ArrayList<StatisticItem> births_year;

    private ArrayList<StatisticItem> dth1s_today;
    private ArrayList<StatisticItem> dth1s_year;

    private ArrayList<StatisticItem> computers_sold_today;

    private ArrayList<StatisticItem> newspapers_circulated_today;

    private ArrayList<StatisticItem> smartphones_sold_today;

    private ArrayList<StatisticItem> internet_users;
    private ArrayList<StatisticItem> forest_loss_this_year;

    private ArrayList<StatisticItem> co2_emissions_this_year;

    private ArrayList<StatisticItem> water_consumed_this_year;

    private ArrayList<StatisticItem> oil_reserves;

    /**
     * Kept as its own list beside current_population; the class does no arithmetic between the
     * two, so any difference between them must be worked out by the caller.
     */
    private ArrayList<StatisticItem> todaystart_population;


    /**
     * Returns the stored reference itself, not a copy, and null if setCurrent_population was never
     * called.
     */
    public ArrayList<StatisticItem> getCurrent_population() {
        return current_population;
    }

    /**
     * Replaces the whole list; passing null clears the field, and later edits to the passed list
     * are seen through the getter.
     */
    public void setCurrent_population(ArrayList<StatisticItem> current_population) {
        this.current_population = current_population;
    }

    public ArrayList<StatisticItem> getBirths_today() {
        return births_today;
    }

    public void setBirths_today(ArrayList<StatisticItem> births_today) {
        this.births_today = births_today;
    }

    public ArrayList<StatisticItem> getBirths_year() {
        return births_year;
    }

    public void setBirths_year(ArrayList<StatisticItem> births_year) {
        this.births_year = births_year;
    }

    /**
     * Uses the field name dth1s_today as it stands; like the other getters it returns null until
     * its setter is called.
     */
    public ArrayList<StatisticItem> getDth1s_today() {
        return dth1s_today;
    }

    public void setDth1s_today(ArrayList<StatisticItem> dth1s_today) {
        this.dth1s_today = dth1s_today;
    }

    public ArrayList<StatisticItem> getDth1s_year() {
        return dth1s_year;
    }

    public void setDth1s_year(ArrayList<StatisticItem> dth1s_year) {
        this.dth1s_year = dth1s_year;
    }

    public ArrayList<StatisticItem> getComputers_sold_today() {
        return computers_sold_today;
    }

    public void setComputers_sold_today(ArrayList<StatisticItem> computers_sold_today) {
        this.computers_sold_today = computers_sold_today;
    }

    public ArrayList<StatisticItem> getNewspapers_circulated_today() {
        return newspapers_circulated_today;
    }

    public void setNewspapers_circulated_today(ArrayList<StatisticItem> newspapers_circulated_today) {
        this.newspapers_circulated_today = newspapers_circulated_today;
    }

    public ArrayList<StatisticItem> getSmartphones_sold_today() {
        return smartphones_sold_today;
    }

    public void setSmartphones_sold_today(ArrayList<StatisticItem> smartphones_sold_today) {
        this.smartphones_sold_today = smartphones_sold_today;
    }

    public ArrayList<StatisticItem> getInternet_users() {
        return internet_users;
    }

    public void setInternet_users(ArrayList<StatisticItem> internet_users) {
        this.internet_users = internet_users;
    }

    public ArrayList<StatisticItem> getForest_loss_this_year() {
        return forest_loss_this_year;
    }

    public void setForest_loss_this_year(ArrayList<StatisticItem> forest_loss_this_year) {
        this.forest_loss_this_year = forest_loss_this_year;
    }

    public ArrayList<StatisticItem> getCo2_emissions_this_year() {
        return co2_emissions_this_year;
    }

    public void setCo2_emissions_this_year(ArrayList<StatisticItem> co2_emissions_this_year) {
        this.co2_emissions_this_year = co2_emissions_this_year;
    }

    public ArrayList<StatisticItem> getWater_consumed_this_year() {
        return water_consumed_this_year;
    }

    public void setWater_consumed_this_year(ArrayList<StatisticItem> water_consumed_this_year) {
        this.water_consumed_this_year = water_consumed_this_year;
    }

    public ArrayList<StatisticItem> getOil_reserves() {
        return oil_reserves;
    }

    public void setOil_reserves(ArrayList<StatisticItem> oil_reserves) {
        this.oil_reserves = oil_reserves;
    }

    public ArrayList<StatisticItem> getTodaystart_population() {
        return todaystart_population;
    }

    public void setTodaystart_population(ArrayList<StatisticItem> todaystart_population) {
        this.todaystart_population = todaystart_population;
    }
}
