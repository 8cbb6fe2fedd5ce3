/*
 * Connects RecommendationDialog's fields to the views in its layout and attaches their listeners.
 * A click on the recommend button calls recommenbtndclicked, while the recipient field forwards
 * clicks, focus changes and text changes to profileClicked, profileFocused and onTextChanged. All
 * lookups start from the dialog window's decor view. unbind clears every field and detaches every
 * listener, using the view and watcher references kept for that purpose.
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

import de.hdodenhof.circleimageview.CircleImageView;

public class RecommendationDialog_ViewBinding implements Unbinder {
  private RecommendationDialog target;

  /**
   * Kept only so unbind can detach the recommend button's listener.
   */
  private View view7f0a0bd2;

  /**
   * The recipient field, kept so unbind can remove its click, focus and text listeners.
   */
  private View view7f0a0eef;

  /**
   * The same watcher instance has to be kept, because removeTextChangedListener removes only the
   * exact object that was added.
   */
  private TextWatcher view7f0a0eefTextWatcher;

  public RecommendationDialog_ViewBinding(RecommendationDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public RecommendationDialog_ViewBinding(final RecommendationDialog target, View source) {
    this.target = target;

    View view;
    // Throws if the view is missing or has another type, so a layout mismatch fails at binding
    // time.
    target.toprofileimage = Utils.findRequiredViewAsType(source, R.id.to_profile, "field 'toprofileimage'", CircleImageView.class);
    target.recommend_msg = Utils.findRequiredViewAsType(source, R.id.ET_add_msg, "field 'recommend_msg'", EditText.class);
    // The description names every binding on this view, so a missing view reports all of them at
    // once.
    view = Utils.findRequiredView(source, R.id.recommend_btn, "field 'recommend_btn' and method 'recommenbtndclicked'");
    target.recommend_btn = Utils.castView(view, R.id.recommend_btn, "field 'recommend_btn'", Button.class);
    view7f0a0bd2 = view;
    // Debouncing drops a rapid second tap, so a double tap validates and sends only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.recommenbtndclicked();
      }
    });
    target.profilerecyclerview = Utils.findRequiredViewAsType(source, R.id.profiles_list, "field 'profilerecyclerview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.toprofileET, "field 'profileSearchInput', method 'profileClicked', method 'profileFocused', and method 'onTextChanged'");
    target.profileSearchInput = Utils.castView(view, R.id.toprofileET, "field 'profileSearchInput'", EditText.class);
    view7f0a0eef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.profileClicked();
      }
    });
    // Fires both when focus is gained and when it is lost. The boolean is not passed on, so
    // profileFocused cannot tell which happened.
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.profileFocused();
      }
    });
    // Only onTextChanged is forwarded; the before and after callbacks do nothing.
    view7f0a0eefTextWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(view7f0a0eefTextWatcher);
    target.friendusername = Utils.findRequiredViewAsType(source, R.id.tv_to_profile_name, "field 'friendusername'", TextView.class);
    target.friendprofileimage = Utils.findRequiredViewAsType(source, R.id.recomeend_profile, "field 'friendprofileimage'", CircleImageView.class);
  }

  @Override
  public void unbind() {
    RecommendationDialog target = this.target;
    // A second unbind throws instead of reaching fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toprofileimage = null;
    target.recommend_msg = null;
    target.recommend_btn = null;
    target.profilerecyclerview = null;
    target.profileSearchInput = null;
    target.friendusername = null;
    target.friendprofileimage = null;

    view7f0a0bd2.setOnClickListener(null);
    view7f0a0bd2 = null;
    // The click, focus and text listeners are all removed from the recipient field, since each one
    // holds a reference to the dialog.
    view7f0a0eef.setOnClickListener(null);
    view7f0a0eef.setOnFocusChangeListener(null);
    ((TextView) view7f0a0eef).removeTextChangedListener(view7f0a0eefTextWatcher);
    view7f0a0eefTextWatcher = null;
    view7f0a0eef = null;
  }
}
