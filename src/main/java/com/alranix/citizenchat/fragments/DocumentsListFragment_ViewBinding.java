/*
 * Connects DocumentsListFragment's two view fields to views of its inflated layout by id and type,
 * failing with the quoted field name if one is missing. unbind nulls them and works only once; a
 * second call throws.
 */
package com.alranix.citizenchat.fragments;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alranix.citizenchat.R;

public class DocumentsListFragment_ViewBinding implements Unbinder {
  private DocumentsListFragment target;

  public DocumentsListFragment_ViewBinding(DocumentsListFragment target, View source) {
    this.target = target;

    target.mediaRecyclerview = Utils.findRequiredViewAsType(source, R.id.media_recyclerview, "field 'mediaRecyclerview'", RecyclerView.class);
    target.constraintlayout = Utils.findRequiredViewAsType(source, R.id.constraintlayout, "field 'constraintlayout'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    DocumentsListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mediaRecyclerview = null;
    target.constraintlayout = null;
  }
}
