package com.alranix.citizenchat.repository;

import com.alranix.citizenchat.network.ApiService;
import com.alranix.citizenchat.network.CourseListResponseCallback;

public class CourseListRepository {
    private static CourseListRepository instance;

    /**
     * Synchronized lazy creation, so concurrent first calls share one instance.
     */
    public static synchronized CourseListRepository getInstance() {
        if (instance == null) {
            instance = new CourseListRepository();
        }
        return instance;
    }

    /**
     * userId is forwarded unchanged to getyourcourseslist.
     */
    public void getCourses(String userId, CourseListResponseCallback callback) {
        ApiService.getInstance().getyourcourseslist(userId, callback);
    }
}
