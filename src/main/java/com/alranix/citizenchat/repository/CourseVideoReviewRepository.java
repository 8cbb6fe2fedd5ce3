/*
 * Fetches course video reviews by forwarding a url and callback to ApiService; the class holds
 * nothing but its single instance.
 */
package com.alranix.citizenchat.repository;

import com.alranix.citizenchat.network.ApiService;
import com.alranix.citizenchat.network.CourseVideoReviewResponseCallback;

public class CourseVideoReviewRepository {
    private static CourseVideoReviewRepository instance;

    /**
     * Synchronized so that concurrent first calls share one instance.
     */
    public static synchronized CourseVideoReviewRepository getInstance() {
        if (instance == null) {
            instance = new CourseVideoReviewRepository();
        }
        return instance;
    }

    /**
     * The url is forwarded as is.
     */
    public void getCourseVideoReview(String url, CourseVideoReviewResponseCallback courseVideoReviewResponseCallback) {
        ApiService.getInstance().getCourseVideoReviewlist(url, courseVideoReviewResponseCallback);
    }
}
