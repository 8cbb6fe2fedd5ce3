/*
 * Returns a list of DiseaseQuestion objects with the response string, or the exception that ended
 * the request.
 */
package com.alranix.citizenchat.network;

import com.alranix.citizenchat.models.DiseaseQuestion;

import java.util.List;

public interface DiseaseQuestionsResponseCallback {
    void onSuccess(List<DiseaseQuestion> diseaseQuestionsList, String response);

    void onFailure(Exception e);
}
