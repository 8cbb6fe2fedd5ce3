/*
 * Maps friendship state to and from its string form through a table filled once when the enum
 * loads.
 */
package com.alranix.citizenchat.utils;

import java.util.HashMap;
import java.util.Map;

    public enum FriendStatus {

        NOT_FRIEND("not friend"),
        FRIEND("friend"),
        SENT("requestsent"),
        RECEIVED("requestreceived"),
        BLOCK("block"),
        /**
         * Its null string becomes a null key in the HashMap, so get(null) returns NULL rather than
         * a Java null. An unknown string such as "friends" still returns null.
         */
        NULL(null);

        private String status;

        private static final Map<String, FriendStatus> lookup = new HashMap<String, FriendStatus>();

        static {
            for (FriendStatus s : FriendStatus.values()) {
                lookup.put(s.getstatus(), s);
            }
        }

        private FriendStatus(String status) {
            this.status = status;
        }

        public String getstatus() {
            return status;
        }

        public static FriendStatus get(String status) {
            return lookup.get(status);
        }

    }
