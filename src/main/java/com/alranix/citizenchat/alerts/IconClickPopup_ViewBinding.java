/*
 * Binds fourteen views of IconClickPopup's layout into its fields and wires seven debounced click
 * listeners to five handler methods. unbind clears the fields and listeners, and may run only
 * once. The suggested and type-own tabs each respond on both their label and their border view,
 * and send_btn is both the btn_confirm field and the sendBtnClicked trigger.
 */
package com.alranix.citizenchat.alerts;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alranix.citizenchat.R;

/**
 * Connects the fields and handlers of IconClickPopup to their layout IDs, and detaches them in unbind.
 * ButterKnife's processor would generate it; written here in the shape of the checked-in bindings.
 */
public class IconClickPopup_ViewBinding implements Unbinder {
  private IconClickPopup target;

  private View view_suggested_message_tv;

  private View view_suggested_message_tv_border;

  private View view_type_own_message_tv;

  private View view_type_own_message_tv_border;

  private View view_close_btn;

  private View view_send_btn;

  private View view_to_language;

  public IconClickPopup_ViewBinding(IconClickPopup target) {
    // Binds against the popup window's decor view, so the popup's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public IconClickPopup_ViewBinding(final IconClickPopup target, View source) {
    this.target = target;

    View view;
    // The layout ID and field names differ here: ed_signoutText fills dialoguetxt, so match by ID
    // when editing the layout.
    target.dialoguetxt = Utils.findRequiredViewAsType(source, R.id.ed_signoutText, "field 'dialoguetxt'", android.widget.TextView.class);
    // send_btn is typed as TextView for btn_confirm; the same view also gets the sendBtnClicked
    // listener below.
    target.btn_confirm = Utils.findRequiredViewAsType(source, R.id.send_btn, "field 'btn_confirm'", android.widget.TextView.class);
    target.dropmsglabel = Utils.findRequiredViewAsType(source, R.id.dropmsglabel, "field 'dropmsglabel'", android.widget.TextView.class);
    target.sendRequestLayout = Utils.findRequiredViewAsType(source, R.id.send_request_layout, "field 'sendRequestLayout'", androidx.constraintlayout.widget.ConstraintLayout.class);
    // from_language_input fills inputText.
    target.inputText = Utils.findRequiredViewAsType(source, R.id.from_language_input, "field 'inputText'", android.widget.EditText.class);
    target.translateBtn = Utils.findRequiredViewAsType(source, R.id.translate_btn, "field 'translateBtn'", android.widget.TextView.class);
    // translate_layout fills translationLayout.
    target.translationLayout = Utils.findRequiredViewAsType(source, R.id.translate_layout, "field 'translationLayout'", androidx.constraintlayout.widget.ConstraintLayout.class);
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", android.widget.ProgressBar.class);
    target.suggestionsLayout = Utils.findRequiredViewAsType(source, R.id.suggestions_layout, "field 'suggestionsLayout'", androidx.constraintlayout.widget.ConstraintLayout.class);
    target.suggestionsRecyclerView = Utils.findRequiredViewAsType(source, R.id.suggestions_recyclerview, "field 'suggestionsRecyclerView'", androidx.recyclerview.widget.RecyclerView.class);
    target.typeOwnMessageTv = Utils.findRequiredViewAsType(source, R.id.type_own_message_tv, "field 'typeOwnMessageTv'", android.widget.TextView.class);
    // The border views are bound as plain View, so any view type in the layout fits.
    target.typeOwnMessageDivider = Utils.findRequiredViewAsType(source, R.id.type_own_message_tv_border, "field 'typeOwnMessageDivider'", android.view.View.class);
    target.suggestedMessageTv = Utils.findRequiredViewAsType(source, R.id.suggested_message_tv, "field 'suggestedMessageTv'", android.widget.TextView.class);
    target.suggestedMessageDivider = Utils.findRequiredViewAsType(source, R.id.suggested_message_tv_border, "field 'suggestedMessageDivider'", android.view.View.class);
    // A click on the label or on its border goes to the same handler, so either one acts as the
    // tab.
    view = Utils.findRequiredView(source, R.id.suggested_message_tv, "method 'onSuggestedTabClicked'");
    view_suggested_message_tv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSuggestedTabClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.suggested_message_tv_border, "method 'onSuggestedTabClicked'");
    view_suggested_message_tv_border = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSuggestedTabClicked();
      }
    });
    // The type-own tab follows the same pattern, with its label and border both calling
    // onTypeOwnTabClicked.
    view = Utils.findRequiredView(source, R.id.type_own_message_tv, "method 'onTypeOwnTabClicked'");
    view_type_own_message_tv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTypeOwnTabClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.type_own_message_tv_border, "method 'onTypeOwnTabClicked'");
    view_type_own_message_tv_border = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTypeOwnTabClicked();
      }
    });
    // close_btn has no field; only its click is bound.
    view = Utils.findRequiredView(source, R.id.close_btn, "method 'closeBtnClicked'");
    view_close_btn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeBtnClicked();
      }
    });
    // Second lookup of send_btn, this time for the click handler.
    view = Utils.findRequiredView(source, R.id.send_btn, "method 'sendBtnClicked'");
    view_send_btn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendBtnClicked();
      }
    });
    // to_language has no field; only its click to totranslateBtnClicked is bound. translate_btn,
    // by contrast, has a field but no click handler here.
    view = Utils.findRequiredView(source, R.id.to_language, "method 'totranslateBtnClicked'");
    view_to_language = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.totranslateBtnClicked();
      }
    });
  }

  @Override
  public void unbind() {
    IconClickPopup target = this.target;
    // Clearing target first makes any later unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialoguetxt = null;
    target.btn_confirm = null;
    target.dropmsglabel = null;
    target.sendRequestLayout = null;
    target.inputText = null;
    target.translateBtn = null;
    target.translationLayout = null;
    target.progressbar = null;
    target.suggestionsLayout = null;
    target.suggestionsRecyclerView = null;
    target.typeOwnMessageTv = null;
    target.typeOwnMessageDivider = null;
    target.suggestedMessageTv = null;
    target.suggestedMessageDivider = null;

    // Each of the seven stored views is detached only if set, which lets unbind finish even if
    // some were never assigned.
    if (view_suggested_message_tv != null) {
      view_suggested_message_tv.setOnClickListener(null);
    }

    if (view_suggested_message_tv_border != null) {
      view_suggested_message_tv_border.setOnClickListener(null);
    }

    if (view_type_own_message_tv != null) {
      view_type_own_message_tv.setOnClickListener(null);
    }

    if (view_type_own_message_tv_border != null) {
      view_type_own_message_tv_border.setOnClickListener(null);
    }

    if (view_close_btn != null) {
      view_close_btn.setOnClickListener(null);
    }

    if (view_send_btn != null) {
      view_send_btn.setOnClickListener(null);
    }

    if (view_to_language != null) {
      view_to_language.setOnClickListener(null);
    }
    // The view references are dropped after detaching, so this binding holds no views once
    // unbound.
    view_suggested_message_tv = null;
    view_suggested_message_tv_border = null;
    view_type_own_message_tv = null;
    view_type_own_message_tv_border = null;
    view_close_btn = null;
    view_send_btn = null;
    view_to_language = null;
  }
}
