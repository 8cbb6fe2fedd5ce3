/*
 * Wires CompanyContactEditFragment's view fields to the views in a layout and sends clicks on four
 * of those views to fragment methods. Each clickable view is looked up once, cast for its field,
 * kept in a matching ClickView field and given a listener. unbind clears the fields and then uses
 * the kept views to take the listeners off again. A missing or mistyped view throws during
 * construction, and a second unbind throws as well.
 */
package com.alranix.citizenchat.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.gms.maps.MapView;
import com.alranix.citizenchat.R;

public class CompanyContactEditFragment_ViewBinding implements Unbinder {
  private CompanyContactEditFragment target;

  /**
   * This and the other ClickView fields exist only so that unbind can remove the listener from the
   * same view it was set on.
   */
  private View locationImage2ClickView;

  private View addWebsiteButtonClickView;

  private View addAddressButtonClickView;

  private View updateLocationClickView;

  public CompanyContactEditFragment_ViewBinding(final CompanyContactEditFragment target,
      View source) {
    this.target = target;

    // Reused for each clickable view; it holds the raw view between findRequiredView and castView.
    View view;
    target.mapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", MapView.class);
    target.locationImage1 = Utils.findRequiredViewAsType(source, R.id.locationImage1, "field 'locationImage1'", ImageView.class);
    // Here findRequiredView is followed by castView rather than findRequiredViewAsType, because
    // the uncast view is also needed for the listener.
    view = Utils.findRequiredView(source, R.id.locationImage2, "field 'locationImage2' and method 'OpenMapsActivity'");
    target.locationImage2 = Utils.castView(view, R.id.locationImage2, "field 'locationImage2'", ImageView.class);
    locationImage2ClickView = view;
    // DebouncingOnClickListener ignores repeated clicks that arrive in quick succession, so rapid
    // taps do not stack calls into the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OpenMapsActivity();
      }
    });
    target.emailTextView = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'emailTextView'", TextView.class);
    target.websiteET = Utils.findRequiredViewAsType(source, R.id.et_website, "field 'websiteET'", EditText.class);
    target.addressET = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'addressET'", EditText.class);
    target.contactET = Utils.findRequiredViewAsType(source, R.id.tv_contact, "field 'contactET'", TextView.class);
    view = Utils.findRequiredView(source, R.id.addWebsiteButton, "field 'addWebsiteButton' and method 'websiteButtonClicked'");
    target.addWebsiteButton = Utils.castView(view, R.id.addWebsiteButton, "field 'addWebsiteButton'", Button.class);
    addWebsiteButtonClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.websiteButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.addAddressButton, "field 'addAddressButton' and method 'addressButtonClicked'");
    target.addAddressButton = Utils.castView(view, R.id.addAddressButton, "field 'addAddressButton'", Button.class);
    addAddressButtonClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addressButtonClicked();
      }
    });
    // This field is only bound and gets no click handling.
    target.constraintlayout = Utils.findRequiredViewAsType(source, R.id.constraintlayout, "field 'constraintlayout'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.updateLocation, "field 'updateLocation' and method 'OpenMapsViewActivity'");
    target.updateLocation = Utils.castView(view, R.id.updateLocation, "field 'updateLocation'", TextView.class);
    updateLocationClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OpenMapsViewActivity();
      }
    });
  }

  @Override
  public void unbind() {
    CompanyContactEditFragment target = this.target;
    // The same run-once check as in the other bindings: a cleared binding cannot be unbound again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mapView = null;
    target.locationImage1 = null;
    target.locationImage2 = null;
    target.emailTextView = null;
    target.websiteET = null;
    target.addressET = null;
    target.contactET = null;
    target.addWebsiteButton = null;
    target.addAddressButton = null;
    target.constraintlayout = null;
    target.updateLocation = null;

    // Removing the listeners stops later clicks on these views from reaching the fragment after
    // unbind. Each ClickView is still set at this point, since it is only nulled right after its
    // listener is removed.
    locationImage2ClickView.setOnClickListener(null);
    locationImage2ClickView = null;
    addWebsiteButtonClickView.setOnClickListener(null);
    addWebsiteButtonClickView = null;
    addAddressButtonClickView.setOnClickListener(null);
    addAddressButtonClickView = null;
    updateLocationClickView.setOnClickListener(null);
    updateLocationClickView = null;
  }
}
