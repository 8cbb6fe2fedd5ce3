/*
 * Shows music files as RecyclerView rows and hands row actions to a MusicSelectionListener. Lists
 * submitted to the adapter are diffed with the static callback. A full bind sets the like state,
 * title, duration, cover image and the click handlers. A bind with a Bundle payload only flips the
 * like button or the play/pause icon. The use button ends the host activity with result code 200
 * and the chosen MusicFile in the "music_object" extra.
 */
package com.alranix.citizenchat.tiktok.musicfiles;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.alranix.citizenchat.R;
import com.alranix.citizenchat.tiktok.musicfiles.model.MusicFile;
import com.like.LikeButton;
import com.like.OnLikeListener;

import java.util.List;

public class MusicListAdapter extends ListAdapter<MusicFile, MusicListAdapter.MyViewHolder> {
    Context context;
    /**
     * When true, every row shows as liked whatever the file's own favourite status is. It is fixed
     * in the constructor.
     */
    boolean isFromFav;


    MusicSelectionListener musicSelectionListener;

    /**
     * The activity that gets the result and is finished when the use button is tapped.
     */
    FragmentActivity fragmentActivity;

    public MusicListAdapter(Context context, MusicSelectionListener musicSelectionListener, FragmentActivity fragmentActivity, boolean isFromFav) {
        super(MusicListAdapter.diffCallback);
        this.context = context;
        this.musicSelectionListener = musicSelectionListener;
        this.fragmentActivity=fragmentActivity;
        this.isFromFav=isFromFav;


    }

    /**
     * Rows are matched by MusicFile.equals and count as unchanged when compareTo returns 0, so
     * both depend on how MusicFile defines them.
     */
    public static DiffUtil.ItemCallback<MusicFile> diffCallback = new DiffUtil.ItemCallback<MusicFile>() {
        @Override
        public boolean areItemsTheSame(MusicFile oldList, MusicFile newPost) {
            return oldList.equals(newPost);
        }

        @Override
        public boolean areContentsTheSame(MusicFile oldList, MusicFile newPost) {

            if (oldList.compareTo(newPost) == 0) {
                return true;
            } else return false;

        }
    };


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false so the row gets the parent's layout params, and
        // RecyclerView attaches it itself.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.music_list_item, parent, false);


        return new MyViewHolder(itemView);
    }


    @Override
    public void onBindViewHolder(MyViewHolder holder, int position, List<Object> payloads) {
        // With no payloads the call reaches the two-argument overload, which does a full rebind.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads);
        } else {
            // Only the first payload is read, and it must be a Bundle. Only its keys matter, not
            // their values. For example, a Bundle with the keys "play" and "addFavourite" switches
            // the icon to pause_inner and marks the row liked in one pass. Other keys are skipped.
            Bundle o = (Bundle) payloads.get(0);

            for (String key : o.keySet()) {

                if (key.equals("addFavourite")) {
                    // A failure is printed, and the loop goes on with the next key.
                    try {

                        if (key.equals("addFavourite")) {
                            holder.favBtn.setLiked(true);

                        }

                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }

                if (key.equals("removeFavourite")) {
                    try {

                        if (key.equals("removeFavourite")) {
                            holder.favBtn.setLiked(false);


                        }

                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }

                // "play" shows the pause_inner drawable and "pause" shows play_inner, so the icon
                // always offers the other action.
                if (key.equals("play")) {
                    try {

                        if (key.equals("play")) {
                            holder.playButton.setImageDrawable(context.getResources().getDrawable(R.drawable.pause_inner));


                        }

                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
                if (key.equals("pause")) {
                    try {

                        if (key.equals("pause")) {
                            holder.playButton.setImageDrawable(context.getResources().getDrawable(R.drawable.play_inner));


                        }

                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }
        }
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        MusicFile musicFile=getItem(position);
        // Both branches set the like state because holders are recycled and would otherwise keep
        // the last row's state.
        if(musicFile.isFavouriteStatus()||isFromFav)
        {
            holder.favBtn.setLiked(true);
        }
        else
            holder.favBtn.setLiked(false);

        // The holder's position is read at the moment of the tap, and a tap while the row is being
        // removed is ignored.
        holder.useBtn.setOnClickListener(v -> {
            int currentPosition = holder.getAdapterPosition();
            if (currentPosition == RecyclerView.NO_POSITION) {
                return;
            }
            Intent returnIntent = new Intent();
            returnIntent.putExtra("music_object", getItem(currentPosition));
            fragmentActivity.setResult(200,returnIntent);
            fragmentActivity.finish();
        });
        holder.songName.setText(musicFile.getAudioName());
        holder.musicDuration.setText(musicFile.getAudioDuration());
        // With no URL the placeholder drawable itself is loaded, so a recycled row never keeps the
        // cover of the last row it showed.
        if (musicFile.getAudioImageURL() != null) {
            Glide.with(context).load(musicFile.getAudioImageURL()).centerInside().placeholder(context.getResources().getDrawable(R.drawable.image_placeholder)).into(holder.audio_img);

        } else {

            Glide.with(context).load(context.getResources().getDrawable(R.drawable.image_placeholder)).centerInside().placeholder(context.getResources().getDrawable(R.drawable.image_placeholder)).into(holder.audio_img);

        }


        // liked and unLiked make the same callback, so the listener gets no hint of direction.
        // musicFile is the item captured at bind time. The position is read at tap time and can be
        // RecyclerView.NO_POSITION while the row is being removed.
        holder.favBtn.setOnLikeListener(new OnLikeListener() {
            @Override
            public void liked(LikeButton likeButton) {
                musicSelectionListener.onFavClicked(musicFile,holder.getAdapterPosition());

            }

            @Override
            public void unLiked(LikeButton likeButton) {

                musicSelectionListener.onFavClicked(musicFile,holder.getAdapterPosition());




            }

        });

        holder.playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                musicSelectionListener.onPlayClicked(musicFile,holder.getAdapterPosition());

            }
        });

    }

    /**
     * The fields are filled by ButterKnife.bind in the constructor, and every id must exist in
     * music_list_item.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.audio_img)
        ImageView audio_img;
        @BindView(R.id.play_pause_button)
        ImageButton playButton;
        @BindView(R.id.title_text)
        TextView songName;
        @BindView(R.id.music_time)
        TextView musicDuration;
        @BindView(R.id.fav)
        LikeButton favBtn;
        @BindView(R.id.use)
        Button useBtn;



        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
    /**
     * Each callback gets the item and its adapter position.
     */
    public interface MusicSelectionListener{
        public  void onPlayClicked(MusicFile musicFile, int position);
        public  void onFavClicked(MusicFile musicFile, int position);
        public  void onUseClicked(MusicFile musicFile,int position);
    }
}
