/*
 * Hands back a list of CCProject objects and the response string, or an exception.
 */
package com.alranix.citizenchat.network;

import com.alranix.citizenchat.models.CCProject;

import java.util.List;

public interface CCProjectsInfoResponseCallback {
    void onSuccess(List<CCProject> projectList, String response);
    void onFailure(Exception e);
}
