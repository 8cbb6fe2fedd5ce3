/*
 * Compile-time feature switches; because they are static final constants, changing one needs a
 * rebuild.
 */
package com.alranix.citizenchat.app;

public class AppConfigs {


    public static final boolean CHECK_NUDITY = false;
    public static final boolean MOMENTS_CHECK_FRIEND_STATUS_FROM_LOCAL = true;
    public static final boolean SHOW_VIEW_LIKE_LIST = false;
}
