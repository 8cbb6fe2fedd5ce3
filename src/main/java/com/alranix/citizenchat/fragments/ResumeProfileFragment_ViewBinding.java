/*
 * Connects each @BindView field of ResumeProfileFragment to its view in the inflated layout by id,
 * and sets those fields back to null on unbind. Every lookup is required: a missing id or a view
 * of another type throws at bind time with a message naming the field.
 */
package com.alranix.citizenchat.fragments;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alranix.citizenchat.R;

public class ResumeProfileFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private ResumeProfileFragment target;

  @UiThread
  public ResumeProfileFragment_ViewBinding(ResumeProfileFragment target, View source) {
    this.target = target;

    target.recommend = Utils.findRequiredViewAsType(source, R.id.recommendation_icon, "field 'recommend'", ImageView.class);
    target.imagehyphen = Utils.findRequiredViewAsType(source, R.id.imagehyphen, "field 'imagehyphen'", TextView.class);
    target.presentText = Utils.findRequiredViewAsType(source, R.id.presentText, "field 'presentText'", TextView.class);
    target.RecyclervieSkills = Utils.findRequiredViewAsType(source, R.id.recycler_view_skills, "field 'RecyclervieSkills'", RecyclerView.class);
    target.RecyclerviewCerfications = Utils.findRequiredViewAsType(source, R.id.recyclerview_certification, "field 'RecyclerviewCerfications'", RecyclerView.class);
    target.RecyclerviewExperience = Utils.findRequiredViewAsType(source, R.id.recyclerview_experience, "field 'RecyclerviewExperience'", RecyclerView.class);
    target.currentjob = Utils.findRequiredViewAsType(source, R.id.tv_job_name, "field 'currentjob'", TextView.class);
    target.currentdate = Utils.findRequiredViewAsType(source, R.id.tv_current_date, "field 'currentdate'", TextView.class);
    target.recommendationscount = Utils.findRequiredViewAsType(source, R.id.tv_recommend_count, "field 'recommendationscount'", TextView.class);
    target.resumeuploadTxt = Utils.findRequiredViewAsType(source, R.id.resumeuploadTxt, "field 'resumeuploadTxt'", WebView.class);
    target.empty_resume_txt = Utils.findRequiredViewAsType(source, R.id.empty_resume_txt, "field 'empty_resume_txt'", TextView.class);
    target.resumeprogressbar = Utils.findRequiredViewAsType(source, R.id.resume_reprogressBar, "field 'resumeprogressbar'", ProgressBar.class);
    target.tv_job_role = Utils.findRequiredViewAsType(source, R.id.tv_job_role, "field 'tv_job_role'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResumeProfileFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recommend = null;
    target.imagehyphen = null;
    target.presentText = null;
    target.RecyclervieSkills = null;
    target.RecyclerviewCerfications = null;
    target.RecyclerviewExperience = null;
    target.currentjob = null;
    target.currentdate = null;
    target.recommendationscount = null;
    target.resumeuploadTxt = null;
    target.empty_resume_txt = null;
    target.resumeprogressbar = null;
    target.tv_job_role = null;
  }
}
