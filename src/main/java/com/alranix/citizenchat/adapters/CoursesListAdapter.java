/*
 * Shows course categories as menu items through ListAdapter and keeps one item highlighted.
 * row_index holds the highlighted position and reported_index holds the position last reported to
 * the listener; both are adapter fields shared by every holder. bindView reports the highlighted
 * row's category the first time that row is bound. A tap moves the highlight, redraws all rows and
 * reports directly, marking itself as reported so the redraw stays silent.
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
import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.models.Coursescategory;

public class CoursesListAdapter extends ListAdapter<Coursescategory , RecyclerView.ViewHolder> {
    /**
     * Overwritten by each onCreateViewHolder, so it holds only the most recently inflated row.
     */
    View itemView=null;
    /**
     * Starts at 0, so the first item is highlighted and reported as soon as it is bound.
     */
    int row_index = 0;
    /**
     * -1 matches no position, so the initial highlight is reported exactly once.
     */
    int reported_index = -1;
    Context context;
    PrefManager prefManager;
    String USER_TYPE;
    MenuItemClickListener menuItemClickListener;
    public CoursesListAdapter(Context context, MenuItemClickListener menuItemClickListener) {
        super(diffCallback);
        this.context=context;
        this.menuItemClickListener = menuItemClickListener;
        prefManager = PrefManager.getInstance();
        // Read once here from PrefManager; this adapter does not pick up later changes to the
        // stored value.
        USER_TYPE=prefManager.getUserid();
    }

    public static DiffUtil.ItemCallback<Coursescategory> diffCallback = new DiffUtil.ItemCallback<Coursescategory>() {
        @Override
        public boolean areItemsTheSame(Coursescategory oldItem, Coursescategory newItem) {
            return oldItem.equals(newItem);
        }

        @Override
        public boolean areContentsTheSame(Coursescategory oldItem, Coursescategory newItem) {
            return (oldItem.compareTo(newItem) == 0);
        }
    };




    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.christian_shop_menulayout, parent, false);

        return new ProductsCategoryHolder(itemView, this);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates ProductsCategoryHolder.
        Coursescategory category = getItem(position);
        ((ProductsCategoryHolder) holder).bindView(category);
    }

    class ProductsCategoryHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_menuname)
        TextView tv_menuname;

        private Coursescategory boundCategory;

        CoursesListAdapter coursesListAdapter;

        public ProductsCategoryHolder(View itemView, CoursesListAdapter coursesListAdapter) {
            super(itemView);

            this.coursesListAdapter = coursesListAdapter;
            ButterKnife.bind(this, itemView);
        }

        public void bindView(Coursescategory category) {
            boundCategory=category;
            tv_menuname.setText(boundCategory.getCategoryName());
            // The highlighted row also reports its category to the listener when first bound
            if (row_index == getAdapterPosition()) {
                tv_menuname.setBackground(context.getResources().getDrawable(R.drawable.clicked_coursesmenu_item));
                // Reported once per highlighted row; a tap reports from the click handler itself.
                if (reported_index != row_index) {
                    reported_index = row_index;
                    menuItemClickListener.onShopClick(getAdapterPosition(), category.getCategoryId());
                }
            } else {
                tv_menuname.setBackground(context.getResources().getDrawable(R.drawable.coursesmenu_item));
            }
            tv_menuname.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Tapping row 3 while row 0 is highlighted sets both indexes to 3, redraws
                    // every row so only row 3 gets the clicked background, and calls the listener
                    // once with position 3.
                    row_index = getAdapterPosition();
                    reported_index = row_index;
                    // Because reported_index already equals row_index, the rebind this triggers
                    // does not report row 3 a second time.
                    notifyDataSetChanged();
                    menuItemClickListener.onShopClick(getAdapterPosition(), category.getCategoryId());
                }
            });
        }
    }
    public interface MenuItemClickListener{
        void onShopClick(int pos, String category);
    }

    public Context getContext() {
        return context;
    }
}
