/*
 * Loads either a thumbnail URL or a full image URL into an ImageView through Glide, with the same
 * request options and placeholder drawable in both cases.
 */
package com.alranix.citizenchat.utils;

import android.content.Context;
import android.util.Log;
import android.widget.ImageView;

import com.bumptech.glide.request.RequestOptions;
import com.alranix.citizenchat.R;
import com.alranix.citizenchat.app.GlideApp;

public class ImageViewUtil {

    public static void loadImageViewWithThumbnail(Context context, ImageView imageView, String thumbnailUrl, String decryptedUrl, RequestOptions requestOptions, boolean showThumbnail){
        // The flag alone picks the URL and the other is ignored. The placeholder is set after the
        // options, so it replaces any placeholder those options carry.
        if (showThumbnail) {
            Log.e("ImageViewUtil","THUMBNAIL");
            GlideApp.with(context)
                    .load(thumbnailUrl)
                    .apply(requestOptions)
                    .placeholder(context.getResources().getDrawable(R.drawable.placeholder))
                    .into(imageView);
        }
        else {
            GlideApp.with(context)
                    .load(decryptedUrl)
                    .apply(requestOptions)
                    .placeholder(context.getResources().getDrawable(R.drawable.placeholder))
                    .into(imageView);
        }
    }
}
