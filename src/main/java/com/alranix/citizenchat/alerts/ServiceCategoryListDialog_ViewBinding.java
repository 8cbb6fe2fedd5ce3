/*
 * Wires a ServiceCategoryListDialog to its layout: the constructor looks up seven views into the
 * dialog's fields, then attaches click listeners to the next button and the clear icon and a text
 * watcher to the search input, each forwarding to a no-argument method on the dialog. The views
 * that carry listeners, and the watcher itself, are kept in fields so that unbind can detach
 * exactly what was attached. unbind must run at most once, after construction; it nulls the
 * dialog's fields, removes the listeners and then forgets the dialog.
 */
package com.alranix.citizenchat.alerts;

import android.view.View;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alranix.citizenchat.R;

/**
 * Connects the fields and handlers of ServiceCategoryListDialog to their layout IDs, and detaches them in unbind.
 * ButterKnife's processor would generate it; written here in the shape of the checked-in bindings.
 */
public class ServiceCategoryListDialog_ViewBinding implements Unbinder {
  private ServiceCategoryListDialog target;

  private View view_country_next_btn;

  private View view_clearicon;

  private View view_search_input;

  /**
   * Kept so that unbind can pass removeTextChangedListener the same instance that was added; a new
   * watcher would not match and the old one would stay attached.
   */
  private TextWatcher view_search_inputTextWatcher;

  public ServiceCategoryListDialog_ViewBinding(ServiceCategoryListDialog target) {
    // Uses the window's decor view as the lookup root, so the dialog's content must already be set
    // or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  public ServiceCategoryListDialog_ViewBinding(final ServiceCategoryListDialog target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException if the ID is absent or the view has
    // another type; the quoted text only names the member in that message.
    target.countryRecyclerView = Utils.findRequiredViewAsType(source, R.id.country_recyclerview, "field 'countryRecyclerView'", androidx.recyclerview.widget.RecyclerView.class);
    target.countrySearchInput = Utils.findRequiredViewAsType(source, R.id.search_input, "field 'countrySearchInput'", android.widget.EditText.class);
    target.loaderGroup = Utils.findRequiredViewAsType(source, R.id.loader_group, "field 'loaderGroup'", androidx.constraintlayout.widget.Group.class);
    target.spinKitView = Utils.findRequiredViewAsType(source, R.id.spin_kit, "field 'spinKitView'", com.github.ybq.android.spinkit.SpinKitView.class);
    target.lodingtext_tv = Utils.findRequiredViewAsType(source, R.id.lodingtext_tv, "field 'lodingtext_tv'", android.widget.TextView.class);
    target.nextbtn = Utils.findRequiredViewAsType(source, R.id.country_next_btn, "field 'nextbtn'", android.widget.Button.class);
    target.clearedittext = Utils.findRequiredViewAsType(source, R.id.clearicon, "field 'clearedittext'", android.widget.ImageView.class);
    // The same button is looked up a second time for its click handler, separately from the field
    // assignment above.
    view = Utils.findRequiredView(source, R.id.country_next_btn, "method 'nextBtnClicked'");
    view_country_next_btn = view;
    // The debouncing listener drops further clicks until the main thread re-enables it, so a fast
    // double tap reaches nextBtnClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.nextBtnClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.clearicon, "method 'cleared'");
    view_clearicon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cleared();
      }
    });
    view = Utils.findRequiredView(source, R.id.search_input, "method 'onTextChanged'");
    view_search_input = view;
    // Only onTextChanged is forwarded, and its arguments are dropped; the other two callbacks do
    // nothing.
    view_search_inputTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextChanged();
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(view_search_inputTextWatcher);
  }

  @Override
  public void unbind() {
    ServiceCategoryListDialog target = this.target;
    // A second unbind finds target null and throws, so each binding can be unbound only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.countryRecyclerView = null;
    target.countrySearchInput = null;
    target.loaderGroup = null;
    target.spinKitView = null;
    target.lodingtext_tv = null;
    target.nextbtn = null;
    target.clearedittext = null;

    if (view_country_next_btn != null) {
      view_country_next_btn.setOnClickListener(null);
    }

    if (view_clearicon != null) {
      view_clearicon.setOnClickListener(null);
    }

    // The watcher is removed before the field is cleared; clearing it first would leave the
    // listener attached to the input.
    if (view_search_input != null) {
      ((TextView) view_search_input).removeTextChangedListener(view_search_inputTextWatcher);
      view_search_inputTextWatcher = null;
    }
    view_country_next_btn = null;
    view_clearicon = null;
    view_search_input = null;
  }
}
