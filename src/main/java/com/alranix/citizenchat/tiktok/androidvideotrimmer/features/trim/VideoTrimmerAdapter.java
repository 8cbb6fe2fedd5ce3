/*
 * Shows one ImageView per Bitmap, in arrival order. The list only grows, through addBitmaps, and
 * each call refreshes the whole adapter. Items are bare ImageViews created in code, with the fixed
 * THUMB_HEIGHT and the width returned by thumbWidth(). A subclass changes the item width by
 * overriding that one method.
 */
package com.alranix.citizenchat.tiktok.androidvideotrimmer.features.trim;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * The frames of the video, side by side at thumb size, as VideoTrimmerUtil delivers them.
 */
public class VideoTrimmerAdapter extends RecyclerView.Adapter<VideoTrimmerAdapter.TrimmerViewHolder> {

    /**
     * Holds every frame for the adapter's lifetime, and nothing in this class removes one.
     */
    protected final List<Bitmap> mBitmaps = new ArrayList<>();
    protected final Context mContext;

    public VideoTrimmerAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Read each time a holder is created, so a changed result only affects views created after it.
     */
    protected int thumbWidth() {
        return VideoTrimmerUtil.THUMB_WIDTH;
    }

    @NonNull
    @Override
    public TrimmerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(mContext);
        // CENTER_CROP fills the item and crops a frame whose aspect ratio differs from the item's.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setLayoutParams(new RecyclerView.LayoutParams(thumbWidth(), VideoTrimmerUtil.THUMB_HEIGHT));
        return new TrimmerViewHolder(imageView);
    }

    @Override
    public void onBindViewHolder(@NonNull TrimmerViewHolder holder, int position) {
        // Holders are reused across positions, so the bitmap is set again on every bind.
        holder.thumbImageView.setImageBitmap(mBitmaps.get(position));
    }

    @Override
    public int getItemCount() {
        return mBitmaps.size();
    }

    /**
     * Appends one frame. notifyDataSetChanged rebinds every item, not only the new one.
     */
    public void addBitmaps(Bitmap bitmap) {
        mBitmaps.add(bitmap);
        notifyDataSetChanged();
    }

    public static class TrimmerViewHolder extends RecyclerView.ViewHolder {
        final ImageView thumbImageView;

        TrimmerViewHolder(ImageView itemView) {
            super(itemView);
            thumbImageView = itemView;
        }
    }
}
