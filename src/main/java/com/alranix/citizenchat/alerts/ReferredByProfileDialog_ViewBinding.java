/*
 * Binds ReferredByProfileDialog's eight view fields by ID: the name, occupation, place and
 * connection texts, the photo, the info group, the close button and the progress bar. It also
 * routes a debounced click on the close button to closeBtnClicked. clearBtn is fetched twice, once
 * for the field and once for the listener, and only the listener view is stored for unbind. unbind
 * nulls the fields, detaches that listener, and throws if called again.
 */
package com.alranix.citizenchat.alerts;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alranix.citizenchat.R;

/**
 * Connects the fields and handlers of ReferredByProfileDialog to their layout IDs, and detaches them in unbind.
 * ButterKnife's processor would generate it; written here in the shape of the checked-in bindings.
 */
public class ReferredByProfileDialog_ViewBinding implements Unbinder {
  private ReferredByProfileDialog target;

  /**
   * The only listener view, stored so unbind can clear its click handler.
   */
  private View view_clearBtn;

  public ReferredByProfileDialog_ViewBinding(ReferredByProfileDialog target) {
    // Searches the decor view, so the dialog's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ReferredByProfileDialog_ViewBinding(final ReferredByProfileDialog target, View source) {
    this.target = target;

    View view;
    target.txtPlace = Utils.findRequiredViewAsType(source, R.id.txtPlace, "field 'txtPlace'", android.widget.TextView.class);
    target.nameTxt = Utils.findRequiredViewAsType(source, R.id.nameTxt, "field 'nameTxt'", android.widget.TextView.class);
    target.occTxt = Utils.findRequiredViewAsType(source, R.id.occTxt, "field 'occTxt'", android.widget.TextView.class);
    target.connectionsTv = Utils.findRequiredViewAsType(source, R.id.connection_count, "field 'connectionsTv'", android.widget.TextView.class);
    target.profileimg = Utils.findRequiredViewAsType(source, R.id.iv_profile_image, "field 'profileimg'", android.widget.ImageView.class);
    target.profileInfoLayout = Utils.findRequiredViewAsType(source, R.id.profile_info_group, "field 'profileInfoLayout'", androidx.constraintlayout.widget.Group.class);
    target.clearBtn = Utils.findRequiredViewAsType(source, R.id.clearBtn, "field 'clearBtn'", android.widget.ImageButton.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", android.widget.ProgressBar.class);
    // Fetches clearBtn again for the listener. The debouncing listener stops a double tap from
    // calling closeBtnClicked twice.
    view = Utils.findRequiredView(source, R.id.clearBtn, "method 'closeBtnClicked'");
    view_clearBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeBtnClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ReferredByProfileDialog target = this.target;
    // A second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtPlace = null;
    target.nameTxt = null;
    target.occTxt = null;
    target.connectionsTv = null;
    target.profileimg = null;
    target.profileInfoLayout = null;
    target.clearBtn = null;
    target.progressBar = null;

    // After unbind, taps on the close button no longer reach the dialog.
    if (view_clearBtn != null) {
      view_clearBtn.setOnClickListener(null);
    }
    view_clearBtn = null;
  }
}
