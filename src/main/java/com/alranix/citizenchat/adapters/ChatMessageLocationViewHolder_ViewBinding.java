/*
 * Connects the location chat row's view fields to the views of an item layout, and later
 * disconnects them. The constructor looks up each view by resource id with an optional lookup, so
 * a field stays null when the layout lacks that id. unbind clears the stored holder and every
 * field, and works only once per binding.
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

public class ChatMessageLocationViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled. It is set to null on unbind, which marks this binding as
   * spent.
   */
  private ChatMessageLocationViewHolder target;

  public ChatMessageLocationViewHolder_ViewBinding(ChatMessageLocationViewHolder target,
      View source) {
    this.target = target;

    target.timeTv = Utils.findOptionalViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
    target.statusTv = Utils.findOptionalViewAsType(source, R.id.status_tv, "field 'statusTv'", ImageView.class);
    target.nameTv = Utils.findOptionalViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    // The map and its border layout are bound like plain views; nothing here creates or manages
    // the map's lifecycle.
    target.mapView = Utils.findOptionalViewAsType(source, R.id.location_map, "field 'mapView'", MapView.class);
    target.mapBorderLayout = Utils.findOptionalViewAsType(source, R.id.map_border_layout, "field 'mapBorderLayout'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    ChatMessageLocationViewHolder target = this.target;
    // A second unbind finds target already null and throws. Clearing target before the fields
    // means the binding keeps no reference to the holder afterwards.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.timeTv = null;
    target.statusTv = null;
    target.nameTv = null;
    target.mapView = null;
    target.mapBorderLayout = null;
  }
}
