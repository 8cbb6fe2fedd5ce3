/*
 * Passes course video list requests to ApiService, forwarding the caller's url and callback as
 * given; getInstance creates the single instance on first use, under a lock.
 */
package com.alranix.citizenchat.repository;

import com.alranix.citizenchat.network.ApiService;
import com.alranix.citizenchat.network.CourseVideoResponseCallback;

public class CourseVideoRepository {

    private static CourseVideoRepository instance;

    public static synchronized CourseVideoRepository getInstance() {
        if (instance == null) {
            instance = new CourseVideoRepository();
        }
        return instance;
    }

    public void getCourseVideo(String url, CourseVideoResponseCallback coursevideoResponseCallback) {
        ApiService.getInstance().getCourseVideolist(url, coursevideoResponseCallback);
    }
}
