/*
 * Binds a MobileResumeTabFragment to its resume layout through ButterKnife: the constructor finds
 * each required view by id, writes it into a fragment field, and wires fifteen views to debounced
 * click listeners that call fragment methods. The clickable views come mostly in pairs, an icon
 * and its text, that trigger the same action: current job, previous job, portfolio, skills,
 * certifications and the resume file chooser. The remaining three start deleting the current job,
 * downloading the resume and deleting the resume. unbind reverses all of this once; a second call
 * throws.
 */
package com.alranix.citizenchat.fragments;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alranix.citizenchat.R;

/**
 * Keeps the target fragment and one reference per clickable view, so unbind can detach exactly the
 * listeners the constructor set.
 */
public class MobileResumeTabFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind; this null is the only guard against a second unbind.
   */
  private MobileResumeTabFragment target;

  /**
   * Each view field below stores one clickable view by its name as written, for listener removal
   * in unbind; none of these fields is read anywhere else here.
   */
  private View view2131364650;

  private View view2131364641;

  private View view2131364654;

  private View view2131364645;

  private View view2131364639;

  private View view2131364647;

  private View view2131364643;

  private View view2131364635;

  private View view2131364637;

  private View view2131364633;

  private View view2131364652;

  private View view2131364649;

  private View view2131364660;

  private View view2131364658;

  private View view2131364656;

  /**
   * Order matters only for failure: the first id missing from source throws IllegalStateException,
   * and none of the views after it are bound.
   */
  public MobileResumeTabFragment_ViewBinding(final MobileResumeTabFragment target, View source) {
    this.target = target;

    View view;
    target.resume_scrollView = Utils.findRequiredViewAsType(source, R.id.resume_scrollView, "field 'resume_scrollView'", ScrollView.class);
    // The text and the arrow icon both call addcurrentjobclicked, so a tap on either opens the
    // same current-job action.
    view = Utils.findRequiredView(source, R.id.et_current_job, "field 'et_current_job'");
    target.et_current_job = Utils.castView(view, R.id.et_current_job, "field 'et_current_job'", TextView.class);
    view2131364650 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addcurrentjobclicked();
      }
    });
    // Plain lookups such as this one only assign a field; they attach no listener.
    target.currentjobdata = Utils.findRequiredViewAsType(source, R.id.currentjobdata, "field 'currentjobdata'", ConstraintLayout.class);
    target.tv_currentrole = Utils.findRequiredViewAsType(source, R.id.tv_currentrole, "field 'tv_currentrole'", TextView.class);
    target.tv_currentCompany = Utils.findRequiredViewAsType(source, R.id.tv_currentCompany, "field 'tv_currentCompany'", TextView.class);
    target.tv_joiningdate = Utils.findRequiredViewAsType(source, R.id.tv_joiningdate, "field 'tv_joiningdate'", TextView.class);
    // Second trigger for addcurrentjobclicked; its field is stored in view2131364641 so unbind can
    // clear it.
    view = Utils.findRequiredView(source, R.id.iv_add_current_jobarrow, "field 'iv_add_current_jobarrow'");
    target.iv_add_current_jobarrow = Utils.castView(view, R.id.iv_add_current_jobarrow, "field 'iv_add_current_jobarrow'", ImageView.class);
    view2131364641 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addcurrentjobclicked();
      }
    });
    // The arrow and the text below both lead to addpreviousjobclicked.
    view = Utils.findRequiredView(source, R.id.iv_previousjob_arrow, "field 'iv_previousjob_arrow'");
    target.iv_previousjob_arrow = Utils.castView(view, R.id.iv_previousjob_arrow, "field 'iv_previousjob_arrow'", ImageView.class);
    view2131364645 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addpreviousjobclicked();
      }
    });
    target.empty_exp_msg = Utils.findRequiredViewAsType(source, R.id.empty_exp_msg, "field 'empty_exp_msg'", TextView.class);
    // Text view paired with the arrow above for the previous-job action; its listener reference
    // lives in view2131364654.
    view = Utils.findRequiredView(source, R.id.et_previous_job, "field 'et_previous_job'");
    target.et_previous_job = Utils.castView(view, R.id.et_previous_job, "field 'et_previous_job'", TextView.class);
    view2131364654 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addpreviousjobclicked();
      }
    });
    // Portfolio icon and portfolio text both call onaddPortfolioClicked.
    view = Utils.findRequiredView(source, R.id.iv_addportfolio, "field 'iv_addportfolio'");
    target.iv_addportfolio = Utils.castView(view, R.id.iv_addportfolio, "field 'iv_addportfolio'", ImageView.class);
    view2131364639 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onaddPortfolioClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.et_portfolio, "field 'et_portfolio'");
    target.et_portfolio = Utils.castView(view, R.id.et_portfolio, "field 'et_portfolio'", TextView.class);
    view2131364647 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onaddPortfolioClicked();
      }
    });
    // Gallery list bound as a RecyclerView; castView style checks throw if the layout holds
    // another type under this id.
    target.RecyclerviewWorkGallery = Utils.findRequiredViewAsType(source, R.id.recycler_view_gallery, "field 'RecyclerviewWorkGallery'", RecyclerView.class);
    // Skills icon and skills text below both call addskills.
    view = Utils.findRequiredView(source, R.id.iv_addskill, "field 'iv_addskill'");
    target.iv_addskill = Utils.castView(view, R.id.iv_addskill, "field 'iv_addskill'", ImageView.class);
    view2131364643 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addskills();
      }
    });
    view = Utils.findRequiredView(source, R.id.et_skill, "field 'et_skill'");
    target.et_skill = Utils.castView(view, R.id.et_skill, "field 'et_skill'", TextView.class);
    view2131364635 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addskills();
      }
    });
    // Certification icon and certification text both call addcertifications.
    view = Utils.findRequiredView(source, R.id.iv_addcertification, "field 'iv_addcertification'");
    target.iv_addcertification = Utils.castView(view, R.id.iv_addcertification, "field 'iv_addcertification'", ImageView.class);
    view2131364637 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addcertifications();
      }
    });
    view = Utils.findRequiredView(source, R.id.et_certification, "field 'et_certification'");
    target.et_certification = Utils.castView(view, R.id.et_certification, "field 'et_certification'", TextView.class);
    view2131364633 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addcertifications();
      }
    });
    // Resume icon and resume text both open showFileChooser.
    view = Utils.findRequiredView(source, R.id.iv_resume, "field 'iv_resume'");
    target.iv_resume = Utils.castView(view, R.id.iv_resume, "field 'iv_resume'", ImageView.class);
    view2131364652 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showFileChooser();
      }
    });
    view = Utils.findRequiredView(source, R.id.et_resume, "field 'et_resume'");
    target.et_resume = Utils.castView(view, R.id.et_resume, "field 'et_resume'", TextView.class);
    view2131364649 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showFileChooser();
      }
    });
    // Empty-state messages and the upload layout and percentage view are bound without listeners.
    target.empty_work_gallery = Utils.findRequiredViewAsType(source, R.id.empty_work_gallery, "field 'empty_work_gallery'", TextView.class);
    target.empty_skill_msg = Utils.findRequiredViewAsType(source, R.id.empty_skill_msg, "field 'empty_skill_msg'", TextView.class);
    target.empty_certification_msg = Utils.findRequiredViewAsType(source, R.id.empty_certification_msg, "field 'empty_certification_msg'", TextView.class);
    target.fileUploadLayout = Utils.findRequiredViewAsType(source, R.id.file_upload_layout, "field 'fileUploadLayout'", ConstraintLayout.class);
    target.uploadPercentageTv = Utils.findRequiredViewAsType(source, R.id.uploaded_percentage_tv, "field 'uploadPercentageTv'", TextView.class);
    // Unlike the paired triggers, this view has a single action, ondeletecurrentjoddata, and its
    // description names both the field and the method.
    view = Utils.findRequiredView(source, R.id.iv_delete_job, "field 'iv_delete_job' and method 'ondeletecurrentjoddata'");
    target.iv_delete_job = Utils.castView(view, R.id.iv_delete_job, "field 'iv_delete_job'", ImageView.class);
    view2131364660 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ondeletecurrentjoddata();
      }
    });
    target.jobexperiencerecyclerview = Utils.findRequiredViewAsType(source, R.id.recycler_view_exp, "field 'jobexperiencerecyclerview'", RecyclerView.class);
    target.empty_resume_txt = Utils.findRequiredViewAsType(source, R.id.empty_resume_txt, "field 'empty_resume_txt'", TextView.class);
    // The resume view is a WebView whose click listener calls downloadRsume.
    view = Utils.findRequiredView(source, R.id.resumeUploadTxt, "field 'resumeUploadTxt' and method 'downloadRsume'");
    target.resumeUploadTxt = Utils.castView(view, R.id.resumeUploadTxt, "field 'resumeUploadTxt'", WebView.class);
    view2131364658 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.downloadRsume();
      }
    });
    // Resume delete icon calls deleteResume.
    view = Utils.findRequiredView(source, R.id.resume_delete_icon, "field 'resume_delete_icon' and method 'deleteResume'");
    target.resume_delete_icon = Utils.castView(view, R.id.resume_delete_icon, "field 'resume_delete_icon'", ImageView.class);
    view2131364656 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.deleteResume();
      }
    });
    // The last three lookups bind a progress bar and two lists; they have no listeners, so unbind
    // only nulls them.
    target.resumeprogressbar = Utils.findRequiredViewAsType(source, R.id.resume_reprogressBar, "field 'resumeprogressbar'", ProgressBar.class);
    target.RecyclervieSkills = Utils.findRequiredViewAsType(source, R.id.recycler_view_skills, "field 'RecyclervieSkills'", RecyclerView.class);
    target.RecyclerviewCerfications = Utils.findRequiredViewAsType(source, R.id.recyclerview_certification, "field 'RecyclerviewCerfications'", RecyclerView.class);
  }

  /**
   * Must be called once, after the fragment stops using its views; it nulls all thirty-two view
   * fields and then detaches the fifteen listeners.
   */
  @Override
  public void unbind() {
    MobileResumeTabFragment target = this.target;
    // Reading target into a local first lets the method clear this.target early and still reach
    // the fragment's fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be collected while the fragment object lives on, for
    // example on a back stack.
    target.resume_scrollView = null;
    target.et_current_job = null;
    target.currentjobdata = null;
    target.tv_currentrole = null;
    target.tv_currentCompany = null;
    target.tv_joiningdate = null;
    target.iv_add_current_jobarrow = null;
    target.iv_previousjob_arrow = null;
    target.empty_exp_msg = null;
    target.et_previous_job = null;
    target.iv_addportfolio = null;
    target.et_portfolio = null;
    target.RecyclerviewWorkGallery = null;
    target.iv_addskill = null;
    target.et_skill = null;
    target.iv_addcertification = null;
    target.et_certification = null;
    target.iv_resume = null;
    target.et_resume = null;
    target.empty_work_gallery = null;
    target.empty_skill_msg = null;
    target.empty_certification_msg = null;
    target.fileUploadLayout = null;
    target.uploadPercentageTv = null;
    target.iv_delete_job = null;
    target.jobexperiencerecyclerview = null;
    target.empty_resume_txt = null;
    target.resumeUploadTxt = null;
    target.resume_delete_icon = null;
    target.resumeprogressbar = null;
    target.RecyclervieSkills = null;
    target.RecyclerviewCerfications = null;

    // Every anonymous listener holds the final target, so each one is removed before its view
    // reference is dropped.
    view2131364650.setOnClickListener(null);
    view2131364650 = null;
    view2131364641.setOnClickListener(null);
    view2131364641 = null;
    view2131364645.setOnClickListener(null);
    view2131364645 = null;
    view2131364654.setOnClickListener(null);
    view2131364654 = null;
    view2131364639.setOnClickListener(null);
    view2131364639 = null;
    view2131364647.setOnClickListener(null);
    view2131364647 = null;
    view2131364643.setOnClickListener(null);
    view2131364643 = null;
    view2131364635.setOnClickListener(null);
    view2131364635 = null;
    view2131364637.setOnClickListener(null);
    view2131364637 = null;
    view2131364633.setOnClickListener(null);
    view2131364633 = null;
    view2131364652.setOnClickListener(null);
    view2131364652 = null;
    view2131364649.setOnClickListener(null);
    view2131364649 = null;
    view2131364660.setOnClickListener(null);
    view2131364660 = null;
    view2131364658.setOnClickListener(null);
    view2131364658 = null;
    view2131364656.setOnClickListener(null);
    view2131364656 = null;
  }
}
