/*
 * Looks up the popup's nine views from a source view, stores them in the target's fields, and
 * wires the send and close-reply buttons to the target's postComment and closeReplyLayout. The
 * constructor needs a source view that already holds these IDs. unbind reverses the work by
 * clearing the fields and listeners, and it may run only once.
 */
package com.alranix.citizenchat.alerts;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alranix.citizenchat.R;

/**
 * Connects the fields and handlers of MomentCommentsPopup to their layout IDs, and detaches them in unbind.
 * ButterKnife's processor would generate it; written here in the shape of the checked-in bindings.
 */
public class MomentCommentsPopup_ViewBinding implements Unbinder {
  /**
   * Held until unbind sets it to null, so a null here means the bindings are already cleared.
   */
  private MomentCommentsPopup target;

  /**
   * Kept so unbind can remove its click listener. It is the same view that is stored in sendBtn.
   */
  private View view_send_btn;

  private View view_close_reply_btn;

  public MomentCommentsPopup_ViewBinding(final MomentCommentsPopup target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the ID is absent from source or the view is not of the named class.
    // The quoted string names the member in that error.
    target.commentsRecyclerView = Utils.findRequiredViewAsType(source, R.id.comments_recyclerview, "field 'commentsRecyclerView'", androidx.recyclerview.widget.RecyclerView.class);
    target.noCommentsTv = Utils.findRequiredViewAsType(source, R.id.no_comments_tv, "field 'noCommentsTv'", android.widget.TextView.class);
    target.inputET = Utils.findRequiredViewAsType(source, R.id.message_input, "field 'inputET'", android.widget.EditText.class);
    target.sendBtn = Utils.findRequiredViewAsType(source, R.id.send_btn, "field 'sendBtn'", android.widget.ImageView.class);
    target.uploadingCommentProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'uploadingCommentProgressBar'", android.widget.ProgressBar.class);
    target.replyLayout = Utils.findRequiredViewAsType(source, R.id.reply_layout, "field 'replyLayout'", androidx.constraintlayout.widget.ConstraintLayout.class);
    target.replyText = Utils.findRequiredViewAsType(source, R.id.reply_text_tv, "field 'replyText'", android.widget.TextView.class);
    target.inputLayout = Utils.findRequiredViewAsType(source, R.id.input_layout, "field 'inputLayout'", androidx.constraintlayout.widget.ConstraintLayout.class);
    target.authorNameTv = Utils.findRequiredViewAsType(source, R.id.author_name_tv, "field 'authorNameTv'", android.widget.TextView.class);
    view = Utils.findRequiredView(source, R.id.send_btn, "method 'postComment'");
    view_send_btn = view;
    // The debouncing listener ignores further taps until the main thread has handled the first
    // one, so a quick double tap calls postComment once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.postComment();
      }
    });
    view = Utils.findRequiredView(source, R.id.close_reply_btn, "method 'closeReplyLayout'");
    view_close_reply_btn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeReplyLayout();
      }
    });
  }

  @Override
  public void unbind() {
    MomentCommentsPopup target = this.target;
    // The field is copied to a local and nulled before anything is cleared, so a second unbind
    // throws instead of touching the target again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commentsRecyclerView = null;
    target.noCommentsTv = null;
    target.inputET = null;
    target.sendBtn = null;
    target.uploadingCommentProgressBar = null;
    target.replyLayout = null;
    target.replyText = null;
    target.inputLayout = null;
    target.authorNameTv = null;

    // Each listener is an inner object that captures target, so removing it stops the views from
    // keeping the popup reachable.
    if (view_send_btn != null) {
      view_send_btn.setOnClickListener(null);
    }

    if (view_close_reply_btn != null) {
      view_close_reply_btn.setOnClickListener(null);
    }
    view_send_btn = null;
    view_close_reply_btn = null;
  }
}
