/*
 * Connects SubjectsListDialog's fields and handlers to the views in its layout. Each required view
 * is looked up by id and cast to the field's type, failing with the quoted field description if it
 * is absent or of another type. Text changes in the search box call onTextChanged. Clicks on the
 * clear icon and the next button go through DebouncingOnClickListener to cleared and
 * nextBtnClicked. unbind undoes all of this and may run only once.
 */
package com.alranix.citizenchat.alerts;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.ybq.android.spinkit.SpinKitView;
import com.alranix.citizenchat.R;

public class SubjectsListDialog_ViewBinding implements Unbinder {
  private SubjectsListDialog target;

  /**
   * The views that carry listeners are kept so unbind can detach those listeners after the
   * target's fields are nulled.
   */
  private View subjectSearchInputView;

  private TextWatcher subjectSearchInputTextWatcher;

  private View clearIconView;

  private View nextButtonView;

  public SubjectsListDialog_ViewBinding(SubjectsListDialog target) {
    // Looks views up under the window's decor view, so it must run after setContentView has placed
    // the layout.
    this(target, target.getWindow().getDecorView());
  }

  public SubjectsListDialog_ViewBinding(final SubjectsListDialog target, View source) {
    this.target = target;

    View view;
    target.countryRecyclerView = Utils.findRequiredViewAsType(source, R.id.subjects_recyclerview, "field 'countryRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.subject_search_input, "field 'subjectSearchInput' and method 'onTextChanged'");
    target.subjectSearchInput = Utils.castView(view, R.id.subject_search_input, "field 'subjectSearchInput'", EditText.class);
    subjectSearchInputView = view;
    // Only onTextChanged forwards to the dialog; the before and after hooks do nothing.
    subjectSearchInputTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextChanged();
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(subjectSearchInputTextWatcher);
    view = Utils.findRequiredView(source, R.id.clearicon, "field 'clearedittext' and method 'cleared'");
    target.clearedittext = Utils.castView(view, R.id.clearicon, "field 'clearedittext'", ImageView.class);
    clearIconView = view;
    // DebouncingOnClickListener drops further clicks until its re-enable post has run, so a fast
    // double tap reaches cleared once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cleared();
      }
    });
    target.spinKitView = Utils.findRequiredViewAsType(source, R.id.spin_kit, "field 'spinKitView'", SpinKitView.class);
    target.loaderGroup = Utils.findRequiredViewAsType(source, R.id.loader_group, "field 'loaderGroup'", Group.class);
    target.lodingtext_tv = Utils.findRequiredViewAsType(source, R.id.lodingtext_tv, "field 'lodingtext_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.subject_next_btn, "field 'nextbtn' and method 'nextBtnClicked'");
    target.nextbtn = Utils.castView(view, R.id.subject_next_btn, "field 'nextbtn'", Button.class);
    nextButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.nextBtnClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // Copies the target and then clears the field, so a second unbind finds null and throws
    // instead of acting twice.
    SubjectsListDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.countryRecyclerView = null;
    target.subjectSearchInput = null;
    target.clearedittext = null;
    target.spinKitView = null;
    target.loaderGroup = null;
    target.lodingtext_tv = null;
    target.nextbtn = null;

    ((TextView) subjectSearchInputView).removeTextChangedListener(subjectSearchInputTextWatcher);
    subjectSearchInputTextWatcher = null;
    subjectSearchInputView = null;
    clearIconView.setOnClickListener(null);
    clearIconView = null;
    nextButtonView.setOnClickListener(null);
    nextButtonView = null;
  }
}
