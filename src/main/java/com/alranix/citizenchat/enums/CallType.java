/*
 * Enum of three call kinds, each carrying its own name as a status string. A static map built once
 * from values() lets get() find a constant by that string; an unknown or null string returns null.
 */
package com.alranix.citizenchat.enums;

import java.util.HashMap;
import java.util.Map;

public enum CallType {

    DAILED("DAILED"),
    RECEIVED("RECEIVED"),
    MISSED("MISSED");

    private static final Map<String, CallType> lookup = new HashMap<>();

    static {
        for (CallType s : CallType.values()) {
            // Keys are the status strings, and each is unique, so no entry is overwritten.
            lookup.put(s.getstatus(), s);
        }
    }

    private String status;

    CallType(String status) {
        this.status = status;
    }

    public String getstatus() {
        return status;
    }

    public static CallType get(String status) {
        return lookup.get(status);
    }
}
