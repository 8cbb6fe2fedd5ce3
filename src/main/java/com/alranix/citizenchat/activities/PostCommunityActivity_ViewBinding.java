/*
 * Looks up PostCommunityActivity's search field and search container by id and assigns them to its
 * fields; unbind sets them back to null. The one-argument constructor uses the window's decor view
 * as the root for the lookup.
 */
package com.alranix.citizenchat.activities;

import android.view.View;
import android.widget.EditText;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alranix.citizenchat.R;

public class PostCommunityActivity_ViewBinding implements Unbinder {
  private PostCommunityActivity target;

  public PostCommunityActivity_ViewBinding(PostCommunityActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PostCommunityActivity_ViewBinding(PostCommunityActivity target, View source) {
    this.target = target;

    target.constraint_search = Utils.findRequiredViewAsType(source, R.id.constraint_search, "field 'constraint_search'", ConstraintLayout.class);
    target.searchFriends = Utils.findRequiredViewAsType(source, R.id.search_people, "field 'searchFriends'", EditText.class);
  }

  @Override
  public void unbind() {
    PostCommunityActivity target = this.target;
    // A second unbind call throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.constraint_search = null;
    target.searchFriends = null;
  }
}
