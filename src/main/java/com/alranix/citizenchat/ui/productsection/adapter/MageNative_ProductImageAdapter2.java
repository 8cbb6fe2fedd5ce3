/*
 * Shows each URL in urls as a 90x90 Glide-loaded image in a gallery AdapterView, creating a new
 * bound layout on every getView call. getItem and getItemId return the position itself. No
 * placeholder or error drawable is set, so a failed or pending load leaves the image view empty.
 */
package com.alranix.citizenchat.ui.productsection.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.alranix.citizenchat.R;
import com.alranix.citizenchat.databinding.MagenativeGallerycards2Binding;

public class MageNative_ProductImageAdapter2 extends BaseAdapter {

    /**
     * The parent context
     */
    private final Context galleryContext;
    /**
     * Public; reassigning it changes what the next getCount and getView calls read.
     */
    public String[] urls;

    public MageNative_ProductImageAdapter2(Context c, String[] url) {

        galleryContext = c;
        urls = url;

    }

    @Override
    public int getCount() {
        return urls.length;
    }

    @Override
    public Object getItem(int arg0) {
        return arg0;
    }

    @Override
    public long getItemId(int arg0) {
        return arg0;
    }

    @Override
    public android.view.View getView(final int position, android.view.View convertView, android.view.ViewGroup parent) {

        // Inflated without a parent or attaching, so the caller adds the root.
        MagenativeGallerycards2Binding binding = DataBindingUtil.inflate(LayoutInflater.from(galleryContext), R.layout.magenative_gallerycards_2, null, false);

        final int DesiredWidth = 90;
        final int DesiredHeight = 90;

        // override makes Glide decode at 90x90 pixels rather than at the source size.
        Glide.with(galleryContext).load(urls[position]).override(DesiredWidth, DesiredHeight).into(binding.MageNativeGalleryimage);

        binding.MageNativeGalleryimage.setScaleType(android.widget.ImageView.ScaleType.FIT_CENTER);

        binding.getRoot().setPadding(10, 10, 10, 10);

        return binding.getRoot();
    }

}
