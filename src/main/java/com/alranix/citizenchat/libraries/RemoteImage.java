/*
 * Wraps Glide requests, with each method fixing one combination of scaling, caching and
 * placeholder for a kind of image. Every call starts from GlideApp.with(context), so the load
 * follows that context's lifecycle. Every call ends with into(imageView), which replaces any
 * earlier request on the same view.
 */
package com.alranix.citizenchat.libraries;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.alranix.citizenchat.app.GlideApp;
import com.alranix.citizenchat.utils.TextDrawableUtil;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.io.File;

/**
 * One place for the app's common Glide loads into an ImageView. Profile and company pictures show
 * the name's initials (TextDrawableUtil) while loading and when there is no picture.
 */
public class RemoteImage {

    public static void loadCenterInsideProfilePic(Context context, ImageView imageView, String name, String url) {
        // One drawable serves as both placeholder and error image, so a failed load looks the same
        // as one still loading.
        Drawable initials = TextDrawableUtil.generateDrawable(context, name);
        GlideApp.with(context).load(url)
                .centerInside()
                .placeholder(initials)
                .error(initials)
                .into(imageView);
    }

    /**
     * The same load as loadCenterInsideProfilePic.
     */
    public static void loadCenterInsideCompanyPic(Context context, ImageView imageView, String name, String url) {
        Drawable initials = TextDrawableUtil.generateDrawable(context, name);
        GlideApp.with(context).load(url)
                .centerInside()
                .placeholder(initials)
                .error(initials)
                .into(imageView);
    }

    /**
     * A local drawable, e.g. a card background, through Glide so it is sized to the view.
     */
    public static void loadDrawable(Context context, ImageView imageView, Drawable drawable) {
        GlideApp.with(context).load(drawable).into(imageView);
    }

    /**
     * centerCrop fills the view and trims the overflow; loadDrawable applies no scaling option of
     * its own.
     */
    public static void loadDrawableCenterCrop(Context context, ImageView imageView, Drawable drawable) {
        GlideApp.with(context).load(drawable).centerCrop().into(imageView);
    }

    /**
     * Uses default caching and no placeholder, unlike the thumbnail loaders below.
     */
    public static void loadCenterCropImage(Context context, ImageView imageView, String url) {
        GlideApp.with(context).load(url).centerCrop().into(imageView);
    }

    /**
     * DiskCacheStrategy.ALL stores both the downloaded data and the resized result on disk.
     */
    public static void loadVideoThumbnail(Context context, ImageView imageView, String url) {
        GlideApp.with(context).load(url)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .centerCrop()
                .into(imageView);
    }

    public static void loadGridThumbnail(Context context, ImageView imageView, String url) {
        GlideApp.with(context).load(url)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .centerCrop()
                .into(imageView);
    }

    /**
     * fitCenter shows the whole image inside the view; loadMomentsImageCenter crops it to fill the
     * view instead.
     */
    public static void loadMomentsImage(Context context, ImageView imageView, String url) {
        GlideApp.with(context).load(url)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .fitCenter()
                .into(imageView);
    }

    public static void loadMomentsImageCenter(Context context, ImageView imageView, String url) {
        GlideApp.with(context).load(url)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .centerCrop()
                .into(imageView);
    }

    /**
     * asGif decodes the animated frames; DATA caches only the original bytes, and the frames are
     * decoded again from them.
     */
    public static void loadMomentsGif(Context context, ImageView imageView, String url) {
        GlideApp.with(context).asGif().load(url)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .fitCenter()
                .into(imageView);
    }

    /**
     * A picture from local storage for the image editor, read fresh each time since the file may
     * have been edited.
     */
    public static void loadEditImage(Context context, ImageView imageView, String filePath) {
        // new File throws on a null path, so filePath must be set.
        GlideApp.with(context).load(new File(filePath))
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .fitCenter()
                .into(imageView);
    }
}
