/*
 * Binds an activity's views by resource id and routes clicks on five of them to activity methods,
 * then undoes both in unbind. The constructor looks up each required view under the given root,
 * assigns it to the matching activity field and, for each clickable view, keeps the view in a
 * field and attaches a listener that calls one handler. unbind can run only once after
 * construction: it clears the target first, nulls all nine view fields, then detaches every
 * listener it attached.
 */
package com.alranix.citizenchat.activities;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alranix.citizenchat.R;

public class CompanyReportBlockActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields this binding fills; unbind sets it to null, and that null is what marks
   * the binding as already cleared.
   */
  private CompanyReportBlockActivity target;

  /**
   * Keeps the done button so unbind can detach the listener set on it; the other four view fields
   * do the same for the reasons field, both radio buttons and the back arrow.
   */
  private View view7f0a019b;

  private View view7f0a058f;

  private View view7f0a1240;

  private View view7f0a0a18;

  private View view7f0a0bc8;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set or
   * the required lookups below fail.
   */
  public CompanyReportBlockActivity_ViewBinding(CompanyReportBlockActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CompanyReportBlockActivity_ViewBinding(final CompanyReportBlockActivity target,
      View source) {
    this.target = target;

    View view;
    target.recyclerreportingreasons = Utils.findRequiredViewAsType(source, R.id.recyclervew_reasonsreporting, "field 'recyclerreportingreasons'", RecyclerView.class);
    target.constraintlayout = Utils.findRequiredViewAsType(source, R.id.constraintlayout, "field 'constraintlayout'", ConstraintLayout.class);
    // The untyped view is fetched first and cast separately because it is used twice: once as the
    // typed field and once as the click target kept for unbind.
    view = Utils.findRequiredView(source, R.id.btn_done, "field 'doneBtn' and method 'doneclicked'");
    target.doneBtn = Utils.castView(view, R.id.btn_done, "field 'doneBtn'", Button.class);
    view7f0a019b = view;
    // The debouncing listener drops a click that arrives while an earlier one is still being
    // handled, so a double tap does not call doneclicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.doneclicked();
      }
    });
    // The reasons EditText is given a click handler as well as being bound, so a tap on it calls
    // reasonsclicked.
    view = Utils.findRequiredView(source, R.id.et_reasons, "field 'reasonstoreport' and method 'reasonsclicked'");
    target.reasonstoreport = Utils.castView(view, R.id.et_reasons, "field 'reasonstoreport'", EditText.class);
    view7f0a058f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.reasonsclicked();
      }
    });
    target.commenttext = Utils.findRequiredViewAsType(source, R.id.et_comments, "field 'commenttext'", EditText.class);
    // Yes and no each get their own click handler; the radio group bound below is only stored as a
    // field and has no listener.
    view = Utils.findRequiredView(source, R.id.yes_radio_btn, "field 'yesradiobtn' and method 'yes'");
    target.yesradiobtn = Utils.castView(view, R.id.yes_radio_btn, "field 'yesradiobtn'", RadioButton.class);
    view7f0a1240 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.yes();
      }
    });
    view = Utils.findRequiredView(source, R.id.no_radio_btn, "field 'noradiobtn' and method 'no'");
    target.noradiobtn = Utils.castView(view, R.id.no_radio_btn, "field 'noradiobtn'", RadioButton.class);
    view7f0a0a18 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.no();
      }
    });
    target.radiogroupreporting = Utils.findRequiredViewAsType(source, R.id.radiogroup, "field 'radiogroupreporting'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.reasonsback_arrow, "field 'reasonsbackarrow' and method 'backBtnClicked'");
    target.reasonsbackarrow = Utils.castView(view, R.id.reasonsback_arrow, "field 'reasonsbackarrow'", ImageButton.class);
    view7f0a0bc8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.backBtnClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CompanyReportBlockActivity target = this.target;
    // A null target means unbind already ran, so a second call throws instead of clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerreportingreasons = null;
    target.constraintlayout = null;
    target.doneBtn = null;
    target.reasonstoreport = null;
    target.commenttext = null;
    target.yesradiobtn = null;
    target.noradiobtn = null;
    target.radiogroupreporting = null;
    target.reasonsbackarrow = null;

    // Listeners are removed before the view references are dropped so the views no longer hold
    // callbacks into the unbound activity.
    view7f0a019b.setOnClickListener(null);
    view7f0a019b = null;
    view7f0a058f.setOnClickListener(null);
    view7f0a058f = null;
    view7f0a1240.setOnClickListener(null);
    view7f0a1240 = null;
    view7f0a0a18.setOnClickListener(null);
    view7f0a0a18 = null;
    view7f0a0bc8.setOnClickListener(null);
    view7f0a0bc8 = null;
  }
}
