/*
 * Binds the camera-permission layout to typed references for an allow button, the root itself as
 * contentLayout, and title and description text views. bind takes an already-inflated view,
 * resolves the three children by ID in order, and throws a NullPointerException naming the first
 * one absent.
 */
package br.com.daldadex.iti.paymentbarcode.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import br.com.daldadex.iti.paymentbarcode.R;

public final class ViewPaymentBarcodePermissionCameraBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final Button allowCameraButton;

  /**
   * Same object as rootView; bind fills it by casting the root, not by lookup.
   */
  public final ConstraintLayout contentLayout;

  public final TextView descriptionText;

  public final TextView titleText;

  private ViewPaymentBarcodePermissionCameraBinding(ConstraintLayout rootView,
      Button allowCameraButton, ConstraintLayout contentLayout,
      TextView descriptionText, TextView titleText) {
    this.rootView = rootView;
    this.allowCameraButton = allowCameraButton;
    this.contentLayout = contentLayout;
    this.descriptionText = descriptionText;
    this.titleText = titleText;
  }

  @Override
  public View getRoot() {
    return getRootLayout();
  }

  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  public static ViewPaymentBarcodePermissionCameraBinding bind(View rootView) {
    // id holds the first required child that could not be found
    int id;
    missingId: {
      Button allowCameraButton = rootView.findViewById(R.id.btAllowAccessToCamera);
      if (allowCameraButton == null) {
        id = R.id.btAllowAccessToCamera;
        break missingId;
      }

      // This cast sits between lookups. A root that is not a ConstraintLayout passes the button
      // check, then throws ClassCastException before the text views are searched, so a missing
      // description is never reported for such a root.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      TextView descriptionText = rootView.findViewById(R.id.tvPermissionCameraDescription);
      if (descriptionText == null) {
        id = R.id.tvPermissionCameraDescription;
        break missingId;
      }

      TextView titleText = rootView.findViewById(R.id.tvPermissionCameraTitle);
      if (titleText == null) {
        id = R.id.tvPermissionCameraTitle;
        break missingId;
      }

      // The root is cast again for the private field, so rootView and contentLayout hold the same
      // reference.
      return new ViewPaymentBarcodePermissionCameraBinding((ConstraintLayout) rootView,
          allowCameraButton, contentLayout, descriptionText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
