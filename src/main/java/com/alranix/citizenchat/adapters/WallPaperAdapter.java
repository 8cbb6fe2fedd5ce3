/*
 * Shows wallpaper image URLs in a RecyclerView and puts a tick on the tile whose URL equals
 * selectedImageUrl. Taps go to a ThemeSelectListner as the tapped URL. Tapping does not move the
 * tick here; the tick changes only when selectedImageUrl changes and the rows are rebound.
 */
package com.alranix.citizenchat.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alranix.citizenchat.R;
import com.alranix.citizenchat.app.GlideApp;

import java.util.List;

public class WallPaperAdapter extends RecyclerView.Adapter<WallPaperAdapter.MyViewHolder> {

    Context context;

    List<String> themeUrls; // List of theme image URLs
    ThemeSelectListner themeSelectListner;
    /**
     * Null means no tile is ticked. Matching uses exact string equality, so the same image under a
     * differently written URL is not ticked.
     */
    String selectedImageUrl = null;
    String parentactivityname;

    public WallPaperAdapter(Context context, List<String> themeUrls, ThemeSelectListner themeSelectListner, String selectedImageUrl, String parentactivityname) {
        this.context = context;
        this.themeUrls = themeUrls;
        this.themeSelectListner = themeSelectListner;
        this.selectedImageUrl = selectedImageUrl;
        this.parentactivityname = parentactivityname;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.wallpaper_image_item_layout, parent, false);
        return new MyViewHolder(view); 
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        final String url = themeUrls.get(position);

        // Show the tick icon if the item is selected
        if (selectedImageUrl != null && url.equals(selectedImageUrl)) {
            holder.selectedIcon.setVisibility(View.VISIBLE);
        } else {
            // The tick is hidden explicitly because holders are reused; otherwise a recycled tile
            // would keep the previous tick.
            holder.selectedIcon.setVisibility(View.GONE);
        }

        // Shows the placeholder until the load finishes and fits the whole image inside the view.
        GlideApp.with(context)
                .load(url)
                .centerInside()
                .placeholder(context.getResources().getDrawable(R.drawable.rewards_bg))// Default image
                .into(holder.themeImage);

        // The URL captured at bind is reported rather than a position, so the listener gets the
        // tapped image directly.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                themeSelectListner.onThemeSelect(url);
            }
        });

    }

    @Override
    public int getItemCount() {
        // themeUrls must not be null. It is held by reference, so an owner that changes it must
        // notify the adapter.
        return themeUrls.size(); 
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.theme_image)
        ImageView themeImage;

        @BindView(R.id.selected_icon)
        ImageView selectedIcon;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface ThemeSelectListner {
        void onThemeSelect(String imageUrl);
    }
}
