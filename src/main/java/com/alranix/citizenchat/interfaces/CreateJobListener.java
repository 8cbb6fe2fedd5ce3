/*
 * Callback through which the job form's two steps pass their CreateJob on to the implementer.
 */
package com.alranix.citizenchat.interfaces;

import com.alranix.citizenchat.models.CreateJob;

/**
 * Steps of the job form: AddJobFragment calls onNextClicked, JobDescriptionInputFragment
 * onFinishClicked, each with the job filled so far.
 */
public interface CreateJobListener {
    void onNextClicked(CreateJob createJob);
    void onFinishClicked(CreateJob createJob);
}
