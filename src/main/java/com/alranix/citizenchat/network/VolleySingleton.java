/*
 * Holds no state of its own; the one instance only forwards requests to the shared queue built
 * from the application context.
 */
package com.alranix.citizenchat.network;

import com.android.volley.Request;
import com.alranix.citizenchat.app.MyApplication;
import com.alranix.citizenchat.helpers.RequestQueueSingleton;

/**
 * The same queue as helpers.RequestQueueSingleton under another name, for callers that hold no
 * context: it hands every request to that one queue.
 */
public class VolleySingleton {

    private static VolleySingleton mInstance;

    private VolleySingleton() {
    }

    public static synchronized VolleySingleton getInstance() {
        if (mInstance == null) {
            mInstance = new VolleySingleton();
        }
        return mInstance;
    }

    /**
     * The queue is looked up on every call rather than kept in a field.
     */
    public <T> void addToRequestQueue(Request<T> req) {
        RequestQueueSingleton.getInstance(MyApplication.getContext()).addToRequestQueue(req);
    }
}
