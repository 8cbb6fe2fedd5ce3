package com.alranix.citizenchat.utils;

import com.alranix.citizenchat.helpers.RequestQueueSingleton;
import com.amazonaws.ClientConfiguration;
import com.amazonaws.auth.AWSCredentials;
import com.amazonaws.auth.AWSCredentialsProvider;
import com.amazonaws.auth.AnonymousAWSCredentials;
import com.amazonaws.internal.StaticCredentialsProvider;
import com.amazonaws.regions.Region;
import com.amazonaws.services.rekognition.AmazonRekognitionClient;
import com.amazonaws.services.s3.AmazonS3Client;
import com.amazonaws.services.s3.S3ClientOptions;

/**
 * Declares no fields, so it holds no state. Builds the S3 clients of the uploads: the client the
 * caller asks for, unless the app's base-URL setting (RequestQueueSingleton.getBaseUrlOverride())
 * is set. Then the client talks to that address instead, path-style
 * ("http://127.0.0.1:8080/cc-filestore/moments/a.jpg"), as a local S3-compatible server expects,
 * and sends its requests unsigned, since such a server has no Cognito identity pool behind it.
 */
public class AmazonRelated {

    public static AmazonS3Client s3Client(AWSCredentialsProvider credentialsProvider) {
        String base = RequestQueueSingleton.getBaseUrlOverride();
        if (base == null) {
            return new AmazonS3Client(credentialsProvider);
        }
        return pointAt(new LocalS3Client(), base);
    }

    public static AmazonS3Client s3Client(AWSCredentialsProvider credentialsProvider, Region region, ClientConfiguration configuration) {
        String base = RequestQueueSingleton.getBaseUrlOverride();
        if (base == null) {
            return new AmazonS3Client(credentialsProvider, region, configuration);
        }
        return pointAt(new LocalS3Client(region, configuration), base);
    }

    /** The moderation check's client, under the same setting (a local server answers it unsigned). */
    public static AmazonRekognitionClient rekognitionClient(AWSCredentials awsCreds, Region region) {
        String base = RequestQueueSingleton.getBaseUrlOverride();
        AmazonRekognitionClient client = new AmazonRekognitionClient(base == null ? awsCreds : new AnonymousAWSCredentials());
        client.setRegion(region);
        if (base != null) {
            client.setEndpoint(base);
        }
        return client;
    }

    private static AmazonS3Client pointAt(LocalS3Client s3, String base) {
        s3.base = base;
        s3.setEndpoint(base);
        s3.setS3ClientOptions(S3ClientOptions.builder().setPathStyleAccess(true).build());
        return s3;
    }

    /** Keeps to the base URL when the caller sets the region afterwards, as most upload screens do. */
    private static class LocalS3Client extends AmazonS3Client {
        private String base;

        LocalS3Client() {
            super(new StaticCredentialsProvider(new AnonymousAWSCredentials()));
        }

        LocalS3Client(Region region, ClientConfiguration configuration) {
            super(new StaticCredentialsProvider(new AnonymousAWSCredentials()), region, configuration);
        }

        @Override
        public void setRegion(Region region) {
            super.setRegion(region);
            if (base != null) { // null while the constructor sets the region
                setEndpoint(base);
            }
        }
    }
}
