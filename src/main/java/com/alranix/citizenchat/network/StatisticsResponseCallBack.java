/*
 * Success delivers a single CCStatistics object, not a list, with the response.
 */
package com.alranix.citizenchat.network;

import com.alranix.citizenchat.models.CCStatistics;

public interface StatisticsResponseCallBack {
    void onSuccess(CCStatistics ccStatisticsList, String response);
    void onFailure(Exception e);
}
