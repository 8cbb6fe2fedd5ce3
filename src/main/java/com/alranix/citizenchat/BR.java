/*
 * Id 0 is the data-binding id that stands for every bound property.
 */
package com.alranix.citizenchat;

/**
 * Ids of the data-binding variables; the layouts declare no observable fields, so only _all is used.
 */
public class BR {
    public static final int _all = 0;
}
