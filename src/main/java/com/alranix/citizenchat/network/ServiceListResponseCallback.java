/*
 * Passes a list of ServiceCategory objects with the raw response on success, or the failure
 * exception.
 */
package com.alranix.citizenchat.network;

import com.alranix.citizenchat.models.ServiceCategory;

import java.util.List;

public interface ServiceListResponseCallback {
    void onSuccess(List<ServiceCategory> serviceList, String response);

    void onFailure(Exception e);
}
