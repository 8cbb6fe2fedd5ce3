/*
 * Assigns the fragment's prize RecyclerView from the inflated layout by id and type, failing if it
 * is missing. unbind nulls that field, and a second call throws because target is already cleared.
 */
package com.alranix.citizenchat.fragments;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alranix.citizenchat.R;

public class ContestIntroFragment_ViewBinding implements Unbinder {
  private ContestIntroFragment target;

  @UiThread
  public ContestIntroFragment_ViewBinding(ContestIntroFragment target, View source) {
    this.target = target;

    target.prizesRecyclerView = Utils.findRequiredViewAsType(source, R.id.prizes_recyclerview, "field 'prizesRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContestIntroFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.prizesRecyclerView = null;
  }
}
