/*
 * Connects TrendingFragment's view fields to views in its inflated layout by id, and sets them
 * back to null on unbind; ButterKnife.bind(this, view) in the fragment creates it.
 */
package com.alranix.citizenchat.fragments;

import android.view.View;
import android.widget.EditText;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.ybq.android.spinkit.SpinKitView;
import com.alranix.citizenchat.R;

public class TrendingFragment_ViewBinding implements Unbinder {
  private TrendingFragment target;

  public TrendingFragment_ViewBinding(TrendingFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and the message names
    // the field. The divider needs no cast because its field is a plain View.
    target.trendingTags = Utils.findRequiredViewAsType(source, R.id.top_trending_tags, "field 'trendingTags'", RecyclerView.class);
    target.recyclerViewAutoSuggestHashes = Utils.findRequiredViewAsType(source, R.id.recycler_view_trendingtags, "field 'recyclerViewAutoSuggestHashes'", RecyclerView.class);
    target.textEdit = Utils.findRequiredViewAsType(source, R.id.hashtag_search_input, "field 'textEdit'", EditText.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.cardview, "field 'cardView'", CardView.class);
    target.divider = Utils.findRequiredView(source, R.id.view, "field 'divider'");
    target.spinKitView = Utils.findRequiredViewAsType(source, R.id.spin_kit, "field 'spinKitView'", SpinKitView.class);
  }

  @Override
  public void unbind() {
    TrendingFragment target = this.target;
    // A second unbind throws, because target is set to null before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the fragment from holding on to a view hierarchy that has been
    // torn down.
    target.trendingTags = null;
    target.recyclerViewAutoSuggestHashes = null;
    target.textEdit = null;
    target.cardView = null;
    target.divider = null;
    target.spinKitView = null;
  }
}
