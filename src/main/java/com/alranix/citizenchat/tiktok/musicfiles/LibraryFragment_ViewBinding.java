/*
 * Connects LibraryFragment's view fields to its inflated layout. ButterKnife.bind finds this class
 * by its name. Its constructor looks up each id with Utils.findRequiredViewAsType, which fails
 * when a view is missing or has the wrong type. unbind clears the same fields. The ids and fields
 * here must match the fragment's @BindView annotations, or the fields will not be filled.
 */
package com.alranix.citizenchat.tiktok.musicfiles;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.ybq.android.spinkit.SpinKitView;
import com.alranix.citizenchat.R;

public class LibraryFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which is how a second unbind is detected.
   */
  private LibraryFragment target;

  /**
   * Each lookup passes a field description that appears in the failure message when a view is
   * absent or of another class.
   */
  public LibraryFragment_ViewBinding(LibraryFragment target, View source) {
    this.target = target;

    target.empty_msg = Utils.findRequiredViewAsType(source, R.id.empty_msg, "field 'empty_msg'", TextView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.spinKitView = Utils.findRequiredViewAsType(source, R.id.spin_kit, "field 'spinKitView'", SpinKitView.class);
    target.loaderGroup = Utils.findRequiredViewAsType(source, R.id.loader_group, "field 'loaderGroup'", Group.class);
    target.nearme_recyclerview = Utils.findRequiredViewAsType(source, R.id.music_recyclerview, "field 'nearme_recyclerview'", RecyclerView.class);
    target.music_category_recyclerview = Utils.findRequiredViewAsType(source, R.id.music_category_recyclerview, "field 'music_category_recyclerview'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.loading_more_progressbar, "field 'progressBar'", ProgressBar.class);
    target.searchFilterView = Utils.findRequiredViewAsType(source, R.id.filter_search_card, "field 'searchFilterView'", CardView.class);
    target.constraintlayout1 = Utils.findRequiredViewAsType(source, R.id.constraintlayout1, "field 'constraintlayout1'", ConstraintLayout.class);
    target.searchmusic = Utils.findRequiredViewAsType(source, R.id.search_music, "field 'searchmusic'", EditText.class);
  }

  @Override
  public void unbind() {
    LibraryFragment target = this.target;
    // Unbinding is allowed only once. A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.empty_msg = null;
    target.swipeRefreshLayout = null;
    target.spinKitView = null;
    target.loaderGroup = null;
    target.nearme_recyclerview = null;
    target.music_category_recyclerview = null;
    target.progressBar = null;
    target.searchFilterView = null;
    target.constraintlayout1 = null;
    target.searchmusic = null;
  }
}
