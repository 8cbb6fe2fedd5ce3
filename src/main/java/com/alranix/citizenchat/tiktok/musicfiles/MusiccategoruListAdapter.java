/*
 * Shows music categories as labels and highlights the one at selectedIndex with a filled blue
 * background and white text. Other labels get a grey border and grey text. A tap stores the row's
 * position in selectedIndex and reports the category to the listener. The handler notifies no
 * rows, so the highlight moves only when the rows are next bound.
 */
package com.alranix.citizenchat.tiktok.musicfiles;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alranix.citizenchat.R;
import com.alranix.citizenchat.tiktok.musicfiles.model.MusicCategory;
import com.alranix.citizenchat.utils.DimensionsUtil;

public class MusiccategoruListAdapter extends ListAdapter<MusicCategory, MusiccategoruListAdapter.MyViewHolder> {
    Context context;
    /**
     * Holds only the row that was inflated last.
     */
    View itemView = null;
    /**
     * Converted from dp once for each adapter, and applied as horizontal padding on each label.
     */
    float leftPadding = DimensionsUtil.dpToPx(16.0f);
    MusicCategorySelectionListener musicCategorySelectionListener;
    FragmentActivity fragmentActivity;
    /**
     * This field is static, so it is shared by every instance and lasts beyond any one adapter. It
     * starts at 0, so the first category is highlighted until a tap.
     */
    static int selectedIndex;
    float topPadding = DimensionsUtil.dpToPx(6.0f);

    public  interface MusicCategorySelectionListener {
        void onCategoryClicked(MusicCategory musicCategory, int position);
    }

    public MusiccategoruListAdapter(Context context, MusicCategorySelectionListener musicCategorySelectionListener, FragmentActivity fragmentActivity) {
        super(diffCallback);
        this.context = context;
        this.musicCategorySelectionListener = musicCategorySelectionListener;
        this.fragmentActivity = fragmentActivity;
    }

    /**
     * Categories are matched by equals and count as unchanged when compareTo returns 0.
     */
    public static DiffUtil.ItemCallback<MusicCategory> diffCallback = new DiffUtil.ItemCallback<MusicCategory>() {
        @Override
        public boolean areItemsTheSame(MusicCategory oldList, MusicCategory newPost) {
            return oldList.equals(newPost);
        }

        @Override
        public boolean areContentsTheSame(MusicCategory oldList, MusicCategory newPost) {
            return oldList.compareTo(newPost) == 0;
        }
    };

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        this.itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.music_category_single_item, parent, false);
        return new MyViewHolder(this.itemView, viewType);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        MusicCategory musicFile = getItem(position);
        holder.categoryname.setText(musicFile.getCategoryName());
        // Both branches set the background and text colour because holders are recycled. For
        // example, with selectedIndex 2 and five rows, row 2 is blue with white text and rows 0,
        // 1, 3 and 4 are grey.
        if (holder.getAdapterPosition() == selectedIndex) {
            holder.categoryname.setBackground(this.context.getResources().getDrawable(R.drawable.rounded_filled_colorblue));
            holder.categoryname.setTextColor(this.context.getResources().getColor(R.color.colorWhite));
        } else {
            holder.categoryname.setBackground(this.context.getResources().getDrawable(R.drawable.rounded_border_grey));
            holder.categoryname.setTextColor(this.context.getResources().getColor(R.color.colorGrey));
        }
        TextView categoryname = holder.categoryname;
        float leftPadding = this.leftPadding;
        float topPadding = this.topPadding;
        // The padding is set again after setBackground, since a background drawable with its own
        // padding can replace the view's padding. The int casts drop fractional pixels.
        categoryname.setPadding((int) leftPadding, (int) topPadding, (int) leftPadding, (int) topPadding);
        holder.categoryname.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both the stored index and the reported position come from the adapter position
                // at tap time. musicFile is the item captured at bind.
                MusiccategoruListAdapter.selectedIndex = holder.getAdapterPosition();
                MusiccategoruListAdapter.this.musicCategorySelectionListener.onCategoryClicked(musicFile, holder.getAdapterPosition());
            }
        });
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_categoryname)
        public TextView categoryname;

        public MyViewHolder(View view, int viewType) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
