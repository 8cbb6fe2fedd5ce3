/*
 * Connects the views of the activity's layout to the fields and click handlers of a
 * ProfileProfessionalDetailsActivity. The constructor looks up each view by id, stores it in the
 * matching activity field, and attaches a click listener that calls an activity method. Views that
 * got a listener are also kept in this object so they can be released later. unbind reverses all
 * of this: it nulls every activity field and detaches every listener, and it may be called only
 * once.
 */
package com.alranix.citizenchat.activities;

import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alranix.citizenchat.R;

public class ProfileProfessionalDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, which uses the null value to detect a second
   * unbind call.
   */
  private ProfileProfessionalDetailsActivity target;

  /**
   * Only views that received a click listener are kept in these fields, so that unbind can detach
   * each listener; views bound only to an activity field need no reference here.
   */
  private View view7f0901c7;

  private View view7f0902fa;

  private View view7f0902ed;

  private View view7f090403;

  private View view7f090145;

  private View view7f09028f;

  private View view7f090178;

  private View view7f0900c3;

  private View view7f09017a;

  private View view7f090176;

  private View view7f09015a;

  public ProfileProfessionalDetailsActivity_ViewBinding(
      ProfileProfessionalDetailsActivity target) {
    // Binds against the window's decor view, so every id is searched across the whole activity
    // content; the layout must already be set, or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: findRequiredView throws IllegalStateException when source lacks the
   * id, and the quoted description names the field or method in that message; castView throws when
   * the view is not of the expected class.
   */
  public ProfileProfessionalDetailsActivity_ViewBinding(
      final ProfileProfessionalDetailsActivity target, View source) {
    this.target = target;

    // One local is reused for each view that gets both a field and a handler, so it is copied into
    // its own field before the next lookup overwrites it.
    View view;
    target.skilltv = Utils.findRequiredViewAsType(source, R.id.label_skills, "field 'skilltv'", TextView.class);
    target.RecyclervieSkills = Utils.findRequiredViewAsType(source, R.id.recycler_view_skills, "field 'RecyclervieSkills'", RecyclerView.class);
    target.jobexperiencerecyclerview = Utils.findRequiredViewAsType(source, R.id.recycler_view_exp, "field 'jobexperiencerecyclerview'", RecyclerView.class);
    target.empty_resume_txt = Utils.findRequiredViewAsType(source, R.id.empty_resume_txt, "field 'empty_resume_txt'", TextView.class);
    target.RecyclerviewWorkGallery = Utils.findRequiredViewAsType(source, R.id.recycler_view_gallery, "field 'RecyclerviewWorkGallery'", RecyclerView.class);
    target.RecyclerviewCerfications = Utils.findRequiredViewAsType(source, R.id.recyclerview_certification, "field 'RecyclerviewCerfications'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.delete_btn, "field 'delete_btn' and method 'deleteImages'");
    target.delete_btn = Utils.castView(view, R.id.delete_btn, "field 'delete_btn'", TextView.class);
    view7f0901c7 = view;
    // DebouncingOnClickListener drops a click that arrives too soon after the last one, so a fast
    // double tap calls deleteImages once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.deleteImages();
      }
    });
    target.empty_work_gallery = Utils.findRequiredViewAsType(source, R.id.empty_work_gallery, "field 'empty_work_gallery'", TextView.class);
    target.empty_exp_msg = Utils.findRequiredViewAsType(source, R.id.empty_exp_msg, "field 'empty_exp_msg'", TextView.class);
    // A tap on this EditText also calls getCalenderFromDate through the listener below.
    view = Utils.findRequiredView(source, R.id.et_from, "field 'fromDateTxt' and method 'getCalenderFromDate'");
    target.fromDateTxt = Utils.castView(view, R.id.et_from, "field 'fromDateTxt'", EditText.class);
    view7f0902fa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getCalenderFromDate();
      }
    });
    target.empty_skill_msg = Utils.findRequiredViewAsType(source, R.id.empty_skill_msg, "field 'empty_skill_msg'", TextView.class);
    target.empty_certification_msg = Utils.findRequiredViewAsType(source, R.id.empty_certification_msg, "field 'empty_certification_msg'", TextView.class);
    target.userscurrentjob = Utils.findRequiredViewAsType(source, R.id.tv_currentjob, "field 'userscurrentjob'", EditText.class);
    view = Utils.findRequiredView(source, R.id.resumeUploadImg, "field 'uploadResume' and method 'showFileChooser'");
    target.uploadResume = Utils.castView(view, R.id.resumeUploadImg, "field 'uploadResume'", ImageView.class);
    view7f0902ed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showFileChooser();
      }
    });
    view = Utils.findRequiredView(source, R.id.resumeUploadTxt, "field 'resumeUploadTxt' and method 'downloadRsume'");
    // resumeUploadTxt is bound as a WebView, and a tap on it calls downloadRsume.
    target.resumeUploadTxt = Utils.castView(view, R.id.resumeUploadTxt, "field 'resumeUploadTxt'", WebView.class);
    view7f090403 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.downloadRsume();
      }
    });
    view = Utils.findRequiredView(source, R.id.resume_delete_icon, "field 'resume_delete_icon' and method 'deleteResume'");
    target.resume_delete_icon = Utils.castView(view, R.id.resume_delete_icon, "field 'resume_delete_icon'", ImageView.class);
    view7f090145 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.deleteResume();
      }
    });
    target.fileUploadLayout = Utils.findRequiredViewAsType(source, R.id.file_upload_layout, "field 'fileUploadLayout'", ConstraintLayout.class);
    target.uploadPercentageTv = Utils.findRequiredViewAsType(source, R.id.uploaded_percentage_tv, "field 'uploadPercentageTv'", TextView.class);
    target.myProfileEditResumeFragment = Utils.findRequiredViewAsType(source, R.id.myProfileEditResumeFragment, "field 'myProfileEditResumeFragment'", ConstraintLayout.class);
    target.resumeprogressbar = Utils.findRequiredViewAsType(source, R.id.resume_reprogressBar, "field 'resumeprogressbar'", ProgressBar.class);
    // From here on, views are bound only for their click handlers and have no activity field, so
    // only the listener reference must be cleared in unbind.
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'backtoProfileedit'");
    view7f09028f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backtoProfileedit();
      }
    });
    view = Utils.findRequiredView(source, R.id.add_work_gallery_img_btn, "method 'addWorkGalleryImage'");
    view7f090178 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addWorkGalleryImage();
      }
    });
    view = Utils.findRequiredView(source, R.id.done_skillselect_btn, "method 'donebuttonclicked'");
    view7f0900c3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.donebuttonclicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.add_skill, "method 'skillclicked'");
    view7f09017a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.skillclicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.add_certification, "method 'addCerification'");
    view7f090176 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addCerification();
      }
    });
    view = Utils.findRequiredView(source, R.id.add_exp, "method 'experienceclicked'");
    view7f09015a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.experienceclicked();
      }
    });
  }

  @Override
  public void unbind() {
    // Nulls every field the constructor filled and detaches every listener it attached.
    ProfileProfessionalDetailsActivity target = this.target;
    // A second call finds target already null and throws, so each binding can be released once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first marks this binding as released before the fields are cleared.
    this.target = null;

    // The activity stops holding any of its bound views after this point.
    target.skilltv = null;
    target.RecyclervieSkills = null;
    target.jobexperiencerecyclerview = null;
    target.empty_resume_txt = null;
    target.RecyclerviewWorkGallery = null;
    target.RecyclerviewCerfications = null;
    target.delete_btn = null;
    target.empty_work_gallery = null;
    target.empty_exp_msg = null;
    target.fromDateTxt = null;
    target.empty_skill_msg = null;
    target.empty_certification_msg = null;
    target.userscurrentjob = null;
    target.uploadResume = null;
    target.resumeUploadTxt = null;
    target.resume_delete_icon = null;
    target.fileUploadLayout = null;
    target.uploadPercentageTv = null;
    target.myProfileEditResumeFragment = null;
    target.resumeprogressbar = null;

    // Each listener captured the constructor's target, so detaching it removes the path from these
    // views back to the activity.
    view7f0901c7.setOnClickListener(null);
    view7f0901c7 = null;
    view7f0902fa.setOnClickListener(null);
    view7f0902fa = null;
    view7f0902ed.setOnClickListener(null);
    view7f0902ed = null;
    view7f090403.setOnClickListener(null);
    view7f090403 = null;
    view7f090145.setOnClickListener(null);
    view7f090145 = null;
    view7f09028f.setOnClickListener(null);
    view7f09028f = null;
    view7f090178.setOnClickListener(null);
    view7f090178 = null;
    view7f0900c3.setOnClickListener(null);
    view7f0900c3 = null;
    view7f09017a.setOnClickListener(null);
    view7f09017a = null;
    view7f090176.setOnClickListener(null);
    view7f090176 = null;
    view7f09015a.setOnClickListener(null);
    view7f09015a = null;
  }
}
