/*
 * Returns a list of CompletedUserList objects plus the raw response, or the exception that
 * occurred.
 */
package com.alranix.citizenchat.network;

import com.alranix.citizenchat.models.CompletedUserList;

import java.util.List;

public interface CompletedUserResponseCallBack {
    void onSuccess(List<CompletedUserList> citizenList, String response);
    void onFailure(Exception e);
}
