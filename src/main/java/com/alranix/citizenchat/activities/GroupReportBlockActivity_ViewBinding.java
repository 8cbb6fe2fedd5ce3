/*
 * Finds the report screen's reason list, text fields, radio buttons, Done button and back arrow in
 * a view tree and stores them in the activity's fields. It attaches debounced click listeners that
 * call doneclicked, reasonsclicked, yes, no and backBtnClicked on the activity. The view1218,
 * view1215, view1214, view1216 and view1002 fields keep the clicked views so unbind can detach
 * their listeners. unbind clears the fields and listeners, and a second call throws.
 */
package com.alranix.citizenchat.activities;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alranix.citizenchat.R;

public class GroupReportBlockActivity_ViewBinding implements Unbinder {
  private GroupReportBlockActivity target;

  private View view1218;

  private View view1215;

  private View view1214;

  private View view1216;

  private View view1002;

  /**
   * Searches the window's decor view, so the layout must already be set; each required lookup
   * throws if its id is missing from that tree.
   */
  public GroupReportBlockActivity_ViewBinding(GroupReportBlockActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The order of lookups does not matter, but every listed id must resolve to a view of the stated
   * class or construction throws.
   */
  public GroupReportBlockActivity_ViewBinding(final GroupReportBlockActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerreportingreasons = Utils.findRequiredViewAsType(source, R.id.recyclervew_reasonsreporting, "field 'recyclerreportingreasons'", RecyclerView.class);
    target.accoutnFakeText = Utils.findRequiredViewAsType(source, R.id.tv_accountfake, "field 'accoutnFakeText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_done, "field 'doneBtn' and method 'doneclicked'");
    target.doneBtn = Utils.castView(view, R.id.btn_done, "field 'doneBtn'", Button.class);
    view1218 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doneclicked();
      }
    });
    // The reasons EditText is a click target as well as a field, so tapping it toggles the reason
    // list instead of only focusing the field.
    view = Utils.findRequiredView(source, R.id.et_reasons, "field 'reasonstoreport' and method 'reasonsclicked'");
    target.reasonstoreport = Utils.castView(view, R.id.et_reasons, "field 'reasonstoreport'", EditText.class);
    view1215 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reasonsclicked();
      }
    });
    target.commenttext = Utils.findRequiredViewAsType(source, R.id.et_comments, "field 'commenttext'", EditText.class);
    // The radio buttons get plain click listeners; yes() and no() run on each click, even when the
    // button is already checked.
    view = Utils.findRequiredView(source, R.id.yes_radio_btn, "field 'yesradiobtn' and method 'yes'");
    target.yesradiobtn = Utils.castView(view, R.id.yes_radio_btn, "field 'yesradiobtn'", RadioButton.class);
    view1214 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.yes();
      }
    });
    view = Utils.findRequiredView(source, R.id.no_radio_btn, "field 'noradiobtn' and method 'no'");
    target.noradiobtn = Utils.castView(view, R.id.no_radio_btn, "field 'noradiobtn'", RadioButton.class);
    view1216 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.no();
      }
    });
    // The radio group is bound only as a field, with no listener, since the validator reads it
    // directly.
    target.radiogroupreporting = Utils.findRequiredViewAsType(source, R.id.radiogroup, "field 'radiogroupreporting'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.reasonsback_arrow, "field 'reasonsbackarrow' and method 'backBtnClicked'");
    target.reasonsbackarrow = Utils.castView(view, R.id.reasonsback_arrow, "field 'reasonsbackarrow'", ImageButton.class);
    view1002 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backBtnClicked();
      }
    });
  }

  /**
   * The target is nulled before cleanup, so only the first call passes the check above.
   */
  @Override
  public void unbind() {
    GroupReportBlockActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerreportingreasons = null;
    target.accoutnFakeText = null;
    target.doneBtn = null;
    target.reasonstoreport = null;
    target.commenttext = null;
    target.yesradiobtn = null;
    target.noradiobtn = null;
    target.radiogroupreporting = null;
    target.reasonsbackarrow = null;

    // Each listener is removed before its holder is nulled, so the views stop referencing the
    // activity through the anonymous listeners.
    view1218.setOnClickListener(null);
    view1218 = null;
    view1215.setOnClickListener(null);
    view1215 = null;
    view1214.setOnClickListener(null);
    view1214 = null;
    view1216.setOnClickListener(null);
    view1216 = null;
    view1002.setOnClickListener(null);
    view1002 = null;
  }
}
