/*
 * Delivers a list of CourseVideo objects and the raw response, or an exception on failure.
 */
package com.alranix.citizenchat.network;

import com.alranix.citizenchat.models.CourseVideo;

import java.util.List;

public interface CourseVideoResponseCallback {
    void onSuccess(List<CourseVideo> courseVideoList, String response);
    void onFailure(Exception e);
}
