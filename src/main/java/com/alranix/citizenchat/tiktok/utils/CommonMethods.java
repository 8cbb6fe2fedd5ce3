/*
 * Streams one file into another through a fixed buffer, and closes both streams whether or not the
 * copy finishes.
 */
package com.alranix.citizenchat.tiktok.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * File helpers of the video editor.
 */
public class CommonMethods {

    /**
     * Copies the file byte for byte; a failed copy is only logged, so the caller goes on.
     */
    public static void copyFile(File source, File target) {
        try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(target)) {
            // Reads up to 64 KiB at a time, and writes only the n bytes just read, since the last
            // read is usually short.
            byte[] buffer = new byte[64 * 1024];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
