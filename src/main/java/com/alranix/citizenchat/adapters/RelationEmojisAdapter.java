/*
 * Lists relation emojis, each with an image and a name. The emoji whose URL equals
 * selectedEmojiUrl is highlighted through its name color. That URL can come from the constructor,
 * from setSelectedEmojiUrl or from a tap, but colors change only when rows are bound again. Names
 * that are not selected use white or black depending on the dark mode setting read from
 * PrefManager.
 */
package com.alranix.citizenchat.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alranix.citizenchat.R;
import com.alranix.citizenchat.app.GlideApp;
import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.models.RelationEmoji;

import java.util.ArrayList;
import java.util.List;

public class RelationEmojisAdapter extends RecyclerView.Adapter<RelationEmojisAdapter.MyViewHolder> {
    private List<RelationEmoji> emojiList;
    Context context;
    View itemView=null;
    RelationEmojiClickListener relationEmojiClickListener;
    /**
     * This is compared with each emoji's URL during bind; while it is null, no row is highlighted.
     */
    String selectedEmojiUrl = null;
    private List<RelationEmoji> emojiListCopy = new ArrayList<>();

    PrefManager prefManager;
    /**
     * This changes only the stored URL; rows already on screen keep their colors until they are
     * rebound.
     */
    public void setSelectedEmojiUrl(String emojiUrl)
    {
        selectedEmojiUrl = emojiUrl;
    }


    public RelationEmojisAdapter(List<RelationEmoji> emojiList, Context context, RelationEmojiClickListener relationEmojiClickListener, String selectedEmojiUrl) {
        this.emojiList = emojiList;
        this.context = context;
        this.relationEmojiClickListener = relationEmojiClickListener;
        prefManager = PrefManager.getInstance();
        // A null argument leaves the field at its initial null, so no emoji starts out
        // highlighted.
        if(selectedEmojiUrl != null)
            this.selectedEmojiUrl = selectedEmojiUrl;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.emoji_img)
        ImageView emojiUrl;
        @BindView(R.id.tv_emojiname)
        TextView emojiName;

        public MyViewHolder(View view, int viewType) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.emoji_item_view, parent, false);
        return new MyViewHolder(itemView, viewType);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        final  RelationEmoji  relationEmoji = emojiList.get(holder.getAdapterPosition());

        holder.emojiName.setText(relationEmoji.getEmojiName());
        // equals is called on the emoji's URL, so that URL must be non-null; a null
        // selectedEmojiUrl simply yields false.
        if(relationEmoji.getEmojiUrl().equals(selectedEmojiUrl))
        holder.emojiName.setTextColor(context.getResources().getColor(R.color.colorBluereward));
        else{
            // Only the exact string "on" selects white text; any other stored value falls through
            // to black.
            if(prefManager.getDarkModeStatus().equals("on"))
            {
                holder.emojiName.setTextColor(context.getResources().getColor(R.color.white));
            }
            else
                holder.emojiName.setTextColor(context.getResources().getColor(R.color.colorBlack));
        }
        // Glide loads the emoji image asynchronously, shows the avatar placeholder until it
        // arrives, and scales it down to fit inside the view without cropping.
        GlideApp.with(context).load(relationEmoji.getEmojiUrl())
                .centerInside()
                .placeholder(context.getResources().getDrawable(R.drawable.avatar))
                .into(holder.emojiUrl);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The field is updated before the listener runs, so any rebind that the listener
                // triggers already highlights this emoji.
                selectedEmojiUrl = relationEmoji.getEmojiUrl();
                relationEmojiClickListener.onEmojiClicked(relationEmoji, holder.getAdapterPosition());
            }
        });

    }

    @Override
    public int getItemCount() {
        return emojiList.size();
    }

    public interface RelationEmojiClickListener {
        void onEmojiClicked(RelationEmoji relationEmoji, int position);
    }
}
