/*
 * Wraps the inflated camera layout of the payment barcode screen and gives typed access to its
 * header, app bar and two included sub-layouts. Both inflate methods end in bind, which looks up
 * each required view by id, wraps each included view in its own binding, and throws
 * NullPointerException naming the first id it cannot find. The layout root must be a
 * ConstraintLayout, because bind casts it; the same root object is exposed both through getRoot
 * and as contentLayout.
 */
package br.com.daldadex.iti.paymentbarcode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import br.com.daldadex.iti.paymentbarcode.R;
import br.com.daldadex.iti.sdk.customviews.header.simple.HeaderSimpleView;

import com.google.android.material.appbar.AppBarLayout;

public final class ActivityPaymentBarcodeCameraBinding implements ViewBinding {
  /**
   * Same object as contentLayout, since bind passes the cast root for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Binding of the included scan layout, built from the view found under R.id.cameraScan.
   */
  @NonNull
  public final ViewPaymentBarcodeCameraScanBinding cameraScan;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final AppBarLayout headerAppBar;

  @NonNull
  public final HeaderSimpleView headerPayment;

  /**
   * Binding of the included camera permission layout, built from the view found under
   * R.id.permissionCamera.
   */
  @NonNull
  public final ViewPaymentBarcodePermissionCameraBinding permissionCamera;

  private ActivityPaymentBarcodeCameraBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewPaymentBarcodeCameraScanBinding cameraScan,
      @NonNull ConstraintLayout contentLayout, @NonNull AppBarLayout headerAppBar,
      @NonNull HeaderSimpleView headerPayment,
      @NonNull ViewPaymentBarcodePermissionCameraBinding permissionCamera) {
    this.rootView = rootView;
    this.cameraScan = cameraScan;
    this.contentLayout = contentLayout;
    this.headerAppBar = headerAppBar;
    this.headerPayment = headerPayment;
    this.permissionCamera = permissionCamera;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaymentBarcodeCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaymentBarcodeCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes inflate return the layout root itself rather than
    // the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.activity_payment_barcode_camera, parent, false);
    if (attachToParent) {
      // The root is added only here, so parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaymentBarcodeCameraBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.cameraScan;
      View cameraScan = rootView.findViewById(id);
      if (cameraScan == null) {
        break missingId;
      }
      // The nested bind is reached only after the null check, so it always receives a found view.
      ViewPaymentBarcodeCameraScanBinding binding_cameraScan = ViewPaymentBarcodeCameraScanBinding.bind(cameraScan);

      // contentLayout is not looked up by id; it is the root view cast to ConstraintLayout.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.headerAppBar;
      AppBarLayout headerAppBar = rootView.findViewById(id);
      if (headerAppBar == null) {
        break missingId;
      }

      id = R.id.headerPayment;
      HeaderSimpleView headerPayment = rootView.findViewById(id);
      if (headerPayment == null) {
        break missingId;
      }

      id = R.id.permissionCamera;
      View permissionCamera = rootView.findViewById(id);
      if (permissionCamera == null) {
        break missingId;
      }
      ViewPaymentBarcodePermissionCameraBinding binding_permissionCamera = ViewPaymentBarcodePermissionCameraBinding.bind(permissionCamera);

      return new ActivityPaymentBarcodeCameraBinding((ConstraintLayout) rootView, binding_cameraScan,
          contentLayout, headerAppBar, headerPayment, binding_permissionCamera);
    }
    // getResourceName turns the numeric id left by the block into its readable resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
