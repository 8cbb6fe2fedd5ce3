/*
 * Connects an OthersProfileResumeFragment to its inflated layout. The constructor looks up each
 * required view by id in the source view, casts it to the field's type and stores it on the
 * fragment. It also routes clicks on the recommendation icon to recommendclicked. unbind reverses
 * this by clearing every field and the click listener, so the fragment no longer holds the views.
 * The constructor must run on a view that contains all these ids, and unbind may be called only
 * once after it.
 */
package com.alranix.citizenchat.fragments;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alranix.citizenchat.R;

public class OthersProfileResumeFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled; unbind sets this to null, which is how a second unbind call
   * is detected.
   */
  private OthersProfileResumeFragment target;

  /**
   * Kept only so unbind can detach the click listener from the recommendation icon.
   */
  private View view7f0a0bd5;

  public OthersProfileResumeFragment_ViewBinding(final OthersProfileResumeFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source; the description string names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.recommendation_icon, "field 'recommend' and method 'recommendclicked'");
    target.recommend = Utils.castView(view, R.id.recommendation_icon, "field 'recommend'", ImageView.class);
    view7f0a0bd5 = view;
    // The debouncing listener drops repeat clicks that arrive before the first one has been
    // handled, so rapid taps call recommendclicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.recommendclicked();
      }
    });
    // findRequiredViewAsType combines lookup and cast, and throws if the id is missing or the view
    // has another type.
    target.RecyclerviewOthersSkills = Utils.findRequiredViewAsType(source, R.id.recycler_view_Othersskills, "field 'RecyclerviewOthersSkills'", RecyclerView.class);
    target.RecyclerviewCerfications = Utils.findRequiredViewAsType(source, R.id.recyclerview_certification, "field 'RecyclerviewCerfications'", RecyclerView.class);
    target.RecyclerviewExperience = Utils.findRequiredViewAsType(source, R.id.recyclerview_experience, "field 'RecyclerviewExperience'", RecyclerView.class);
    target.currentjob = Utils.findRequiredViewAsType(source, R.id.tv_job_name, "field 'currentjob'", TextView.class);
    target.currentdate = Utils.findRequiredViewAsType(source, R.id.tv_current_date, "field 'currentdate'", TextView.class);
    target.recommendationscount = Utils.findRequiredViewAsType(source, R.id.tv_recommend_counts_others, "field 'recommendationscount'", TextView.class);
    target.imagehyphen = Utils.findRequiredViewAsType(source, R.id.imagehyphen, "field 'imagehyphen'", TextView.class);
    target.presentText = Utils.findRequiredViewAsType(source, R.id.presentText, "field 'presentText'", TextView.class);
    target.resumeuploadTxt = Utils.findRequiredViewAsType(source, R.id.resumeuploadTxt, "field 'resumeuploadTxt'", WebView.class);
    target.empty_resume_txt = Utils.findRequiredViewAsType(source, R.id.empty_resume_txt, "field 'empty_resume_txt'", TextView.class);
    target.tv_job_role = Utils.findRequiredViewAsType(source, R.id.tv_job_role, "field 'tv_job_role'", TextView.class);
    target.resumeprogressbar = Utils.findRequiredViewAsType(source, R.id.resume_reprogressBar, "field 'resumeprogressbar'", ProgressBar.class);
    target.othersprofilemainpage = Utils.findRequiredViewAsType(source, R.id.othersprofilemainpage, "field 'othersprofilemainpage'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    OthersProfileResumeFragment target = this.target;
    // target is cleared on the first call, so calling unbind twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recommend = null;
    target.RecyclerviewOthersSkills = null;
    target.RecyclerviewCerfications = null;
    target.RecyclerviewExperience = null;
    target.currentjob = null;
    target.currentdate = null;
    target.recommendationscount = null;
    target.imagehyphen = null;
    target.presentText = null;
    target.resumeuploadTxt = null;
    target.empty_resume_txt = null;
    target.tv_job_role = null;
    target.resumeprogressbar = null;
    target.othersprofilemainpage = null;

    // Removing the listener drops the reference to the fragment that the anonymous listener holds
    // through the view.
    view7f0a0bd5.setOnClickListener(null);
    view7f0a0bd5 = null;
  }
}
