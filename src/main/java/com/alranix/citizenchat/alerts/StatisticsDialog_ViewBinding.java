/*
 * Wires a StatisticsDialog to its layout: four views are bound to fields as required lookups, then
 * click handlers are attached so that the close icon and the close text both call nextBtnClicked
 * and the translate text calls translate. The clicked views are remembered in fields so that
 * unbind can detach their listeners after nulling the dialog's fields. unbind may run only once
 * per binding.
 */
package com.alranix.citizenchat.alerts;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alranix.citizenchat.R;

/**
 * Connects the fields and handlers of StatisticsDialog to their layout IDs, and detaches them in unbind.
 * ButterKnife's processor would generate it; written here in the shape of the checked-in bindings.
 */
public class StatisticsDialog_ViewBinding implements Unbinder {
  private StatisticsDialog target;

  private View view_close_btn;

  private View view_tv_close;

  private View view_tv_translate;

  public StatisticsDialog_ViewBinding(StatisticsDialog target) {
    // Searches from the decor view, so the dialog must have its content set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public StatisticsDialog_ViewBinding(final StatisticsDialog target, View source) {
    this.target = target;

    View view;
    target.close_btn = Utils.findRequiredViewAsType(source, R.id.close_btn, "field 'close_btn'", android.widget.ImageView.class);
    target.tv_close = Utils.findRequiredViewAsType(source, R.id.tv_close, "field 'tv_close'", android.widget.TextView.class);
    target.populationdesciption = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'populationdesciption'", android.widget.TextView.class);
    target.tv_translate = Utils.findRequiredViewAsType(source, R.id.tv_translate, "field 'tv_translate'", android.widget.TextView.class);
    // These two handlers use a plain findViewById with a null check, so each is attached only when
    // its view is found; both route to the same nextBtnClicked.
    view = source.findViewById(R.id.close_btn);
    if (view != null) {
      view_close_btn = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.nextBtnClicked();
        }
      });
    }
    view = source.findViewById(R.id.tv_close);
    if (view != null) {
      view_tv_close = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.nextBtnClicked();
        }
      });
    }
    // Unlike the close handlers, the translate handler uses a required lookup, which throws if
    // tv_translate is absent.
    view = Utils.findRequiredView(source, R.id.tv_translate, "method 'translate'");
    view_tv_translate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.translate();
      }
    });
  }

  @Override
  public void unbind() {
    StatisticsDialog target = this.target;
    // Guards against a second call, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.close_btn = null;
    target.tv_close = null;
    target.populationdesciption = null;
    target.tv_translate = null;

    // Each check covers a handler that was never attached because its view was not found.
    if (view_close_btn != null) {
      view_close_btn.setOnClickListener(null);
    }

    if (view_tv_close != null) {
      view_tv_close.setOnClickListener(null);
    }

    if (view_tv_translate != null) {
      view_tv_translate.setOnClickListener(null);
    }
    view_close_btn = null;
    view_tv_close = null;
    view_tv_translate = null;
  }
}
