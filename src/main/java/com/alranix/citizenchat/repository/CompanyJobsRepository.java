/*
 * Forwards a company's job-list url and callback to ApiService, with one lazily created instance
 * as its only state.
 */
package com.alranix.citizenchat.repository;

import com.alranix.citizenchat.network.ApiService;
import com.alranix.citizenchat.network.CompanyJobsResponseCallBack;

public class CompanyJobsRepository {

    /**
     * getInstance creates an instance only while this field is null.
     */
    public static CompanyJobsRepository instance;

    public static synchronized CompanyJobsRepository getInstance() {
        if (instance == null) {
            instance = new CompanyJobsRepository();
        }
        return instance;
    }

    public void getJobsList(String url, CompanyJobsResponseCallBack jobsResponseCallBack) {
        ApiService.getInstance().getCompanyJobs(url, jobsResponseCallBack);
    }
}
