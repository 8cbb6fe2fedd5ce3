/*
 * Orders maps of strings by the value each holds under one key fixed at construction, largest
 * value first, by handing the two values to String.compareTo in reverse order.
 */
package com.alranix.citizenchat.ui.sellersection.utils;

import java.util.Comparator;
import java.util.Map;

public class CedMapCompratorDes implements Comparator<Map<String, String>> {
    private final String key;

    public CedMapCompratorDes(String key)
    {
        this.key = key;
    }

    // Descending order of the value stored under key
    @Override
    public int compare(Map<String, String> first,
                       Map<String, String> second)
    {
        String firstValue = first.get(key);
        // Comparison is by characters, not numbers: with values "9" and "10", "10".compareTo("9")
        // is negative, so the "9" map sorts first; a null value in second throws
        // NullPointerException here.
        return second.get(key).compareTo(firstValue);
    }
}
