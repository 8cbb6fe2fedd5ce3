/*
 * Delivers a list of CitizenJobs objects with the response string, or an exception on failure.
 */
package com.alranix.citizenchat.network;

import com.alranix.citizenchat.models.CitizenJobs;

import java.util.List;

public interface CompanyJobsResponseCallBack {
    void onSuccess(List<CitizenJobs> citizenJobsList, String response);
    void onFailure(Exception e);
}
