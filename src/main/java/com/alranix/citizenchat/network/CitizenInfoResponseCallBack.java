/*
 * Passes a list of Citizen objects and the response string on success, else an exception.
 */
package com.alranix.citizenchat.network;

import com.alranix.citizenchat.models.Citizen;

import java.util.List;

public interface CitizenInfoResponseCallBack {
    void onSuccess(List<Citizen> citizenList, String response);
    void onFailure(Exception e);
}
