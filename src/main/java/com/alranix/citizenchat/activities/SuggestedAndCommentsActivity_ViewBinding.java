/*
 * Connects the annotated fields and handler methods of SuggestedAndCommentsActivity to views in
 * its layout, and later undoes that. The constructor finds each required view by id under a source
 * view, casts it into the matching target field, and attaches a text watcher and click listeners
 * that forward to target methods. Views that carry a listener are also kept in their own fields,
 * so unbind can detach the very listener it attached. unbind may run once per binding; it clears
 * the target's view fields and every listener.
 */
package com.alranix.citizenchat.activities;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.ybq.android.spinkit.SpinKitView;
import com.alranix.citizenchat.R;
import com.alranix.citizenchat.helpers.GifSupportEditText;

public class SuggestedAndCommentsActivity_ViewBinding implements Unbinder {
  private SuggestedAndCommentsActivity target;

  private View view2131364218;

  private TextWatcher view2131364218TextWatcher;

  private View view2131365164;

  private View view2131362486;

  private View view2131363133;

  private View view2131362127;

  /**
   * Uses the window's decor view as the search root, so the activity's layout must already be set,
   * or the required lookups below fail.
   */
  public SuggestedAndCommentsActivity_ViewBinding(SuggestedAndCommentsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SuggestedAndCommentsActivity_ViewBinding(final SuggestedAndCommentsActivity target,
                                                  View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view has another type; the quoted
    // text only names the field in that error.
    target.commentsRecyclerView = Utils.findRequiredViewAsType(source, R.id.comments_recyclerview, "field 'commentsRecyclerView'", RecyclerView.class);
    // Fetched once as a plain View because the same view feeds both the inputET field and the text
    // watcher.
    view = Utils.findRequiredView(source, R.id.message_input, "field 'inputET' and method 'onInputTextChange'");
    target.inputET = Utils.castView(view, R.id.message_input, "field 'inputET'", GifSupportEditText.class);
    view2131364218 = view;
    // Only onTextChanged forwards, so onInputTextChange runs once per edit, including text set
    // from code; the other two callbacks do nothing.
    view2131364218TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onInputTextChange();
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(view2131364218TextWatcher);
    view = Utils.findRequiredView(source, R.id.send_btn, "field 'sendBtn' and method 'postComment'");
    target.sendBtn = Utils.castView(view, R.id.send_btn, "field 'sendBtn'", ImageView.class);
    view2131365164 = view;
    // The debouncing listener lets a burst of clicks within the same frame reach postComment only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.postComment();
      }
    });
    target.uploadingCommentProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'uploadingCommentProgressBar'", ProgressBar.class);
    target.noCommentsTv = Utils.findRequiredViewAsType(source, R.id.no_comments_tv, "field 'noCommentsTv'", TextView.class);
    target.spinKitView = Utils.findRequiredViewAsType(source, R.id.comments_spin_kit, "field 'spinKitView'", SpinKitView.class);
    target.replyLayout = Utils.findRequiredViewAsType(source, R.id.reply_layout, "field 'replyLayout'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.close_reply_btn, "field 'replyCloseBtn' and method 'closeReplyLayout'");
    target.replyCloseBtn = Utils.castView(view, R.id.close_reply_btn, "field 'replyCloseBtn'", ImageView.class);
    view2131362486 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeReplyLayout();
      }
    });
    target.replyText = Utils.findRequiredViewAsType(source, R.id.reply_text_tv, "field 'replyText'", TextView.class);
    target.emojiLayout = Utils.findRequiredViewAsType(source, R.id.keyboard_container, "field 'emojiLayout'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.emoji_btn, "field 'emojiImageView' and method 'emojiButtonClicked'");
    target.emojiImageView = Utils.castView(view, R.id.emoji_btn, "field 'emojiImageView'", ImageView.class);
    view2131363133 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.emojiButtonClicked();
      }
    });
    target.secondHalfLayout = Utils.findRequiredViewAsType(source, R.id.second_half, "field 'secondHalfLayout'", ConstraintLayout.class);
    target.pageLayout = Utils.findRequiredViewAsType(source, R.id.page_layout, "field 'pageLayout'", ConstraintLayout.class);
    // The back button has no field, only a handler, so unbind clears just its listener.
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'onBackBtnClicked'");
    view2131362127 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackBtnClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // Reading the target and then nulling it marks the binding as cleared; a second unbind hits
    // the check below and throws.
    SuggestedAndCommentsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commentsRecyclerView = null;
    target.inputET = null;
    target.sendBtn = null;
    target.uploadingCommentProgressBar = null;
    target.noCommentsTv = null;
    target.spinKitView = null;
    target.replyLayout = null;
    target.replyCloseBtn = null;
    target.replyText = null;
    target.emojiLayout = null;
    target.emojiImageView = null;
    target.secondHalfLayout = null;
    target.pageLayout = null;

    ((TextView) view2131364218).removeTextChangedListener(view2131364218TextWatcher);
    view2131364218TextWatcher = null;
    view2131364218 = null;
    // Each anonymous listener holds the final target, so clearing them stops these views from
    // keeping the activity reachable after unbind.
    view2131365164.setOnClickListener(null);
    view2131365164 = null;
    view2131362486.setOnClickListener(null);
    view2131362486 = null;
    view2131363133.setOnClickListener(null);
    view2131363133 = null;
    view2131362127.setOnClickListener(null);
    view2131362127 = null;
  }
}
