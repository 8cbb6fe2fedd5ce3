/*
 * Connects ExperienceListDialog's view fields and Next-button handler to the views of its layout,
 * and undoes that wiring in unbind. The constructor looks up each required id under the given root
 * and stores the view in the dialog's package-visible fields; it throws if a view is missing or of
 * the wrong type. unbind clears those fields and the click listener, and may be called only once.
 */
package com.alranix.citizenchat.alerts;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.ybq.android.spinkit.SpinKitView;
import com.alranix.citizenchat.R;

public class ExperienceListDialog_ViewBinding implements Unbinder {
  private ExperienceListDialog target;

  private View experienceNextBtnView;

  @UiThread
  public ExperienceListDialog_ViewBinding(ExperienceListDialog target) {
    // Uses the window's decor view as the search root, so the dialog's content must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExperienceListDialog_ViewBinding(final ExperienceListDialog target, View source) {
    this.target = target;

    View view;
    target.spinKitView = Utils.findRequiredViewAsType(source, R.id.spin_kit, "field 'spinKitView'", SpinKitView.class);
    target.loaderGroup = Utils.findRequiredViewAsType(source, R.id.loader_group, "field 'loaderGroup'", Group.class);
    target.experiencerecyclerview = Utils.findRequiredViewAsType(source, R.id.experience_Recyclerview, "field 'experiencerecyclerview'", RecyclerView.class);
    // The Next button is both a field and a click target, so the raw view is also kept for
    // removing its listener in unbind.
    view = Utils.findRequiredView(source, R.id.experience_next_btn, "field 'experiencenextbtn' and method 'nextBtnClicked'");
    target.experiencenextbtn = Utils.castView(view, R.id.experience_next_btn, "field 'experiencenextbtn'", Button.class);
    experienceNextBtnView = view;
    // The debouncing listener filters rapid repeat taps before it calls nextBtnClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.nextBtnClicked();
      }
    });
    target.lodingtext_tv = Utils.findRequiredViewAsType(source, R.id.lodingtext_tv, "field 'lodingtext_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExperienceListDialog target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.spinKitView = null;
    target.loaderGroup = null;
    target.experiencerecyclerview = null;
    target.experiencenextbtn = null;
    target.lodingtext_tv = null;

    experienceNextBtnView.setOnClickListener(null);
    experienceNextBtnView = null;
  }
}
