package com.alranix.citizenchat.models;

import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;

import java.io.File;

/**
 * Holds a transfer id, its TransferState and the local file; the values are stored as given and no
 * accessors are defined. The builder form carries an upload's status (PROGRESS, COMPLETED or
 * ERROR), its progress in percent and its file.
 */
public class AWSFile {
    public static final int PROGRESS = 0;
    public static final int COMPLETED = 1;
    public static final int ERROR = 2;

    private int id;
    private File file;
    private TransferState newState;
    private int status;
    private int progress;

    public AWSFile(int id, TransferState newState, File file) {
        this.id = id;
        this.newState = newState;
        this.file = file;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private final AWSFile awsFile = new AWSFile(0, null, null);

        public Builder status(int status) {
            awsFile.status = status;
            return this;
        }

        public Builder progress(int progress) {
            awsFile.progress = progress;
            return this;
        }

        public Builder file(File file) {
            awsFile.file = file;
            return this;
        }

        public AWSFile build() {
            return awsFile;
        }
    }
}
