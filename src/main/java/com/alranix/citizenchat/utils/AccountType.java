/*
 * Maps the account status strings stored for chats to enum constants, with a reverse lookup built
 * once when the class loads.
 */
package com.alranix.citizenchat.utils;

import java.util.HashMap;
import java.util.Map;

public enum  AccountType {
    PREMIUM("premium"),
    REGULAR("regular"),
    DEFAULT(""),
    NULL(null);

    private String status;

    /**
     * Keyed by status; HashMap accepts a null key, so get(null) yields NULL and get("") yields
     * DEFAULT.
     */
    private static final Map<String, AccountType> lookup
            = new HashMap<>();

    static {
        for (AccountType e : AccountType.values()) {
            lookup.put(e.getstatus(), e);
        }
    }

    AccountType(String status) {
        this.status = status;
    }

    public String getstatus() {
        return status;
    }
    public static AccountType get(String status) {
        return lookup.get(status);
    }
}
