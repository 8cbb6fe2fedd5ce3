/*
 * Connects an EditCCProjectActivity's layout to the activity. The constructor finds each required
 * view by id, casts it to the field's declared type and stores it in the activity. Interactive
 * views also get a debouncing click listener or a text watcher that calls back into the activity.
 * Views that carry a listener are kept in private fields here, because unbind needs those exact
 * views and that exact TextWatcher instance to remove them. unbind must follow construction and
 * run only once; it nulls every activity field it filled and then detaches every listener.
 */
package com.alranix.citizenchat.activities;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.alranix.citizenchat.R;
import com.alranix.citizenchat.utils.CustomTextInputEditText;
import com.zcw.togglebutton.ToggleButton;

import io.netopen.hotbitmapgg.library.view.RingProgressBar;

public class EditCCProjectActivity_ViewBinding implements Unbinder {
  private EditCCProjectActivity target;

  /**
   * Each *ClickView field holds the view a listener was set on, only so unbind can clear that
   * listener.
   */
  private View camImgClickView;

  private View postTvClickView;

  private View durationLayoutClickView;

  private View budgetLayoutClickView;

  private View locationLayoutClickView;

  private View projectTitleEtClickView;

  /**
   * Held so unbind can remove this same watcher instance; a different watcher object would not
   * match the one registered on the title field.
   */
  private TextWatcher projectTitleTextWatcher;

  private View projectDurationClickView;

  private View projectBudgetClickView;

  private View projectLocationClickView;

  private View galleryImgClickView;

  private View deleteImgClickView;

  public EditCCProjectActivity_ViewBinding(EditCCProjectActivity target) {
    // Binds against the window's decor view, so every id below must be present in the activity's
    // inflated content when this is called.
    this(target, target.getWindow().getDecorView());
  }

