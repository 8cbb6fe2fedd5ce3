/*
 * Orders maps of strings in ascending order of the value each holds under one key fixed at
 * construction, comparing the two values with String.compareTo.
 */
package com.alranix.citizenchat.ui.sellersection.utils;

import java.util.Comparator;
import java.util.Map;
import java.util.Objects;

public class Ced_MapComparator implements Comparator<Map<String, String>> {
    private final String key;

    public Ced_MapComparator(String key)
    {
        this.key = key;
    }

    @Override
    public int compare(Map<String, String> first,
                       Map<String, String> second)
    {
        String firstValue = first.get(key);
        String secondValue = second.get(key);
        // Both maps must hold a non-null value under key; a missing value in either fails with
        // NullPointerException before any comparison.
        Objects.requireNonNull(firstValue);
        Objects.requireNonNull(secondValue);
        // Comparison is by characters, so a map holding "10" sorts before one holding "9".
        return firstValue.compareTo(secondValue);
    }
}
