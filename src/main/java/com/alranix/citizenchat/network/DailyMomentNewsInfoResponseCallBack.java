/*
 * Despite the name newsFeedList, onSuccess carries DailyMomentNews objects along with the raw
 * response text.
 */
package com.alranix.citizenchat.network;

import com.alranix.citizenchat.models.DailyMomentNews;

import java.util.List;

public interface DailyMomentNewsInfoResponseCallBack {
    void onSuccess(List<DailyMomentNews> newsFeedList, String response);
    void onFailure(Exception e);
}
