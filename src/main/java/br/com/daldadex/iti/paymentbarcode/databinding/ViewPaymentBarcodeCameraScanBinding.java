/*
 * Binds the barcode camera-scan layout. bind walks the ConstraintLayout root, checks each required
 * view in turn and builds the binding, or throws a NullPointerException naming the first missing
 * ID. Unlike the other views, landscapePositionText may be null, so code that reads it must check
 * it first. contentLayout is not a separate child view but the root itself.
 */
package br.com.daldadex.iti.paymentbarcode.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import br.com.daldadex.iti.paymentbarcode.R;
import br.com.daldadex.iti.sdk.customviews.scanner.BarcodeView;

public final class ViewPaymentBarcodeCameraScanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BarcodeView barcodeView;

  @NonNull
  public final Button inputButton;

  /**
   * Held as a plain View, so bind accepts a view of any type under R.id.centerReference.
   */
  @NonNull
  public final View centerReference;

  /**
   * The same object as rootView: bind assigns it from the root without any lookup.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final View readerBar;

  @NonNull
  public final FrameLayout readerContainer;

  /**
   * May be null, because bind stores whatever the lookup returned without checking it.
   */
  @Nullable
  public final TextView landscapePositionText;

  @NonNull
  public final TextView positionText;

  private ViewPaymentBarcodeCameraScanBinding(@NonNull ConstraintLayout rootView,
      @NonNull BarcodeView barcodeView, @NonNull Button inputButton, @NonNull View centerReference,
      @NonNull ConstraintLayout contentLayout, @NonNull View readerBar,
      @NonNull FrameLayout readerContainer, @Nullable TextView landscapePositionText,
      @NonNull TextView positionText) {
    this.rootView = rootView;
    this.barcodeView = barcodeView;
    this.inputButton = inputButton;
    this.centerReference = centerReference;
    this.contentLayout = contentLayout;
    this.readerBar = readerBar;
    this.readerContainer = readerContainer;
    this.landscapePositionText = landscapePositionText;
    this.positionText = positionText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPaymentBarcodeCameraScanBinding bind(@NonNull View rootView) {
    int id;
    // Each required step sets id before searching, so on a break id holds the missing view's ID.
    // The optional lookup below passes its ID directly and leaves id untouched, so it is never the
    // one reported.
    missingId: {
      id = R.id.barcodeView;
      BarcodeView barcodeView = (BarcodeView) rootView.findViewById(id);
      if (barcodeView == null) {
        break missingId;
      }

      id = R.id.btInputBarcode;
      Button inputButton = (Button) rootView.findViewById(id);
      if (inputButton == null) {
        break missingId;
      }

      id = R.id.centerReference;
      View centerReference = rootView.findViewById(id);
      if (centerReference == null) {
        break missingId;
      }

      // Reuses the root as contentLayout. If the root is not a ConstraintLayout, this cast throws
      // ClassCastException before the readerBar and later checks run.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.readerBar;
      View readerBar = rootView.findViewById(id);
      if (readerBar == null) {
        break missingId;
      }

      id = R.id.readerContainer;
      FrameLayout readerContainer = (FrameLayout) rootView.findViewById(id);
      if (readerContainer == null) {
        break missingId;
      }

      // Optional view: it may be absent, so it is not checked.
      TextView landscapePositionText =
          (TextView) rootView.findViewById(R.id.readerLandscapePositionText);

      id = R.id.readerPositionText;
      TextView positionText = (TextView) rootView.findViewById(id);
      if (positionText == null) {
        break missingId;
      }

      return new ViewPaymentBarcodeCameraScanBinding((ConstraintLayout) rootView, barcodeView,
          inputButton, centerReference, contentLayout, readerBar, readerContainer,
          landscapePositionText, positionText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
