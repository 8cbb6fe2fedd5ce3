/*
 * Returns a list of Service objects with the raw response, or an exception.
 */
package com.alranix.citizenchat.network;

import com.alranix.citizenchat.models.Service;

import java.util.List;

public interface ServicesListResponseCallback {
    void onSuccess(List<Service> servicesList, String response);
    void onFailure(Exception e);
}
