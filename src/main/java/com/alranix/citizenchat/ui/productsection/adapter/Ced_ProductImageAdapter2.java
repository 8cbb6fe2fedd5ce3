/*
 * Backs a gallery-style AdapterView with one small image per URL in urls. getCount follows the
 * array length, and getItem and getItemId both return the position itself. getView inflates a new
 * bound layout on every call and has Glide load the URL at that position into it.
 */
package com.alranix.citizenchat.ui.productsection.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.alranix.citizenchat.R;
import com.alranix.citizenchat.databinding.MagenativeGallerycards2Binding;

public class Ced_ProductImageAdapter2 extends BaseAdapter {
  
    /** The parent context */
    private final Context galleryContext; 
    /**
     * Public and read on every getCount and getView call, so assigning a new array changes what
     * the next layout pass shows.
     */
    public String[] urls;
    public Ced_ProductImageAdapter2 (Context c, String[] url) {  
    	
        galleryContext = c;
        urls = url;
       
    }  

    @Override
    public int getCount() {
        return urls.length;
    }

    @Override
    public Object getItem(int arg0) {
        // Returns the position, not the URL; callers index urls themselves to get the URL.
        return arg0;
    }

    @Override
    public long getItemId(int arg0) {
        return arg0;
    }

    @Override
    public android.view.View getView(final int position, android.view.View convertView, android.view.ViewGroup parent) {
       
        LayoutInflater vi = LayoutInflater.from(galleryContext);
        // Inflated with no parent and without attaching, so the AdapterView adds the returned root
        // itself.
        MagenativeGallerycards2Binding binding = DataBindingUtil.inflate(vi, R.layout.magenative_gallerycards_2, null, false);

        final int DesiredWidth=90;
        final int DesiredHeight=90;

        // override makes Glide decode at 90x90 pixels instead of full size; the placeholder
        // drawable is shown both while loading and when the load fails.
        Glide.with(galleryContext).load(urls[position]).placeholder(com.alranix.citizenchat.R.drawable.placeholder).error(com.alranix.citizenchat.R.drawable.placeholder).override(DesiredWidth, DesiredHeight).into(binding.MageNativeGalleryimage);

        
       
    	binding.MageNativeGalleryimage.setScaleType(android.widget.ImageView.ScaleType.FIT_CENTER);
    
    	// Padding is in pixels, 10 on each side.
    	binding.getRoot().setPadding(10,10,10,10);
        

        return binding.getRoot();
    }  

}
