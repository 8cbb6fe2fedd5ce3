package com.alranix.citizenchat.repository;

import com.alranix.citizenchat.network.ApiService;
import com.alranix.citizenchat.network.CourseVideoReviewResponseCallback;

public class CourseVideoReviewRepository {
    private static CourseVideoReviewRepository instance;

    /**
     * Synchronized lazy creation, so concurrent first calls share one instance.
     */
    public static synchronized CourseVideoReviewRepository getInstance() {
        if (instance == null) {
            instance = new CourseVideoReviewRepository();
        }
        return instance;
    }

    /**
     * Takes a userId where sibling repositories take a token; it is forwarded as is.
     */
    public void getCourseVideoReview(String userId, CourseVideoReviewResponseCallback courseVideoReviewResponseCallback) {
        ApiService.getInstance().getCourseVideoReviewlist(userId, courseVideoReviewResponseCallback);
    }
}
