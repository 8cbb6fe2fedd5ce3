/*
 * Runs Amazon Rekognition content moderation on an image already stored in S3 and reduces the
 * result to one boolean. Credentials come from MyApplication, and the client is built through
 * AmazonRelated for the AP_SOUTH_1 region. Each call makes one synchronous request.
 */
package com.alranix.citizenchat.utils;

import com.amazonaws.auth.BasicAWSCredentials;
import com.amazonaws.regions.Region;
import com.amazonaws.regions.Regions;
import com.amazonaws.services.rekognition.AmazonRekognition;
import com.amazonaws.services.rekognition.model.DetectModerationLabelsRequest;
import com.amazonaws.services.rekognition.model.DetectModerationLabelsResult;
import com.amazonaws.services.rekognition.model.Image;
import com.amazonaws.services.rekognition.model.ImageTooLargeException;
import com.amazonaws.services.rekognition.model.InvalidImageFormatException;
import com.amazonaws.services.rekognition.model.ModerationLabel;
import com.amazonaws.services.rekognition.model.S3Object;
import com.alranix.citizenchat.app.MyApplication;

import java.util.List;

public class ImageRek {

    public static boolean  checkImageRek(String bucket ,String photo){

        boolean isHarm=false;

        BasicAWSCredentials awsCreds = new BasicAWSCredentials(MyApplication.getS3AccessKey(),MyApplication.getS3SecretKey());
        AmazonRekognition rekognitionClient = AmazonRelated.rekognitionClient(awsCreds, Region.getRegion(Regions.AP_SOUTH_1));

        // The image is referenced by bucket and key rather than sent as bytes, so it must already
        // exist in that bucket. The service returns no labels below 60 percent confidence.
        DetectModerationLabelsRequest request = new DetectModerationLabelsRequest()
                .withImage(new Image()
                        .withS3Object(new S3Object()
                                .withName(photo)
                                .withBucket(bucket)))
                .withMinConfidence(60F);

        try {
            DetectModerationLabelsResult result = rekognitionClient.detectModerationLabels(request);
            List<ModerationLabel> labels = result.getModerationLabels();

            System.out.println("Detected labels for " + photo);
            for (ModerationLabel label: labels)
            {
                System.out.println("label main "+label);
                System.out.println("Label: " + label.getName()
                        + "\n Confidence: " + label.getConfidence().toString() + "%"
                        + "\n Parent:" + label.getParentName());

                // The test is strictly greater than 60, so a label scored exactly 60.0 does not
                // count. A label at 72.5 marks the image and ends the loop.
                if(label.getConfidence()>60){
                    isHarm=true;
                    break;
                }
            }
        } catch(InvalidImageFormatException | ImageTooLargeException e) {
            e.printStackTrace();
            isHarm=true;
        } catch(Exception e) {
            e.printStackTrace();
            isHarm=true;
        }


        // The result is false only when the call succeeded and no label scored above 60.
        return isHarm;


    }
}
