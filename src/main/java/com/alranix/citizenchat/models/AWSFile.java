package com.alranix.citizenchat.models;

import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;

import java.io.File;

/**
 * Holds a transfer id, its TransferState and the local file; the values are stored as given and no
 * accessors are defined.
 */
public class AWSFile {
    private int id;
    private File file;
    private TransferState newState;

    public AWSFile(int id, TransferState newState, File file) {
        this.id = id;
        this.newState = newState;
        this.file = file;
    }
}
