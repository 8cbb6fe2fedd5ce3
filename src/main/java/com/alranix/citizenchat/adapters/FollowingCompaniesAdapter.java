/*
 * Shows a list of SuggestedCompany entries, each with a name, industry, city, follower count,
 * profile image and a badge for premium accounts. As a ListAdapter it receives whole lists, and
 * diffCallback works out which rows changed. Each row passes taps on the chat button, taps on the
 * row and long presses on the row to the FollowingCompanyItemClickListener given to the
 * constructor, along with the company bound to that row.
 */
package com.alranix.citizenchat.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alranix.citizenchat.R;
import com.alranix.citizenchat.libraries.RemoteImage;
import com.alranix.citizenchat.models.SuggestedCompany;
import com.alranix.citizenchat.utils.AccountType;

public class FollowingCompaniesAdapter extends ListAdapter<SuggestedCompany, FollowingCompaniesAdapter.MyViewHolder> {
    /**
     * Used to read the followers string and to load images. It is the context passed to the
     * constructor, not the parent view's context.
     */
    Context context;

    FollowingCompanyItemClickListener followingCompanyItemClickListener;

    public FollowingCompaniesAdapter(Context context, FollowingCompanyItemClickListener followingCompanyItemClickListener) {
        // diffCallback is static and initialised when the class loads, so it already exists when
        // the constructor passes it to ListAdapter.
        super(diffCallback);
        this.context = context;
        this.followingCompanyItemClickListener = followingCompanyItemClickListener;
    }

    public interface FollowingCompanyItemClickListener {
        void onChatClick(SuggestedCompany suggestedCompany);

        void onProfileClick(SuggestedCompany suggestedCompany);

        void onLongPress(int index, SuggestedCompany suggestedCompany);

    }

    @NonNull
    @Override
    public FollowingCompaniesAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; parent is passed only so
        // the layout's own size settings apply.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.follow_companies_item_layout, parent, false);
        return new FollowingCompaniesAdapter.MyViewHolder(view);
    }

    public static DiffUtil.ItemCallback<SuggestedCompany> diffCallback =
            new DiffUtil.ItemCallback<SuggestedCompany>() {
                @Override
                public boolean areItemsTheSame(SuggestedCompany oldCompany,
                                               SuggestedCompany newCompany) {
                    // Whether two entries are the same row depends on SuggestedCompany.equals.
                    // Only pairs found equal here are then checked with areContentsTheSame, and
                    // such a row is rebound when compareTo returns non-zero.
                    return oldCompany.equals(newCompany);
                }

                @Override
                public boolean areContentsTheSame(SuggestedCompany oldCompany,
                                                  @NonNull SuggestedCompany newCompany) {
                    return oldCompany.compareTo(newCompany)==0;
                }
            };

    @Override
    public void onBindViewHolder(@NonNull FollowingCompaniesAdapter.MyViewHolder holder, int position) {
        SuggestedCompany suggestedCompany = getItem(position);

        // The badge is hidden again on every bind because holders are reused. Without this, a row
        // that once showed a premium company would keep the badge for a non-premium one.
        holder.premiumProfileImageView.setVisibility(View.GONE);

        holder.nameTxt.setText(suggestedCompany.getCompanyName());
        holder.occTxt.setText(suggestedCompany.getIndustry());

        holder.txtPlace.setText(suggestedCompany.getIncCity());

        // A follow count of 12 gives "12 " followed by the followers string resource.
        holder.followersCountTv.setText(suggestedCompany.getFollowCount()+" "+context.getResources().getString(R.string.followers));

        RemoteImage.loadCenterInsideProfilePic(context, holder.profileimg,
                suggestedCompany.getCompanyName(), suggestedCompany.getProfileThumbnail());
        // Only AccountType.PREMIUM shows the badge; any other value leaves it hidden from the
        // reset above.
        AccountType accountType = AccountType.get(suggestedCompany.getAccountType());
        if (accountType == AccountType.PREMIUM) {
            holder.premiumProfileImageView.setVisibility(View.VISIBLE);
        }

        holder.messageBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                followingCompanyItemClickListener.onChatClick(suggestedCompany);
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                followingCompanyItemClickListener.onProfileClick(suggestedCompany);
            }
        });

        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // getAdapterPosition is read when the press happens, so the index is the row's
                // current place after any list changes. Returning true consumes the long press, so
                // the row's click listener does not also fire.
                followingCompanyItemClickListener.onLongPress(holder.getAdapterPosition(), suggestedCompany);
                return true;
            }
        });
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_profile_image)
        ImageView profileimg;

        @BindView(R.id.nameTxt)
        TextView nameTxt;

        @BindView(R.id.occTxt)
        TextView occTxt;

        @BindView(R.id.txtPlace)
        TextView txtPlace;

        @BindView(R.id.clearBtn)
        ImageButton clearBtn;

        @BindView(R.id.chatBtn)
        TextView messageBtn;

        @BindView(R.id.followers_count_tv)
        TextView followersCountTv;

        @BindView(R.id.premium_profile_img)
        ImageView premiumProfileImageView;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
