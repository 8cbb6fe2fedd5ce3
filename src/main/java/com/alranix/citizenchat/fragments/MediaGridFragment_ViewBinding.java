/*
 * Fills MediaGridFragment's two bound view fields from the inflated layout when constructed, and
 * clears them again on unbind. ButterKnife.bind in MediaGridFragment creates this class.
 */
package com.alranix.citizenchat.fragments;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alranix.citizenchat.R;

public class MediaGridFragment_ViewBinding implements Unbinder {
  private MediaGridFragment target;

  public MediaGridFragment_ViewBinding(MediaGridFragment target, View source) {
    this.target = target;

    // Throws if the id is missing from the layout or the view is not a RecyclerView; the quoted
    // text names the field in that error.
    target.mediaRecyclerview = Utils.findRequiredViewAsType(source, R.id.media_recyclerview, "field 'mediaRecyclerview'", RecyclerView.class);
    target.constraintlayout = Utils.findRequiredViewAsType(source, R.id.constraintlayout, "field 'constraintlayout'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    MediaGridFragment target = this.target;
    // target doubles as the bound flag, so a second unbind throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mediaRecyclerview = null;
    target.constraintlayout = null;
  }
}
