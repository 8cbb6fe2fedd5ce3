/*
 * Binds AddCCProjectActivity's layout views into its fields and connects clicks and title edits to
 * activity methods, then undoes every binding in unbind. The constructor works through the source
 * tree in a fixed order, filling a field from each required lookup. For tappable views it saves
 * the view in a private reference before attaching a listener. unbind uses those references and
 * the saved title watcher to detach handlers after the activity fields are nulled. Duration,
 * budget and location each have two tappable views, a layout and its text field, that run the same
 * activity handler.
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

public class AddCCProjectActivity_ViewBinding implements Unbinder {
  private AddCCProjectActivity target;

  /**
   * Each private View field here holds a view whose listener unbind must remove; the gallery and
   * delete images have no activity field, so their targets are the only references to them.
   */
  private View camImageClickTarget;

  private View postTvClickTarget;

  private View durationLayoutClickTarget;

  private View budgetLayoutClickTarget;

  private View locationLayoutClickTarget;

  /**
   * Kept so unbind can remove exactly this watcher instance, because removeTextChangedListener
   * needs the same object that was added.
   */
  private TextWatcher projectTitleEtTextWatcher;

  /**
   * Kept alongside the watcher because unbind nulls the activity's projectTitleEt before it
   * removes the watcher.
   */
  private View projectTitleEtView;

  private View projectDurationClickTarget;

  private View projectBudgetClickTarget;

  private View projectLocationClickTarget;

  private View galleryImgClickTarget;

  private View deleteImgClickTarget;

  public AddCCProjectActivity_ViewBinding(AddCCProjectActivity target) {
    // The decor view is used as the source so ids anywhere in the activity window can be found.
    this(target, target.getWindow().getDecorView());
  }

  public AddCCProjectActivity_ViewBinding(final AddCCProjectActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call throws IllegalStateException with its description string if
    // the id is missing from the tree or the view has an unexpected type.
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.mainLayout, "field 'mainLayout'", ConstraintLayout.class);
    target.refreshTime = Utils.findRequiredViewAsType(source, R.id.refresh24hrs, "field 'refreshTime'", TextView.class);
    target.textEdit = Utils.findRequiredViewAsType(source, R.id.text_edit, "field 'textEdit'", CustomTextInputEditText.class);
    // findRequiredView followed by castView gives one instance that is both stored on the activity
    // and wired to CameraClicked.
    view = Utils.findRequiredView(source, R.id.cam_img, "field 'camImageView' and method 'CameraClicked'");
    target.camImageView = Utils.castView(view, R.id.cam_img, "field 'camImageView'", ImageView.class);
    camImageClickTarget = view;
    // The debouncing listener ignores a tap that arrives before clicks are re-enabled on the main
    // thread, so a quick double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.CameraClicked();
      }
    });
    target.recyclerview_dailymomentimages = Utils.findRequiredViewAsType(source, R.id.recycler_view_dailymoment, "field 'recyclerview_dailymomentimages'", RecyclerView.class);
    target.recyclerViewAutoSuggestHashes = Utils.findRequiredViewAsType(source, R.id.recycler_view_trendingtags, "field 'recyclerViewAutoSuggestHashes'", RecyclerView.class);
    target.recyclerViewAutoSuggestHashesForTitle = Utils.findRequiredViewAsType(source, R.id.recycler_view_trendinghashtags_title, "field 'recyclerViewAutoSuggestHashesForTitle'", RecyclerView.class);
    target.videoImg = Utils.findRequiredViewAsType(source, R.id.video_img, "field 'videoImg'", ImageView.class);
    target.percentageLayout = Utils.findRequiredViewAsType(source, R.id.percentage_layout, "field 'percentageLayout'", RingProgressBar.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.post_progressbar, "field 'progressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.post_tv, "field 'postTv' and method 'onValidatingPostClicked'");
    target.postTv = Utils.castView(view, R.id.post_tv, "field 'postTv'", TextView.class);
    postTvClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onValidatingPostClicked();
      }
    });
    target.placeholderImage = Utils.findRequiredViewAsType(source, R.id.moment_placeholder_img, "field 'placeholderImage'", ImageView.class);
    // Tapping the duration layout calls durationClicked; the tv_duration field bound further down
    // calls the same handler.
    view = Utils.findRequiredView(source, R.id.projectduration_layout, "field 'durationLayout'");
    target.durationLayout = Utils.castView(view, R.id.projectduration_layout, "field 'durationLayout'", ConstraintLayout.class);
    durationLayoutClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.durationClicked();
      }
    });
    // Budget has two routes to budgetClicked: this layout and the tv_budget text field bound
    // later.
    view = Utils.findRequiredView(source, R.id.budget_layout, "field 'budgetLayout'");
    target.budgetLayout = Utils.castView(view, R.id.budget_layout, "field 'budgetLayout'", ConstraintLayout.class);
    budgetLayoutClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.budgetClicked();
      }
    });
    // pro_location_layout and tv_location both lead to locationClicked.
    view = Utils.findRequiredView(source, R.id.pro_location_layout, "field 'locationLayout'");
    target.locationLayout = Utils.castView(view, R.id.pro_location_layout, "field 'locationLayout'", ConstraintLayout.class);
    locationLayoutClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.locationClicked();
      }
    });
    target.fundingToggle = Utils.findRequiredViewAsType(source, R.id.tb_notification, "field 'fundingToggle'", ToggleButton.class);
    view = Utils.findRequiredView(source, R.id.et_projecttitle, "field 'projectTitleEt' and method 'onTitleChange'");
    target.projectTitleEt = Utils.castView(view, R.id.et_projecttitle, "field 'projectTitleEt'", CustomTextInputEditText.class);
    projectTitleEtView = view;
    // Only onTextChanged forwards to onTitleChange, once per edit, including text set with
    // setText; the before and after callbacks are left empty.
    projectTitleEtTextWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(projectTitleEtTextWatcher);
    target.projectTitleEtLayout = Utils.findRequiredViewAsType(source, R.id.project_title, "field 'projectTitleEtLayout'", TextInputLayout.class);
    target.projectDescriptionLayout = Utils.findRequiredViewAsType(source, R.id.project_description_layout, "field 'projectDescriptionLayout'", TextInputLayout.class);
    target.durationInputLayout = Utils.findRequiredViewAsType(source, R.id.duration_title, "field 'durationInputLayout'", TextInputLayout.class);
    target.budgetInputLayout = Utils.findRequiredViewAsType(source, R.id.budget_title, "field 'budgetInputLayout'", TextInputLayout.class);
    target.locationInputLayout = Utils.findRequiredViewAsType(source, R.id.location_title, "field 'locationInputLayout'", TextInputLayout.class);
    target.onofffunding = Utils.findRequiredViewAsType(source, R.id.tv_onoff, "field 'onofffunding'", TextView.class);
    // This second route to durationClicked catches taps on the text field itself, not only on its
    // surrounding layout.
    view = Utils.findRequiredView(source, R.id.tv_duration, "field 'project_duration'");
    target.project_duration = Utils.castView(view, R.id.tv_duration, "field 'project_duration'", TextInputEditText.class);
    projectDurationClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.durationClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_budget, "field 'project_budget'");
    target.project_budget = Utils.castView(view, R.id.tv_budget, "field 'project_budget'", TextInputEditText.class);
    projectBudgetClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.budgetClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_location, "field 'project_location'");
    target.project_location = Utils.castView(view, R.id.tv_location, "field 'project_location'", TextInputEditText.class);
    projectLocationClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.locationClicked();
      }
    });
    target.funding_text = Utils.findRequiredViewAsType(source, R.id.tv_funding, "field 'funding_text'", TextView.class);
    target.charCountTv = Utils.findRequiredViewAsType(source, R.id.char_count_tv, "field 'charCountTv'", TextView.class);
    // The gallery and delete images are bound for clicks only, with no activity field receiving
    // them.
    view = Utils.findRequiredView(source, R.id.gallery_img, "method 'GalleryClicked'");
    galleryImgClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.GalleryClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.delete_img, "method 'CloseClicked'");
    deleteImgClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.CloseClicked();
      }
    });
  }

  @Override
  public void unbind() {
    AddCCProjectActivity target = this.target;
    // Clearing target first makes a repeated unbind throw here, before any click target that is
    // already null is dereferenced.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these fields are nulled, any activity code that reads them after unbind sees null.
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

    // Listeners are removed through the saved click targets, since the matching activity fields
    // were nulled above.
    camImageClickTarget.setOnClickListener(null);
    camImageClickTarget = null;
    postTvClickTarget.setOnClickListener(null);
    postTvClickTarget = null;
    durationLayoutClickTarget.setOnClickListener(null);
    durationLayoutClickTarget = null;
    budgetLayoutClickTarget.setOnClickListener(null);
    budgetLayoutClickTarget = null;
    locationLayoutClickTarget.setOnClickListener(null);
    locationLayoutClickTarget = null;
    ((TextView) projectTitleEtView).removeTextChangedListener(projectTitleEtTextWatcher);
    // The watcher and its view are cleared only after the watcher has been removed from the title
    // field, since that removal needs both references.
    projectTitleEtTextWatcher = null;
    projectTitleEtView = null;
    projectDurationClickTarget.setOnClickListener(null);
    projectDurationClickTarget = null;
    projectBudgetClickTarget.setOnClickListener(null);
    projectBudgetClickTarget = null;
    projectLocationClickTarget.setOnClickListener(null);
    projectLocationClickTarget = null;
    // The gallery and delete targets are the binder's only hold on those views, so clearing them
    // drops its last reference to them.
    galleryImgClickTarget.setOnClickListener(null);
    galleryImgClickTarget = null;
    deleteImgClickTarget.setOnClickListener(null);
    deleteImgClickTarget = null;
  }
}
