/*
 * Connects MyPostsActivity's back_btn field to the view with that id and routes its clicks to
 * backclicked() through a debouncing listener. unbind() clears the field and the listener, and it
 * may run only once per binding.
 */
package com.alranix.citizenchat.activities;

import android.view.View;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alranix.citizenchat.R;

public class MyPostsActivity_ViewBinding implements Unbinder {
  private MyPostsActivity target;

  private View view7f0a014f;

  public MyPostsActivity_ViewBinding(MyPostsActivity target) {
    // Searches the whole window from its decor view for the bound views.
    this(target, target.getWindow().getDecorView());
  }

  public MyPostsActivity_ViewBinding(final MyPostsActivity target, View source) {
    this.target = target;

    View view;
    // Throws when the layout has no back_btn view.
    view = Utils.findRequiredView(source, R.id.back_btn, "field 'back_btn' and method 'backclicked'");
    target.back_btn = Utils.castView(view, R.id.back_btn, "field 'back_btn'", ImageButton.class);
    view7f0a014f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backclicked();
      }
    });
  }

  @Override
  public void unbind() {
    MyPostsActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back_btn = null;

    // Removes the listener so the view no longer holds the activity.
    view7f0a014f.setOnClickListener(null);
    view7f0a014f = null;
  }
}
