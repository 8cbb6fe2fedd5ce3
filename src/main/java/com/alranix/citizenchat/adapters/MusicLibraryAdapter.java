/*
 * Shows Music items as rows with a title, a duration and three tap targets (play, favourite, use),
 * and reports each tap to a listener the caller supplies. Items come from the list handed to
 * ListAdapter. The diff callback matches items with equals and compares their contents with
 * compareTo. The holder's constructor finds the row's views once. onBindViewHolder then fills them
 * for the item at that position and wires the click handlers to it.
 */
package com.alranix.citizenchat.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alranix.citizenchat.R;
import com.alranix.citizenchat.models.Music;

public class MusicLibraryAdapter extends ListAdapter<Music, MusicLibraryAdapter.MyViewHolder> {
    Context context;
    MusicInLibraryClickListener musicInLibraryClickListener;


    /**
     * This callback is static and shared by every adapter instance. DiffUtil asks
     * areContentsTheSame only for pairs that areItemsTheSame accepted. A pair that equals rejects
     * is handled as a removal plus an insertion, not an in-place change.
     */
    public static DiffUtil.ItemCallback<Music> diffCallback = new DiffUtil.ItemCallback<Music>() {
        @Override
        public boolean areItemsTheSame(Music oldItem, Music newItem) {
            return oldItem.equals(newItem);
        }

        @Override
        public boolean areContentsTheSame(Music oldItem, Music newItem) {
            return oldItem.compareTo(newItem) == 0;
        }
    };

    public MusicLibraryAdapter(Context context, MusicInLibraryClickListener musicInLibraryClickListener) {
        super(diffCallback);
        this.context = context;
        this.musicInLibraryClickListener = musicInLibraryClickListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.music_llibrary_list, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {

        // music is final so each click handler below reports the item bound here, even if the list
        // changes before the tap.
        final Music music = getItem(position);
        holder.songtitle.setText(music.getAudioname());
        holder.songduration.setText(music.getAudioduration());

        holder.img_audioplay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the tap happens, so it follows moves since binding. It
                // is NO_POSITION (-1) while the row is being removed.
                musicInLibraryClickListener.onplayClicked(music, holder.getAdapterPosition());
            }
        });

        holder.img_favourite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                musicInLibraryClickListener.onfavouriteClicked(music, holder.getAdapterPosition());
            }
        });

        holder.tv_use.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                musicInLibraryClickListener.onUseClicked(music, holder.getAdapterPosition());
            }
        });
    }

    /**
     * Fields stay package-visible so the binding class can assign them. ButterKnife.bind in the
     * constructor fills all five from the inflated row.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_songtitle)
        TextView songtitle;

        @BindView(R.id.tv_songduration)
        TextView songduration;

        @BindView(R.id.img_favourite)
        ImageView img_favourite;

        @BindView(R.id.img_audioplay)
        ImageView img_audioplay;

        @BindView(R.id.tv_use)
        TextView tv_use;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);


        }
    }

    /**
     * Each callback gets the Music captured at bind time and the holder's adapter position read at
     * tap time.
     */
    public interface MusicInLibraryClickListener {
        void onplayClicked(Music musicInExplore, int position);

        void onUseClicked(Music musicInExplore, int position);

        void onfavouriteClicked(Music musicInExplore, int position);
    }
}
