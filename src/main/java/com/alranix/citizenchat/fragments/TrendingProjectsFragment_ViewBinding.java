/*
 * Binds the fragment's view fields to views looked up by id in the inflated layout, and sets them
 * back to null on unbind.
 */
package com.alranix.citizenchat.fragments;

import android.view.View;
import android.widget.EditText;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alranix.citizenchat.R;

/**
 * Keeps a reference to the bound fragment until unbind, which marks the bindings as cleared.
 */
public class TrendingProjectsFragment_ViewBinding implements Unbinder {
  private TrendingProjectsFragment target;

  /**
   * Each lookup throws if the id is missing or the view has the wrong type, naming the field in
   * the message.
   */
  public TrendingProjectsFragment_ViewBinding(TrendingProjectsFragment target, View source) {
    this.target = target;

    target.trendingTags = Utils.findRequiredViewAsType(source, R.id.top_trending_tags, "field 'trendingTags'", RecyclerView.class);
    target.recyclerViewAutoSuggestHashes = Utils.findRequiredViewAsType(source, R.id.recycler_view_trendingtags, "field 'recyclerViewAutoSuggestHashes'", RecyclerView.class);
    target.textEdit = Utils.findRequiredViewAsType(source, R.id.hashtag_search_input, "field 'textEdit'", EditText.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.cardview, "field 'cardView'", CardView.class);
    target.divider = Utils.findRequiredView(source, R.id.view, "field 'divider'");
  }

  @Override
  public void unbind() {
    TrendingProjectsFragment target = this.target;
    // A second unbind finds target null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.trendingTags = null;
    target.recyclerViewAutoSuggestHashes = null;
    target.textEdit = null;
    target.cardView = null;
    target.divider = null;
  }
}
