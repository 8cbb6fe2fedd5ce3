/*
 * Connects GroupSelectionDetailsActivity's annotated fields and handlers to its views. The
 * constructor finds each required view by id in the source view, which defaults to the activity's
 * decor view, and stores it in the matching activity field. It then attaches a text watcher to the
 * group name field and click listeners to the photo area, the Done button and the back arrow.
 * unbind reverses all of this and may be called only once; the view fields exist so the listeners
 * can be detached later.
 */
package com.alranix.citizenchat.activities;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alranix.citizenchat.R;

import de.hdodenhof.circleimageview.CircleImageView;

import io.netopen.hotbitmapgg.library.view.RingProgressBar;

public class GroupSelectionDetailsActivity_ViewBinding implements Unbinder {
  private GroupSelectionDetailsActivity target;

  /**
   * Each view that received a listener is kept here so unbind can remove that listener.
   */
  private View view7f0a00e7;

  private TextWatcher view7f0a00e7TextWatcher;

  private View view7f0a00eb;

  private View view7f0a04d8;

  private View view7f0a07b2;

  @UiThread
  public GroupSelectionDetailsActivity_ViewBinding(GroupSelectionDetailsActivity target) {
    // With no source view given, views are looked up in the activity's whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupSelectionDetailsActivity_ViewBinding(final GroupSelectionDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    // A view that is missing or of the wrong type makes this lookup throw, and the quoted text
    // names the field in the error.
    target.connectionsListRecyclerview = Utils.findRequiredViewAsType(source, R.id.recycler_groupdesc, "field 'connectionsListRecyclerview'", RecyclerView.class);
    target.groupProfilePic = Utils.findRequiredViewAsType(source, R.id.group_profile_pic, "field 'groupProfilePic'", CircleImageView.class);
    target.noProfilePicGroup = Utils.findRequiredViewAsType(source, R.id.no_pic_group, "field 'noProfilePicGroup'", Group.class);
    view = Utils.findRequiredView(source, R.id.addname_group, "field 'groupNameET' and method 'groupNameChanged'");
    target.groupNameET = Utils.castView(view, R.id.addname_group, "field 'groupNameET'", EditText.class);
    view7f0a00e7 = view;
    // Only onTextChanged is forwarded, so groupNameChanged runs on every edit of the name.
    view7f0a00e7TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.groupNameChanged();
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(view7f0a00e7TextWatcher);
    target.remainingCharTv = Utils.findRequiredViewAsType(source, R.id.char_count_tv, "field 'remainingCharTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.addphoto_id, "field 'photoLayout' and method 'updateImage'");
    target.photoLayout = Utils.castView(view, R.id.addphoto_id, "field 'photoLayout'", ConstraintLayout.class);
    view7f0a00eb = view;
    // The debouncing listener drops rapid repeat clicks, so one quick double tap opens the photo
    // dialog once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.updateImage();
      }
    });
    view = Utils.findRequiredView(source, R.id.done_button, "field 'doneBtn' and method 'doneButtonClicked'");
    target.doneBtn = Utils.castView(view, R.id.done_button, "field 'doneBtn'", Button.class);
    view7f0a04d8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doneButtonClicked();
      }
    });
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.upload_progress, "field 'progressBar'", RingProgressBar.class);
    // The back arrow is bound only to a method, so no activity field is set for it.
    view = Utils.findRequiredView(source, R.id.imgv_backarrow, "method 'backBtnClicked'");
    view7f0a07b2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backBtnClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupSelectionDetailsActivity target = this.target;
    // A second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the activity's view fields so it no longer holds these views after unbinding.
    target.connectionsListRecyclerview = null;
    target.groupProfilePic = null;
    target.noProfilePicGroup = null;
    target.groupNameET = null;
    target.remainingCharTv = null;
    target.photoLayout = null;
    target.doneBtn = null;
    target.progressBar = null;

    ((TextView) view7f0a00e7).removeTextChangedListener(view7f0a00e7TextWatcher);
    view7f0a00e7TextWatcher = null;
    view7f0a00e7 = null;
    view7f0a00eb.setOnClickListener(null);
    view7f0a00eb = null;
    view7f0a04d8.setOnClickListener(null);
    view7f0a04d8 = null;
    view7f0a07b2.setOnClickListener(null);
    view7f0a07b2 = null;
  }
}
