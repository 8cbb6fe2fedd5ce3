/*
 * Background task whose work step raises thread priority and returns false; subclasses supply
 * onPostExecute.
 */
package com.alranix.citizenchat.utils;

import android.os.AsyncTask;

public abstract class NudityCheckAsync extends AsyncTask<String, Void, Boolean>{

    protected Boolean doInBackground(String... params){
        Thread.currentThread().setPriority(Thread.MAX_PRIORITY);
        return false;
    }

    protected abstract void onPostExecute(Boolean result);
}
