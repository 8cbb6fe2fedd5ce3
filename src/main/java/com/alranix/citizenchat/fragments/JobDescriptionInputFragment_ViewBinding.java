/*
 * Wires the views of a JobDescriptionInputFragment layout into the fragment's fields and click
 * handlers, and undoes that wiring in unbind. The constructor looks up each view in the given
 * root, assigns the typed views to target fields, and attaches debouncing click listeners that
 * forward to onSkillClick, onExperienceClick and onNextBtnClick. The clickable views are also kept
 * in this object's own fields so that unbind can detach their listeners, and unbind may run only
 * once.
 */
package com.alranix.citizenchat.fragments;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alranix.citizenchat.R;

public class JobDescriptionInputFragment_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind; a null value here marks the binding as already released.
   */
  private JobDescriptionInputFragment target;

  /**
   * Each clickable view is kept only so unbind can remove its listener; the two arrow fields stay
   * null when their ids are absent from the layout.
   */
  private View skillsTvView;

  private View experienceTvView;

  private View skillDownArrowView;

  private View cityDownArrowView;

  private View nextBtnView;

  public JobDescriptionInputFragment_ViewBinding(final JobDescriptionInputFragment target,
      View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view is not an EditText, and the quoted field name goes
    // into the message.
    target.numOfVacanciesEt = Utils.findRequiredViewAsType(source, R.id.tv_enterhires, "field 'numOfVacanciesEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_selectskills, "field 'skillsTv'");
    target.skillsTv = Utils.castView(view, R.id.tv_selectskills, "field 'skillsTv'", TextView.class);
    skillsTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSkillClick();
      }
    });
    // The field experienceTv is bound to R.id.tv_selectcity, and its clicks go to
    // onExperienceClick, the same handler as the city arrow below.
    view = Utils.findRequiredView(source, R.id.tv_selectcity, "field 'experienceTv'");
    target.experienceTv = Utils.castView(view, R.id.tv_selectcity, "field 'experienceTv'", TextView.class);
    experienceTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onExperienceClick();
      }
    });
    target.descriptionEt = Utils.findRequiredViewAsType(source, R.id.tv_briefdesc, "field 'descriptionEt'", EditText.class);
    target.constraintlayout = Utils.findRequiredViewAsType(source, R.id.constraintlayout, "field 'constraintlayout'", ConstraintLayout.class);
    // A plain findViewById makes the arrow optional, so a layout without it leaves
    // skillDownArrowView null instead of failing.
    view = source.findViewById(R.id.iv_skill_down_arrow);
    if (view != null) {
      skillDownArrowView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onSkillClick();
        }
      });
    }
    view = source.findViewById(R.id.iv_city_down_arrow);
    if (view != null) {
      cityDownArrowView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onExperienceClick();
        }
      });
    }
    view = Utils.findRequiredView(source, R.id.next_btn, "method 'onNextBtnClick'");
    nextBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextBtnClick();
      }
    });
  }

  @Override
  public void unbind() {
    JobDescriptionInputFragment target = this.target;
    // A second unbind fails fast instead of touching fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.numOfVacanciesEt = null;
    target.skillsTv = null;
    target.experienceTv = null;
    target.descriptionEt = null;
    target.constraintlayout = null;

    skillsTvView.setOnClickListener(null);
    skillsTvView = null;
    experienceTvView.setOnClickListener(null);
    experienceTvView = null;
    // This null check matches the optional lookup in the constructor.
    if (skillDownArrowView != null) {
      skillDownArrowView.setOnClickListener(null);
      skillDownArrowView = null;
    }
    if (cityDownArrowView != null) {
      cityDownArrowView.setOnClickListener(null);
      cityDownArrowView = null;
    }
    nextBtnView.setOnClickListener(null);
    nextBtnView = null;
  }
}
