/*
 * Extends Glide's RequestManager so every request-building call returns GlideRequests or
 * GlideRequest instead of the base types, letting callers chain app-specific request methods
 * without casts. as() is the one place a GlideRequest is created. The other as*, load and download
 * methods delegate to the base class and cast its result, which holds because the base class
 * builds those requests through as(). setRequestOptions wraps any plain RequestOptions in a
 * GlideOptions, so default options stored on this manager keep that type.
 */
package com.alranix.citizenchat.app;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.net.URL;

public class GlideRequests extends RequestManager {

    /**
     * Hands all four collaborators straight to RequestManager, which registers with the lifecycle
     * to pause and resume this manager's requests.
     */
    public GlideRequests(@NonNull Glide glide, @NonNull Lifecycle lifecycle, @NonNull RequestManagerTreeNode treeNode, @NonNull Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @NonNull @Override @CheckResult
    public <ResourceType> GlideRequest<ResourceType> as(@NonNull Class<ResourceType> resourceClass) {
        // Every typed request starts here; asBitmap(), for example, reaches this with
        // Bitmap.class, so the builder returned is always a GlideRequest.
        return new GlideRequest<>(glide, this, resourceClass, context);
    }

    @Override
    protected void setRequestOptions(@NonNull RequestOptions toSet) {
        // Options that already are a GlideOptions are stored as given, and any other
        // RequestOptions are copied onto a new GlideOptions first, so the stored defaults are
        // always a GlideOptions.
        if (toSet instanceof GlideOptions) {
            super.setRequestOptions(toSet);
        } else {
            super.setRequestOptions(new GlideOptions().apply(toSet));
        }
    }

    @NonNull @Override
    public synchronized GlideRequests applyDefaultRequestOptions(@NonNull RequestOptions requestOptions) {
        // The base method returns this same manager, so the cast only narrows the type for
        // chaining; synchronized matches the base method's locking of the shared default options.
        return (GlideRequests) super.applyDefaultRequestOptions(requestOptions);
    }

    @NonNull @Override @SuppressWarnings("unchecked")
    public synchronized GlideRequests setDefaultRequestOptions(@NonNull RequestOptions requestOptions) {
        return (GlideRequests) super.setDefaultRequestOptions(requestOptions);
    }

    @NonNull @Override @SuppressWarnings("unchecked") @CheckResult
    public GlideRequests addDefaultRequestListener(@Nullable RequestListener<Object> requestListener) {
        // The listener applies to every request this manager starts after the call.
        return (GlideRequests) super.addDefaultRequestListener(requestListener);
    }

    @NonNull @Override @SuppressWarnings("unchecked") @CheckResult
    public GlideRequest<Bitmap> asBitmap() {
        return (GlideRequest<Bitmap>) super.asBitmap();
    }

    @NonNull @Override @SuppressWarnings("unchecked") @CheckResult
    public GlideRequest<GifDrawable> asGif() {
        return (GlideRequest<GifDrawable>) super.asGif();
    }

    @NonNull @Override @SuppressWarnings("unchecked") @CheckResult
    public GlideRequest<Drawable> asDrawable() {
        return (GlideRequest<Drawable>) super.asDrawable();
    }

    @NonNull @Override @SuppressWarnings("unchecked") @CheckResult
    public GlideRequest<Drawable> load(@Nullable Bitmap bitmap) {
        // Each load overload starts from asDrawable(), so the result is a Drawable request
        // whatever the model type.
        return (GlideRequest<Drawable>) super.load(bitmap);
    }

    @NonNull @Override @SuppressWarnings("unchecked") @CheckResult
    public GlideRequest<Drawable> load(@Nullable Drawable drawable) {
        return (GlideRequest<Drawable>) super.load(drawable);
    }

    @NonNull @Override @SuppressWarnings("unchecked") @CheckResult
    public GlideRequest<Drawable> load(@Nullable String string) {
        return (GlideRequest<Drawable>) super.load(string);
    }

    @NonNull @Override @SuppressWarnings("unchecked") @CheckResult
    public GlideRequest<Drawable> load(@Nullable Uri uri) {
        return (GlideRequest<Drawable>) super.load(uri);
    }

    @NonNull @Override @SuppressWarnings("unchecked") @CheckResult
    public GlideRequest<Drawable> load(@Nullable File file) {
        return (GlideRequest<Drawable>) super.load(file);
    }

    @NonNull @Override @SuppressWarnings("unchecked") @CheckResult
    public GlideRequest<Drawable> load(@RawRes @DrawableRes @Nullable Integer resourceId) {
        return (GlideRequest<Drawable>) super.load(resourceId);
    }

    @SuppressWarnings("deprecation")
    @Override @CheckResult @Deprecated
    public GlideRequest<Drawable> load(@Nullable URL url) {
        return (GlideRequest<Drawable>) super.load(url);
    }

    @NonNull @Override @SuppressWarnings("unchecked") @CheckResult
    public GlideRequest<Drawable> load(@Nullable byte[] model) {
        return (GlideRequest<Drawable>) super.load(model);
    }

    @NonNull @Override @SuppressWarnings("unchecked") @CheckResult
    public GlideRequest<Drawable> load(@Nullable Object model) {
        // Accepts any model; when the request runs, Glide picks a loader for the model's runtime
        // class, and the load fails if none is registered.
        return (GlideRequest<Drawable>) super.load(model);
    }

    @NonNull @Override @SuppressWarnings("unchecked") @CheckResult
    public GlideRequest<File> downloadOnly() {
        // Yields a File request that only fetches the source data into Glide's disk cache, without
        // decoding it.
        return (GlideRequest<File>) super.downloadOnly();
    }

    @NonNull @Override @SuppressWarnings("unchecked") @CheckResult
    public GlideRequest<File> download(@Nullable Object model) {
        return (GlideRequest<File>) super.download(model);
    }

    @NonNull @Override @CheckResult
    public GlideRequest<File> asFile() {
        return (GlideRequest<File>) super.asFile();
    }
}
