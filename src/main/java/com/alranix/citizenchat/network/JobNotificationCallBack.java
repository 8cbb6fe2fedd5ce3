/*
 * Hands back a list of JobNotification objects and the response text, or an exception on failure.
 */
package com.alranix.citizenchat.network;

import com.alranix.citizenchat.models.JobNotification;

import java.util.List;

public interface JobNotificationCallBack {
    void onSuccess(List<JobNotification> jobNotificationfeedList, String response);
    void onFailure(Exception e);
}
