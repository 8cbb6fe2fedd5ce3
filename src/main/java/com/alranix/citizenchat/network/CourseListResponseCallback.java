/*
 * Returns a list of Course objects with the response string, or the failure exception.
 */
package com.alranix.citizenchat.network;

import com.alranix.citizenchat.models.Course;

import java.util.List;

public interface CourseListResponseCallback {
    void onSuccess(List<Course> courseList, String response);
    void onFailure(Exception e);
}
