/*
 * Narrows Glide's RequestOptions to the app's own type. bitmapTransform starts from fresh default
 * options and applies one bitmap transformation, then casts the result back; the cast holds
 * because transform hands back the same options object.
 */
package com.alranix.citizenchat.app;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.request.RequestOptions;

/**
 * The app's RequestOptions type, as Glide's annotation processor would make it from
 * MyAppGlideModule (which adds no extensions). GlideRequests keeps its default options in this
 * type; bitmapTransform is the static factory the callers use.
 */
public final class GlideOptions extends RequestOptions implements Cloneable {

    @NonNull
    public static GlideOptions bitmapTransform(@NonNull Transformation<Bitmap> transformation) {
        return (GlideOptions) new GlideOptions().transform(transformation);
    }
}
