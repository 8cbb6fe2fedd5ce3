/*
 * Takes the content check result for one uploaded moment and marks the activity's post
 * objectionable when it is true. Either way, it completes that upload's emitter.
 */
package com.alranix.citizenchat.activities;

import android.util.Log;

import com.alranix.citizenchat.utils.NudityCheckAsync;

class NudityCheckTask extends NudityCheckAsync {

    final MomentUploadListener listener;

    NudityCheckTask(MomentUploadListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onPostExecute(Boolean result) {
        if (result) {
            Log.e("NUDE_CONTENT", "YES");
            listener.activity.isObjectionablePost = true;
        } else {
            Log.e("NUDE_CONTENT", "NO");
        }

        // Completing here rather than in MomentUploadListener keeps the stream open until the
        // check has finished.
        listener.emitter.onComplete();
    }
}
