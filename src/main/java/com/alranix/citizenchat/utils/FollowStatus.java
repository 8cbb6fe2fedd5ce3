/*
 * Maps follow state to and from its string form, using a lookup table built once, at class load,
 * from each constant's string.
 */
package com.alranix.citizenchat.utils;

import java.util.HashMap;
import java.util.Map;

public enum FollowStatus{
        FOLLOWING("follow"),
        NOTFOLLOWING("notfollow");

        private String status;

private static final Map<String, FollowStatus> lookup = new HashMap<String, FollowStatus>();

        static {
        for (FollowStatus s : FollowStatus.values()) {
        lookup.put(s.getstatus(), s);
        }
        }

        private FollowStatus(String status) {
        this.status = status;
        }

        public String getstatus() {
        return status;
        }

        /**
         * Returns null for any string not in the table, including null.
         */
        public static FollowStatus get(String status) {
        return lookup.get(status);
        }

        }
