/*
 * Result callback for a course-category request; a message comes with the list on success, while
 * failure carries only the exception.
 */
package com.alranix.citizenchat.interfaces;

import com.alranix.citizenchat.models.Coursescategory;

import java.util.List;

/**
 * onSuccess gets the parsed course category list plus a message; onFailure the error.
 */
public interface CoursesCategoriesResponseCallBack {
    void onSuccess(List<Coursescategory> categoryList, String message);
    void onFailure(Exception e);
}
