/*
 * Forwards course category list requests to ApiService, passing the url and callback through
 * unchanged; the one lazily created instance is all the state it has.
 */
package com.alranix.citizenchat.repository;

import com.alranix.citizenchat.interfaces.CoursesCategoriesResponseCallBack;
import com.alranix.citizenchat.network.ApiService;

public class CoursesCategoryRepository {

    private static CoursesCategoryRepository instance;

    public static synchronized CoursesCategoryRepository getInstance() {
        if (instance == null) {
            instance = new CoursesCategoryRepository();
        }
        return instance;
    }

    public void getCoursesList(String url, CoursesCategoriesResponseCallBack categoriesResponseCallBack) {
        ApiService.getInstance().getCoursesCategoryList(url, categoriesResponseCallBack);
    }

}
