/*
 * Returns a list of CourseReview objects plus the response text, or the exception that stopped the
 * request.
 */
package com.alranix.citizenchat.network;

import com.alranix.citizenchat.models.CourseReview;

import java.util.List;

public interface CourseVideoReviewResponseCallback {
    void onSuccess(List<CourseReview> courseVideoReviewList, String response);
    void onFailure(Exception e);
}
