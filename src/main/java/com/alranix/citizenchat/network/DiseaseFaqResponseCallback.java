/*
 * Passes a list of DiseaseFaq objects and the raw response, or an exception on failure.
 */
package com.alranix.citizenchat.network;

import com.alranix.citizenchat.models.DiseaseFaq;

import java.util.List;

public interface DiseaseFaqResponseCallback {

    void onSuccess(List<DiseaseFaq> diseaseFaqList, String response);

    void onFailure(Exception e);

}
