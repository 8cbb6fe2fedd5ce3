/*
 * Wires JobCompanyDetailsInputFragment to its layout. It stores the date text, email, website and
 * root views in the fragment's fields. It routes clicks on the date text, the optional arrow icon
 * and the next button to onDateClick and onNextBtnClick. The clicked views are kept in fields so
 * that unbind() can remove their listeners along with the field references.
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

public class JobCompanyDetailsInputFragment_ViewBinding implements Unbinder {
  private JobCompanyDetailsInputFragment target;

  private View endDateView;
  private View arrowView;
  private View nextBtnView;

  public JobCompanyDetailsInputFragment_ViewBinding(final JobCompanyDetailsInputFragment target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_select_date, "field 'endDateTv'");
    target.endDateTv = Utils.castView(view, R.id.tv_select_date, "field 'endDateTv'", TextView.class);
    endDateView = view;
    // DebouncingOnClickListener drops clicks that arrive too close together, so a quick double tap
    // does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDateClick();
      }
    });
    target.emailEt = Utils.findRequiredViewAsType(source, R.id.tv_select_email, "field 'emailEt'", EditText.class);
    target.companyWebsiteEt = Utils.findRequiredViewAsType(source, R.id.tv_selectcompany_website, "field 'companyWebsiteEt'", EditText.class);
    target.constraintlayout = Utils.findRequiredViewAsType(source, R.id.constraintlayout, "field 'constraintlayout'", ConstraintLayout.class);
    // The arrow is optional: plain findViewById may return null, so a layout without the arrow
    // still binds.
    view = source.findViewById(R.id.iv_date_down_arrow);
    if (view != null) {
      arrowView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onDateClick();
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
    JobCompanyDetailsInputFragment target = this.target;
    // Calling unbind() twice throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.endDateTv = null;
    target.emailEt = null;
    target.companyWebsiteEt = null;
    target.constraintlayout = null;

    endDateView.setOnClickListener(null);
    endDateView = null;
    // Only an arrow found during binding has a listener to remove.
    if (arrowView != null) {
      arrowView.setOnClickListener(null);
      arrowView = null;
    }
    nextBtnView.setOnClickListener(null);
    nextBtnView = null;
  }
}
