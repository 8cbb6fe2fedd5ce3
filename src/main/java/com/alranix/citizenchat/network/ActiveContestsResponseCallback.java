/*
 * Reports an outcome: a list of Contest objects plus the raw response text, or an exception.
 */
package com.alranix.citizenchat.network;

import com.alranix.citizenchat.models.Contest;

import java.util.List;

public interface ActiveContestsResponseCallback {
    void onSuccess(List<Contest> contestList, String response);
    void onFailure(Exception e);
}
