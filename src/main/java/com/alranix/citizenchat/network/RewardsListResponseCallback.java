/*
 * Hands over a list of Rewards objects and the response text, or an exception.
 */
package com.alranix.citizenchat.network;

import com.alranix.citizenchat.models.Rewards;

import java.util.List;

public interface RewardsListResponseCallback {
    void onSuccess(List<Rewards> rewardsList, String response);
    void onFailure(Exception e);
}
