package com.alranix.citizenchat.activities;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alranix.citizenchat.R;

/**
 * Connects the fields and handlers of MapsActivity to their layout IDs, and detaches them in unbind.
 * ButterKnife's processor would generate it; written here in the shape of the checked-in bindings.
 */
public class MapsActivity_ViewBinding implements Unbinder {
  private MapsActivity target;

  public MapsActivity_ViewBinding(MapsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MapsActivity_ViewBinding(final MapsActivity target, View source) {
    this.target = target;

    target.searchBtn = Utils.findRequiredViewAsType(source, R.id.searchBtn, "field 'searchBtn'", android.widget.Button.class);
    target.addBtn = Utils.findRequiredViewAsType(source, R.id.addBtn, "field 'addBtn'", android.widget.Button.class);
    target.btnlayout = Utils.findRequiredViewAsType(source, R.id.btnlayout, "field 'btnlayout'", android.widget.LinearLayout.class);
  }

  @Override
  public void unbind() {
    MapsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchBtn = null;
    target.addBtn = null;
    target.btnlayout = null;
  }
}
