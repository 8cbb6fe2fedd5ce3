/*
 * Sets Glide's log level to errors only, through the builder hook Glide calls before it creates
 * its singleton.
 */
package com.alranix.citizenchat.app;

import android.content.Context;
import android.util.Log;

import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.module.AppGlideModule;

public final class MyAppGlideModule extends AppGlideModule {

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        builder.setLogLevel(Log.ERROR);
    }

}
