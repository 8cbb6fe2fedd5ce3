/*
 * Reports the S3 upload of one moment file to an RxJava emitter. Once the upload completes, it
 * records the file's public URL on AddDailyMomentActivity and starts a NudityCheckTask, which
 * later completes the emitter. An upload error ends the stream instead.
 */
package com.alranix.citizenchat.activities;

import android.util.Log;

import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;
import com.alranix.citizenchat.models.AWSFile;
import com.alranix.citizenchat.utils.FEATURES;
import com.alranix.citizenchat.utils.GetS3BucketName;
import com.alranix.citizenchat.utils.S3FILETYPE;

import io.reactivex.ObservableEmitter;

import java.io.File;

class MomentUploadListener implements TransferListener {

    final AddDailyMomentActivity activity;
    final ObservableEmitter emitter;
    final File file;

    MomentUploadListener(AddDailyMomentActivity activity, ObservableEmitter emitter, File file) {
        this.activity = activity;
        this.emitter = emitter;
        this.file = file;
    }

    @Override
    public void onStateChanged(int id, TransferState state) {
        // Every state change, COMPLETED included, is emitted before any completion handling.
        emitter.onNext(new AWSFile(id, state, file));
        if (state == TransferState.COMPLETED) {

            String baseUrl = String.format("https://s3.ap-south-1.amazonaws.com/%s/", GetS3BucketName.getName(FEATURES.MOMENTS, S3FILETYPE.MEDIA));
            baseUrl = baseUrl + file.getName();

            activity.filepathfromawslist.add(baseUrl);
            // Check the uploaded moment for objectionable content
            NudityCheckTask task = new NudityCheckTask(this);
            // The emitter is not completed here; NudityCheckTask calls onComplete once its result
            // arrives.
            task.execute("cc-filestore", "moments/" + file.getName());

        }
    }

    @Override
    public void onProgressChanged(int id, long bytesCurrent, long bytesTotal) {
        // The product is computed in long before dividing; 512 of 2048 bytes gives 51200 / 2048 =
        // 25. A bytesTotal of zero makes the division throw ArithmeticException.
        int percentage = (int) (bytesCurrent * 100 / bytesTotal);
        Log.e("FILE_UPLOAD", id + " :: " +percentage);
        // Progress is reported against the activity's current s3FileIndex, not against the
        // transfer id.
        activity.updateProgress(activity.s3FileIndex, percentage);
    }

    @Override
    public void onError(int id, Exception ex) {
        Log.e("Upload Error", String.valueOf(ex.getMessage()));
        // onError terminates the emitter, so later events from this transfer are not delivered
        // downstream.
        emitter.onError(ex);
    }
}
