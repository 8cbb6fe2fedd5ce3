/*
 * Hands back a list of DailyMoment objects and the raw response string, or an exception.
 */
package com.alranix.citizenchat.network;

import com.alranix.citizenchat.models.DailyMoment;

import java.util.List;

public interface DailyMomentInfoResponseCallBack {
    void onSuccess(List<DailyMoment>dailyMomentList, String response);
    void onFailure(Exception e);
}
