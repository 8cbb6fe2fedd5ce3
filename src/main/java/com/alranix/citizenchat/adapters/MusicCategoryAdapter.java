/*
 * Lists music categories as RecyclerView rows, each a single TextView that shows the category
 * name. ListAdapter compares Music items through diffCallback. Tapping a row passes its Music item
 * and current adapter position to the MusicCategoryClickListener given to the constructor.
 */
package com.alranix.citizenchat.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alranix.citizenchat.R;
import com.alranix.citizenchat.models.Music;

public class MusicCategoryAdapter extends ListAdapter<Music, MusicCategoryAdapter.MyViewHolder> {
    Context context;
    MusicCategoryClickListener musicCategoryClickListener;
    /**
     * Identity is the model's equals and content is compareTo returning 0; DiffUtil checks
     * contents only for pairs whose identity matched.
     */
    public static DiffUtil.ItemCallback<Music> diffCallback = new DiffUtil.ItemCallback<Music>() {
        @Override
        public boolean areItemsTheSame(@NonNull Music oldItem, @NonNull Music newItem) {
            return oldItem.equals(newItem);
        }

        @Override
        public boolean areContentsTheSame(@NonNull Music oldItem, @NonNull Music newItem) {
            return oldItem.compareTo(newItem) == 0;
        }
    };

    public MusicCategoryAdapter(Context context, MusicCategoryClickListener musicCategoryClickListener) {
        super(diffCallback);
        this.context = context;
        this.musicCategoryClickListener = musicCategoryClickListener;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attach set to false, so RecyclerView adds the row itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.music_category_item,
                parent, false);
        return new MyViewHolder(itemView);

    }

    /**
     * The category name and the click listener are set here. The listener replaces the one left
     * from the holder's previous item.
     */
    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        Music music = getItem(position);
        holder.musicCategory.setText(music.getMusiccategoryName());
        holder.musicCategory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The Music item is captured at bind time, while the position is read at click
                // time, so it reflects moves made since the row was bound.
                musicCategoryClickListener.onmusicCategorySelected(music, holder.getAdapterPosition());
            }
        });

    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_musicCategory)
        TextView musicCategory;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface MusicCategoryClickListener {
        void onmusicCategorySelected(Music category, int position);
    }
}
