/*
 * Enumerates the three states an operation can report: loading, success, error.
 */
package com.alranix.citizenchat.utils;

public enum  Status {
    LOADING, SUCCESS, ERROR
}
