/*
 * Connects ChatWallpaperPreviewActivity's three view fields to views under a source view, and
 * sends clicks on the apply and back buttons to its handlers through debouncing listeners. The two
 * clicked views are kept in fields so unbind can detach their listeners. unbind clears the target
 * first and throws if it is called a second time.
 */
package com.alranix.citizenchat.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alranix.citizenchat.R;

public class ChatWallpaperPreviewActivity_ViewBinding implements Unbinder {
  private ChatWallpaperPreviewActivity target;

  private View view7f0a0127;

  private View view7f0a014f;

  public ChatWallpaperPreviewActivity_ViewBinding(ChatWallpaperPreviewActivity target) {
    // Searches from the window's decor view, so the content view must already be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  public ChatWallpaperPreviewActivity_ViewBinding(final ChatWallpaperPreviewActivity target,
      View source) {
    this.target = target;

    View view;
    // One lookup supplies both the applyThemeBtn field and the view that gets the click listener,
    // so both refer to the same view.
    view = Utils.findRequiredView(source, R.id.apply_theme_btn_new, "field 'applyThemeBtn' and method 'applyThemeButtonClicked'");
    target.applyThemeBtn = Utils.castView(view, R.id.apply_theme_btn_new, "field 'applyThemeBtn'", TextView.class);
    view7f0a0127 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.applyThemeButtonClicked();
      }
    });
    target.chatRecyclerview2 = Utils.findRequiredViewAsType(source, R.id.chat_recyclerview2, "field 'chatRecyclerview2'", ImageView.class);
    target.constraintLayout29 = Utils.findRequiredViewAsType(source, R.id.constraintLayout29, "field 'constraintLayout29'", ConstraintLayout.class);
    // The back button gets only a debounced click handler; no field is assigned for it.
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'onBackBtnClicked'");
    view7f0a014f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackBtnClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ChatWallpaperPreviewActivity target = this.target;
    // A null target means unbind already ran, so a repeat call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.applyThemeBtn = null;
    target.chatRecyclerview2 = null;
    target.constraintLayout29 = null;

    // Detaching the listeners stops the views from holding the anonymous listeners that refer to
    // the activity.
    view7f0a0127.setOnClickListener(null);
    view7f0a0127 = null;
    view7f0a014f.setOnClickListener(null);
    view7f0a014f = null;
  }
}
