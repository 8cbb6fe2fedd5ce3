/*
 * Enum of three constants, ZERO, INCREASE and DECREASE, with no fields or methods.
 */
package com.alranix.citizenchat.utils;

public enum UNREADCOUNT {

    ZERO,
    INCREASE,
    DECREASE
}
