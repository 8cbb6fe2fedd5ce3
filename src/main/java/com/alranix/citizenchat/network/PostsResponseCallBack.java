/*
 * Success adds a firstLoad boolean to the DailyMoment list and raw response; failure passes an
 * exception.
 */
package com.alranix.citizenchat.network;

import com.alranix.citizenchat.models.DailyMoment;

import java.util.List;

public interface PostsResponseCallBack {
    void onSuccess(List<DailyMoment>dailyMomentList, String response, boolean firstLoad);
    void onFailure(Exception e);
}