  public EditCCProjectActivity_ViewBinding(final EditCCProjectActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType throws IllegalStateException if the id is absent or the view is
    // not the given class. The quoted text names the field in that error message.
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.mainLayout, "field 'mainLayout'", ConstraintLayout.class);
    target.refreshTime = Utils.findRequiredViewAsType(source, R.id.refresh24hrs, "field 'refreshTime'", TextView.class);
    target.textEdit = Utils.findRequiredViewAsType(source, R.id.text_edit, "field 'textEdit'", CustomTextInputEditText.class);
    // A view that is both a field and a click target is fetched once and cast for the field. The
    // uncast reference is kept for the listener and for unbind.
    view = Utils.findRequiredView(source, R.id.cam_img, "field 'camImageView' and method 'CameraClicked'");
    target.camImageView = Utils.castView(view, R.id.cam_img, "field 'camImageView'", ImageView.class);
    camImgClickView = view;
    // DebouncingOnClickListener ignores further clicks until a re-enable posted to the main thread
    // runs, so a rapid double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.CameraClicked();
      }
    });
    // The three RecyclerViews are stored as plain fields; this binding sets no adapter or layout
    // manager on them.
    target.recyclerview_dailymomentimages = Utils.findRequiredViewAsType(source, R.id.recycler_view_dailymoment, "field 'recyclerview_dailymomentimages'", RecyclerView.class);
    target.recyclerViewAutoSuggestHashes = Utils.findRequiredViewAsType(source, R.id.recycler_view_trendingtags, "field 'recyclerViewAutoSuggestHashes'", RecyclerView.class);
    target.recyclerViewAutoSuggestHashesForTitle = Utils.findRequiredViewAsType(source, R.id.recycler_view_trendinghashtags_title, "field 'recyclerViewAutoSuggestHashesForTitle'", RecyclerView.class);
    target.videoImg = Utils.findRequiredViewAsType(source, R.id.video_img, "field 'videoImg'", ImageView.class);
    target.percentageLayout = Utils.findRequiredViewAsType(source, R.id.percentage_layout, "field 'percentageLayout'", RingProgressBar.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.post_progressbar, "field 'progressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.post_tv, "field 'postTv' and method 'onValidatingPostClicked'");
    target.postTv = Utils.castView(view, R.id.post_tv, "field 'postTv'", TextView.class);
    postTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onValidatingPostClicked();
      }
    });
    target.placeholderImage = Utils.findRequiredViewAsType(source, R.id.moment_placeholder_img, "field 'placeholderImage'", ImageView.class);
    // Both the whole duration row and the tv_duration field below call durationClicked, so tapping
    // either starts the same flow. Budget and location follow the same pairing.
    view = Utils.findRequiredView(source, R.id.projectduration_layout, "field 'durationLayout'");
    target.durationLayout = Utils.castView(view, R.id.projectduration_layout, "field 'durationLayout'", ConstraintLayout.class);
    durationLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.durationClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.budget_layout, "field 'budgetLayout'");
    target.budgetLayout = Utils.castView(view, R.id.budget_layout, "field 'budgetLayout'", ConstraintLayout.class);
    budgetLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.budgetClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.pro_location_layout, "field 'locationLayout'");
    target.locationLayout = Utils.castView(view, R.id.pro_location_layout, "field 'locationLayout'", ConstraintLayout.class);
    locationLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.locationClicked();
      }
    });
    // The funding toggle is stored without any listener from this binding.
    target.fundingToggle = Utils.findRequiredViewAsType(source, R.id.tb_notification, "field 'fundingToggle'", ToggleButton.class);
    view = Utils.findRequiredView(source, R.id.et_projecttitle, "field 'projectTitleEt' and method 'onTitleChange'");
    target.projectTitleEt = Utils.castView(view, R.id.et_projecttitle, "field 'projectTitleEt'", CustomTextInputEditText.class);
    projectTitleEtClickView = view;
    // Only onTextChanged forwards, and it passes no arguments. onTitleChange therefore runs on
    // every edit, including text set from code, and must read projectTitleEt itself to see the new
    // value.
    projectTitleTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTitleChange();
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(projectTitleTextWatcher);
    // The TextInputLayout wrappers have their own ids and are bound separately from the edit texts
    // they contain.
    target.projectTitleEtLayout = Utils.findRequiredViewAsType(source, R.id.project_title, "field 'projectTitleEtLayout'", TextInputLayout.class);
    target.projectDescriptionLayout = Utils.findRequiredViewAsType(source, R.id.project_description_layout, "field 'projectDescriptionLayout'", TextInputLayout.class);
    target.durationInputLayout = Utils.findRequiredViewAsType(source, R.id.duration_title, "field 'durationInputLayout'", TextInputLayout.class);
    target.budgetInputLayout = Utils.findRequiredViewAsType(source, R.id.budget_title, "field 'budgetInputLayout'", TextInputLayout.class);
    target.locationInputLayout = Utils.findRequiredViewAsType(source, R.id.location_title, "field 'locationInputLayout'", TextInputLayout.class);
    target.onofffunding = Utils.findRequiredViewAsType(source, R.id.tv_onoff, "field 'onofffunding'", TextView.class);
    // These three input fields react to clicks rather than typing, and they share their handlers
    // with the layout rows above.
    view = Utils.findRequiredView(source, R.id.tv_duration, "field 'project_duration'");
    target.project_duration = Utils.castView(view, R.id.tv_duration, "field 'project_duration'", TextInputEditText.class);
    projectDurationClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.durationClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_budget, "field 'project_budget'");
    target.project_budget = Utils.castView(view, R.id.tv_budget, "field 'project_budget'", TextInputEditText.class);
    projectBudgetClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.budgetClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_location, "field 'project_location'");
    target.project_location = Utils.castView(view, R.id.tv_location, "field 'project_location'", TextInputEditText.class);
    projectLocationClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.locationClicked();
      }
    });
    target.funding_text = Utils.findRequiredViewAsType(source, R.id.tv_funding, "field 'funding_text'", TextView.class);
    target.charCountTv = Utils.findRequiredViewAsType(source, R.id.char_count_tv, "field 'charCountTv'", TextView.class);
    // gallery_img and delete_img are only click targets, so nothing is written to the activity for
    // them.
    view = Utils.findRequiredView(source, R.id.gallery_img, "method 'GalleryClicked'");
    galleryImgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.GalleryClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.delete_img, "method 'CloseClicked'");
    deleteImgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.CloseClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // Copies target into a local before clearing the field. This call can still null the
    // activity's view fields, while any second call sees null and throws.
    EditCCProjectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's references lets the view hierarchy be released even if the activity
    // object outlives it.
    target.mainLayout = null;
    target.refreshTime = null;
    target.textEdit = null;
    target.camImageView = null;
    target.recyclerview_dailymomentimages = null;
    target.recyclerViewAutoSuggestHashes = null;
    target.recyclerViewAutoSuggestHashesForTitle = null;
    target.videoImg = null;
    target.percentageLayout = null;
    target.progressBar = null;
    target.postTv = null;
    target.placeholderImage = null;
    target.durationLayout = null;
    target.budgetLayout = null;
    target.locationLayout = null;
    target.fundingToggle = null;
    target.projectTitleEt = null;
    target.projectTitleEtLayout = null;
    target.projectDescriptionLayout = null;
    target.durationInputLayout = null;
    target.budgetInputLayout = null;
    target.locationInputLayout = null;
    target.onofffunding = null;
    target.project_duration = null;
    target.project_budget = null;
    target.project_location = null;
    target.funding_text = null;
    target.charCountTv = null;

    // Listeners are detached before the views are dropped; after this, no click or text change on
    // these views reaches the activity.
    camImgClickView.setOnClickListener(null);
    camImgClickView = null;
    postTvClickView.setOnClickListener(null);
    postTvClickView = null;
    durationLayoutClickView.setOnClickListener(null);
    durationLayoutClickView = null;
    budgetLayoutClickView.setOnClickListener(null);
    budgetLayoutClickView = null;
    locationLayoutClickView.setOnClickListener(null);
    locationLayoutClickView = null;
    ((TextView) projectTitleEtClickView).removeTextChangedListener(projectTitleTextWatcher);
    // The watcher reference is dropped only after its removal above, because the stored instance
    // is the only handle for detaching it.
    projectTitleTextWatcher = null;
    projectTitleEtClickView = null;
    projectDurationClickView.setOnClickListener(null);
    projectDurationClickView = null;
    projectBudgetClickView.setOnClickListener(null);
    projectBudgetClickView = null;
    projectLocationClickView.setOnClickListener(null);
    projectLocationClickView = null;
    galleryImgClickView.setOnClickListener(null);
    galleryImgClickView = null;
    deleteImgClickView.setOnClickListener(null);
    deleteImgClickView = null;
  }
}
