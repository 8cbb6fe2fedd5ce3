/*
 * Holds two floats, vs and ve, behind getters and setters; both read 0.0f until set, and nothing
 * enforces any order between them.
 */
package com.alranix.citizenchat.models;

/**
 * One statistic's counter: its value at the start (vs) and at the end (ve) of the period the
 * statistics screen animates between.
 */
public class StatisticItem {
    private float vs;
    private float ve;

    public float getVs() {
        return vs;
    }

    public void setVs(float vs) {
        this.vs = vs;
    }

    public float getVe() {
        return ve;
    }

    public void setVe(float ve) {
        this.ve = ve;
    }
}
