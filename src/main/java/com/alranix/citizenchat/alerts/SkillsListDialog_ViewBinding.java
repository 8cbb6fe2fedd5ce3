/*
 * Connects SkillsListDialog's annotated fields and handlers to views in the dialog's window. Each
 * required view is found by ID, cast, and assigned to a dialog field. A text watcher forwards
 * every change to onSkillTextChanged, and a click listener forwards taps on submit to
 * submitskillClicked. unbind reverses this once, clearing the fields and detaching both listeners;
 * a second call throws.
 */
package com.alranix.citizenchat.alerts;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alranix.citizenchat.R;

public class SkillsListDialog_ViewBinding implements Unbinder {
  private SkillsListDialog target;

  private View skillsaddView;

  private TextWatcher skillsaddTextWatcher;

  private View submitskillView;

  public SkillsListDialog_ViewBinding(SkillsListDialog target) {
    // Uses the window's decor view as the root, so this must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public SkillsListDialog_ViewBinding(final SkillsListDialog target, View source) {
    this.target = target;

    View view;
    // Throws if the ID is missing from the layout, naming the field in the message.
    target.selectedSkillsRecyclerView = Utils.findRequiredViewAsType(source, R.id.selected_lang_recycler, "field 'selectedSkillsRecyclerView'", RecyclerView.class);
    target.languageRecyclerView = Utils.findRequiredViewAsType(source, R.id.languages_recyclerview, "field 'languageRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.skillsadd, "field 'skillsadd' and method 'onSkillTextChanged'");
    target.skillsadd = Utils.castView(view, R.id.skillsadd, "field 'skillsadd'", EditText.class);
    // Kept so that unbind can remove the watcher.
    skillsaddView = view;
    skillsaddTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onSkillTextChanged();
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(skillsaddTextWatcher);
    view = Utils.findRequiredView(source, R.id.skill_submit, "field 'submitskill' and method 'submitskillClicked'");
    target.submitskill = Utils.castView(view, R.id.skill_submit, "field 'submitskill'", Button.class);
    submitskillView = view;
    // The debouncing listener drops a click that arrives while a previous one is still pending, so
    // a double tap submits only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitskillClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SkillsListDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.selectedSkillsRecyclerView = null;
    target.languageRecyclerView = null;
    target.skillsadd = null;
    target.submitskill = null;

    ((TextView) skillsaddView).removeTextChangedListener(skillsaddTextWatcher);
    skillsaddTextWatcher = null;
    skillsaddView = null;
    // Detaching the click listener releases the reference to the dialog held by the submit button.
    submitskillView.setOnClickListener(null);
    submitskillView = null;
  }
}
