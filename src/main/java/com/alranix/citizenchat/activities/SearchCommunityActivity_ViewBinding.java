/*
 * Finds the search field and the search container in a view hierarchy and assigns them to the
 * activity's matching fields, which is what ButterKnife.bind does for its @BindView fields. unbind
 * sets both fields back to null.
 */
package com.alranix.citizenchat.activities;

import android.view.View;
import android.widget.EditText;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alranix.citizenchat.R;

public class SearchCommunityActivity_ViewBinding implements Unbinder {
  private SearchCommunityActivity target;

  public SearchCommunityActivity_ViewBinding(SearchCommunityActivity target) {
    // With no view given, the lookup starts at the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public SearchCommunityActivity_ViewBinding(SearchCommunityActivity target, View source) {
    this.target = target;

    target.constraint_search = Utils.findRequiredViewAsType(source, R.id.constraint_search, "field 'constraint_search'", ConstraintLayout.class);
    target.searchFriends = Utils.findRequiredViewAsType(source, R.id.search_people, "field 'searchFriends'", EditText.class);
  }

  @Override
  public void unbind() {
    SearchCommunityActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.constraint_search = null;
    target.searchFriends = null;
  }
}
