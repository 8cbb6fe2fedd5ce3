/*
 * Connects the holder's fields to the views of one row by resource id; ButterKnife.bind in the
 * holder's constructor finds this class by its name and calls its constructor. The constructor
 * looks each view up in the source view and assigns it to the target. unbind nulls those fields
 * and the target reference, so the bindings can be released only once.
 */
package com.alranix.citizenchat.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.gms.maps.MapView;
import com.alranix.citizenchat.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class CommunityChatMessageLocationViewHolder_ViewBinding implements Unbinder{
    /**
     * Null after unbind, which marks the bindings as released.
     */
    private CommunityChatMessageLocationViewHolder target;

    public CommunityChatMessageLocationViewHolder_ViewBinding(CommunityChatMessageLocationViewHolder target,
                                                    View source) {
        this.target = target;


        // Optional lookups give null when the id is absent from the layout; the holder checks for
        // null only on mapView and nameTv and uses the rest directly.
        target.timeTv = Utils.findOptionalViewAsType(source,
                R.id.time_tv, "field 'timeTv'", TextView.class);
        target.statusTv = Utils.findOptionalViewAsType(source,
                R.id.status_tv, "field 'statusTv'", ImageView.class);

        target.nameTv = Utils.findOptionalViewAsType(source,
                R.id.name_tv, "field 'nameTv'", android.widget.TextView.class);

        target.mapView = Utils.findOptionalViewAsType(source,
                R.id.location_map, "field 'mapView'", com.google.android.gms.maps.MapView.class);
        target.mapBorderLayout=Utils.findOptionalViewAsType(source,
                R.id.map_border_layout, "field 'mapBorderLayout'", ConstraintLayout.class);
        target.receiverNameLayout=Utils.findOptionalViewAsType(source,
                R.id.community_receive_name_constraint, "field 'receiverNameLayout'", ConstraintLayout.class);

        target.receiverName=Utils.findOptionalViewAsType(source,
                R.id.receiver_name, "field 'receiverName'", android.widget.TextView.class);
        // The only required lookup: a row layout without this id fails here rather than leaving a
        // null field.
        target.ivCommunityDp= Utils.findRequiredViewAsType(source,
                R.id.iv_community_icon, "field 'ivCommunityDp'", CircleImageView.class);


    }

    @Override
    public void unbind() {
        CommunityChatMessageLocationViewHolder target = this.target;
        // A second unbind throws instead of silently clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field drops the holder's references to the row's views.
        target.timeTv = null;
        target.statusTv=null;
        target.nameTv=null;
        target.mapView=null;
        target.mapBorderLayout=null;
        target.receiverNameLayout=null;
        target.receiverName=null;
        target.ivCommunityDp=null;
    }
}
