/*
 * Shows theme images from a list of URLs, marks the one equal to the selected URL with an overlay
 * and an icon, and reports taps through ThemeSelectListner. onCreateViewHolder picks the item
 * layout from the parentactivityname passed to the constructor. onBindViewHolder loads each image
 * with Glide and sets the selection marks. selectedImageUrl is set once at construction; the marks
 * move only if that field changes and the items are rebound.
 */
package com.alranix.citizenchat.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alranix.citizenchat.R;
import com.alranix.citizenchat.app.GlideApp;

import java.util.ArrayList;

public class ThemesAdapter extends RecyclerView.Adapter<ThemesAdapter.MyViewHolder> {

    Context context;
    ArrayList<String> themeUrls;
    ThemeSelectListner themeSelectListner;
    /**
     * A null value means no theme is marked as selected.
     */
    String selectedImageUrl = null;
    String parentactivityname;

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.theme_image)
        ImageView themeImage;
        @BindView(R.id.theme_image_layer)
        ImageView themeImageLayer;
        @BindView(R.id.selected_icon)
        ImageView selectedIcon;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public ThemesAdapter(Context context, ArrayList<String> themeUrls, ThemeSelectListner themeSelectListner, String selectedImageUrl, String parentactivityname) {
        this.context = context;
        this.themeUrls = themeUrls;
        this.themeSelectListner = themeSelectListner;
        this.selectedImageUrl = selectedImageUrl;
        this.parentactivityname = parentactivityname;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = null;
        // The layout depends on which screen created the adapter. Both layouts hold the three ids
        // the holder binds.
        if (parentactivityname.equals("fromThemeSelection"))
            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.theme_image_item_layout, parent, false);
        else if (parentactivityname.equals("\u00efsFromChatBGSelection"))
            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.wallpaper_image_item_layout, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        final String url = themeUrls.get(position);
        // Both branches set visibility because holders are recycled. The marks appear only on the
        // item whose URL exactly equals the selected one.
        if (selectedImageUrl != null && url.equals(selectedImageUrl)) {
            holder.themeImageLayer.setVisibility(View.VISIBLE);
            holder.selectedIcon.setVisibility(View.VISIBLE);
        } else {
            holder.themeImageLayer.setVisibility(View.GONE);
            holder.selectedIcon.setVisibility(View.GONE);
        }

        GlideApp.with(context)
                .load(url)
                .centerInside()
                .placeholder(context.getResources().getDrawable(R.drawable.rewards_bg))
                .into(holder.themeImage);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the URL captured at bind time. The adapter itself neither changes
                // selectedImageUrl nor redraws the marks.
                themeSelectListner.onThemeSelect(url);
            }
        });


    }

    @Override
    public int getItemCount() {
        return themeUrls.size();
    }

    public interface ThemeSelectListner {
        void onThemeSelect(String url);
    }


}
