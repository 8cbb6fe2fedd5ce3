/*
 * Fetches a course list by handing the url and callback to ApiService; one lazily made instance is
 * the class's only state.
 */
package com.alranix.citizenchat.repository;

import com.alranix.citizenchat.network.ApiService;
import com.alranix.citizenchat.network.CourseListResponseCallback;

public class CourseListRepository {
    private static CourseListRepository instance;

    /**
     * Synchronized so that concurrent first calls end up with one instance.
     */
    public static synchronized CourseListRepository getInstance() {
        if (instance == null) {
            instance = new CourseListRepository();
        }
        return instance;
    }

    /**
     * The url is forwarded unchanged to getyourcourseslist.
     */
    public void getCourses(String url, CourseListResponseCallback callback) {
        ApiService.getInstance().getyourcourseslist(url, callback);
    }
}
