/*
 * Shows a grid or list of CCFeature entries in a RecyclerView, each with a picture and a name.
 * Callers pass whole lists to submitList, and an AsyncListDiffer compares them with diffCallback
 * and sends the row changes to this adapter. getItemCount and onBindViewHolder both read the
 * differ's current list, so the list shown is always the last one the differ has applied. Each row
 * reports taps through CCFeatureClickListener with its current position and the bound feature.
 */
package com.alranix.citizenchat.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alranix.citizenchat.R;
import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.libraries.RemoteImage;
import com.alranix.citizenchat.models.CCFeature;

import java.util.List;

public class CCFeaturesListAdapter extends  RecyclerView.Adapter<CCFeaturesListAdapter.MyViewHolder>
{
    Context mContext;
    /**
     * Rows count as the same item when equals holds and as unchanged when compareTo returns 0, so
     * a feature whose selection changes is redrawn only if compareTo sees that change.
     */
    public static DiffUtil.ItemCallback<CCFeature> diffCallback =
            new DiffUtil.ItemCallback<CCFeature>()
            {
                @Override
                public boolean areItemsTheSame(@NonNull CCFeature oldItem, @NonNull CCFeature newItem) {
                    return oldItem.equals(newItem);
                }


                @Override
                public boolean areContentsTheSame(@NonNull CCFeature oldItem, @NonNull CCFeature newItem) {
                    return oldItem.compareTo(newItem) == 0;
                }
            };
    /**
     * Overwritten by every onCreateViewHolder call, so it only ever holds the most recently
     * inflated row.
     */
    View itemView = null;

    CCFeatureClickListener ccFeatureClickListener;
    private final AsyncListDiffer<CCFeature> mDiffer = new AsyncListDiffer(this, diffCallback);
    PrefManager prefManager;

    /**
     * The diff runs in the background, so getItemCount may still report the old list right after
     * this returns.
     */
    public void submitList(List<CCFeature> list)
    {
        mDiffer.submitList(list);
    }

    public CCFeaturesListAdapter(Context context, CCFeatureClickListener ccFeatureClickListener)
    {

        mContext = context;
        this.ccFeatureClickListener = ccFeatureClickListener;
        prefManager = PrefManager.getInstance();

    }


    /**
     * Type 1 inflates the add-item layout and any other type the regular feature layout; both get
     * the same holder class and optional bindings.
     */
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        if(viewType == 1)
        {
            itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.cc_feature_add_item, parent, false);
            return new MyViewHolder(itemView, viewType);
        }

        else
        {
            itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.cc_feature_item, parent, false);

            return new MyViewHolder(itemView, viewType);
        }

    }

    @Override
    public int getItemCount()
    {
        return mDiffer.getCurrentList().size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder
    {

        @Nullable
        @BindView(R.id.feature_pic)
        ImageView featurePic;


        @Nullable
        @BindView(R.id.feature_title_tv)
        TextView featureNameTv;

        public MyViewHolder(final View itemView, int type)
        {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }



    }

    @Override
    public int getItemViewType(int position)
    {
        // Every position reports type 2, so onCreateViewHolder inflates the regular feature layout
        // for each row.
        return 2;
    }


    /**
     * The name and picture are set for every row, while the blue or grey selection colour is
     * applied only from position 1 on, leaving row 0 with whatever colour its view already has.
     */
    @Override
    public void onBindViewHolder(MyViewHolder holder, int position)
    {
        CCFeature feature = mDiffer.getCurrentList().get(position);
        holder.featureNameTv.setText(feature.getFeatureName());

        // The drawable is resolved from the feature's resource id first, and RemoteImage then
        // places it centre-cropped in the picture view.
        RemoteImage.loadDrawableCenterCrop(mContext, holder.featurePic, mContext.getResources().getDrawable(feature.getDrawableID()));

        if(position != 0)
        {
            if (feature.isSelected()) {

                holder.featureNameTv.setTextColor(mContext.getResources().getColor(R.color.colorBlue));

            } else {
                holder.featureNameTv.setTextColor(mContext.getResources().getColor(R.color.colorGrey));
            }
        }

        // The feature is captured at bind time, but the position is read when the tap happens, so
        // it follows moves made after binding.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ccFeatureClickListener.onFeatureClicked(holder.getAdapterPosition(), feature);
            }
        });

    }

    public  interface CCFeatureClickListener
    {
        public void onFeatureClicked(int pos, CCFeature feature);
    }
}
