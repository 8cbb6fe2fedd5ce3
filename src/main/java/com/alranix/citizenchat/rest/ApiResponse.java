/*
 * An immutable value that can only be built through the three factories, so each status has a
 * fixed shape: LOADING carries neither field, SUCCESS carries only data, and ERROR carries only
 * error.
 */
package com.alranix.citizenchat.rest;

import com.alranix.citizenchat.utils.Status;

/**
 * One answer of the shop API as the screens observe it: the status, the body as JSON text on
 * success, or the error message.
 */
public class ApiResponse {
    public final Status status;
    public final String data;
    public final String error;

    /**
     * Private, so no instance can carry both data and error.
     */
    private ApiResponse(Status status, String data, String error) {
        this.status = status;
        this.data = data;
        this.error = error;
    }

    public static ApiResponse loading() {
        return new ApiResponse(Status.LOADING, null, null);
    }

    public static ApiResponse success(String data) {
        return new ApiResponse(Status.SUCCESS, data, null);
    }

    public static ApiResponse error(String error) {
        return new ApiResponse(Status.ERROR, null, error);
    }
}
