/*
 * Shows course reviews in a RecyclerView and diffs submitted lists through a static DiffUtil
 * callback. onCreateViewHolder inflates a row, and ButterKnife binds its views into MyViewHolder.
 * onBindViewHolder then fills the avatar, name, comment, star rating and time from the review at
 * that position. When a review's user ID matches the signed-in user from PrefManager, an options
 * icon opens an edit/delete popup, and the choice goes to the ReviewclickListener given at
 * construction.
 */
package com.alranix.citizenchat.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.PopupMenu;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amulyakhare.textdrawable.TextDrawable;
import com.amulyakhare.textdrawable.util.ColorGenerator;
import com.alranix.citizenchat.R;
import com.alranix.citizenchat.app.GlideApp;
import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.models.CourseReview;
import com.alranix.citizenchat.utils.DimensionsUtil;
import com.alranix.citizenchat.utils.Utilities;

import de.hdodenhof.circleimageview.CircleImageView;

public class ReviewsListAdapter extends ListAdapter<CourseReview, ReviewsListAdapter.MyViewHolder> {

    ReviewsListAdapter mAdapter;
    Context context;
    View itemView = null;
    PrefManager prefManager;
    ReviewclickListener reviewclickListener;
    /**
     * Shared by every instance. ListAdapter first matches old and new items with areItemsTheSame,
     * which relies on CourseReview.equals. Only for matched pairs does it ask areContentsTheSame,
     * where a compareTo result of 0 means the row keeps its binding.
     */
    public static DiffUtil.ItemCallback<CourseReview> diffCallback = new DiffUtil.ItemCallback<CourseReview>() {
        @Override
        public boolean areItemsTheSame(@NonNull CourseReview oldItem, @NonNull CourseReview newItem) {
            return oldItem.equals(newItem);
        }

        @Override
        public boolean areContentsTheSame(@NonNull CourseReview oldItem, @NonNull CourseReview newItem) {
            return oldItem.compareTo(newItem)==0;
        }
    };
    public ReviewsListAdapter(Context context, ReviewclickListener reviewclickListener) {
        super(diffCallback);
        this.context = context;
        this.reviewclickListener = reviewclickListener;
        // The user ID read from this singleton on each bind decides which rows get the options
        // menu.
        prefManager = PrefManager.getInstance();
    }

    protected ReviewsListAdapter(@NonNull DiffUtil.ItemCallback<CourseReview> diffCallback) {
        super(diffCallback);
    }

    @NonNull
    @Override
    public ReviewsListAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each inflation overwrites itemView, so the field holds only the most recently created
        // row; viewType is passed on but the holder does not read it.
        itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.reviews_list_adapter, parent, false);
        return new ReviewsListAdapter.MyViewHolder(itemView, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull ReviewsListAdapter.MyViewHolder holder, int position) {
        final CourseReview review = getItem(position);
        // Only the review's author gets the options icon. Any other row hides it with GONE, which
        // also resets a recycled holder that last showed the user's own review.
        if (review.getUserID().equals(prefManager.getUserid())){
            holder.options.setVisibility(View.VISIBLE);
            holder.options.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A fresh popup is built on each click, anchored to the icon. The edit and
                    // delete entries use their string resource ids as item ids so the switch below
                    // can tell them apart, and orders 0 and 1 put edit first.
                    PopupMenu popupMenu = new PopupMenu(context, holder.options);
                    popupMenu.inflate(R.menu.dailymoment_options_menu);
                    popupMenu.getMenu().add(0, R.string.edit, 0, context.getResources().getString(R.string.edit));
                    popupMenu.getMenu().add(0, R.string.delete, 1, context.getResources().getString(R.string.delete));

                    popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                        public boolean onMenuItemClick(MenuItem item) {
                            switch (item.getItemId()) {
                                case R.string.edit:
                                    // Passes the position and review captured when this row was
                                    // bound, not a position looked up at click time.
                                    reviewclickListener.onEditClicked(position, review);
                                    break;
                                case R.string.delete:
                                    reviewclickListener.onDeleteClicked(position, review);
                                    break;
                            }
                            return false;
                        }
                    });

                    popupMenu.show();
                }
            });

        }else{
            holder.options.setVisibility(View.GONE);
        }
        if (review.getUserProfilePic() !=null){
            // Clearing first cancels any Glide request still pending on a recycled view, so an
            // older avatar cannot land on this row.
            GlideApp.with(context).clear(holder.userprofilepic);
            GlideApp.with(context)
                    .load(review.getUserProfilePic()).centerInside().placeholder(context.getResources().getDrawable(R.drawable.avatar)).into((holder.userprofilepic));
        }else {
            GlideApp.with(context).clear(holder.userprofilepic);
            try {
                TextDrawable drawable = null;
                // Without a picture, a round badge of initials is drawn; MATERIAL gives the same
                // name the same color every time.
                ColorGenerator generator = ColorGenerator.MATERIAL;
                int color = generator.getColor(review.getUserName());
                StringBuilder builder = new StringBuilder();
                // The initials are the first character of each space-separated word, so "jane doe"
                // gives "jd", shown upper case. Two spaces in a row yield an empty word whose
                // charAt(0) throws, and a null name throws as well; both fall through to the
                // default avatar in the catch.
                String[]wordLetters = review.getUserName().split(" ");
                for (String wordletters : wordLetters){
                    builder.append(wordletters.charAt(0));
                }
                // round text drawable
                drawable = TextDrawable.builder()
                        .beginConfig()
                        .textColor(Color.WHITE)
                        .fontSize((int) DimensionsUtil.dpToPx(20))
                        .width((int) DimensionsUtil.dpToPx(50))  // width in px
                        .height((int)DimensionsUtil.dpToPx(50)) // height in px
                        .useFont(ResourcesCompat.getFont(context, R.font.roboto_bold))
                        .bold()
                        .toUpperCase()
                        .endConfig()
                        .buildRound(builder.toString(), color);
                holder.userprofilepic.setImageDrawable(drawable);
            }catch (Exception e){
                holder.userprofilepic.setImageDrawable(context.getResources().getDrawable(R.drawable.avatar));
            }
        }
        holder.username.setText(review.getUserName());
        holder.reviewDesc.setText(review.getUserComment());
        // The rating goes through its string form and back to a number, so 4 becomes "4", then
        // 4.0, then 4.0f. A string form that is not numeric throws NumberFormatException here.
        holder.ratingBar.setRating((float) Double.parseDouble(String.valueOf(review.getRatingValue())));
        holder.time.setText(Utilities.getFormattedTime(review.getReviewPostedTime()));

    }


    public class MyViewHolder extends RecyclerView.ViewHolder {


        int selectedOption;
        @BindView(R.id.img_userprofile)
        CircleImageView userprofilepic;
        @BindView(R.id.tv_username)
        TextView username;
        @BindView(R.id.reviewrating)
        RatingBar ratingBar;
        @BindView(R.id.tv_reviewDesc)
        TextView reviewDesc;
        @BindView(R.id.tv_time)
        TextView time;
        @BindView(R.id.options_img)
        ImageView options;


        public MyViewHolder(View holder, int viewType) {
            super(holder);
            // ButterKnife.bind finds MyViewHolder_ViewBinding, which fills the six @BindView
            // fields from this row; those fields must not be private for it to assign them.
            ButterKnife.bind(this,holder);
        }
    }
    /**
     * Receives the menu choices made on a review the signed-in user wrote, together with the
     * position captured at bind time.
     */
    public interface ReviewclickListener{
        void onDeleteClicked(int position,CourseReview review);
        void onEditClicked(int position,CourseReview review);
    }
}
