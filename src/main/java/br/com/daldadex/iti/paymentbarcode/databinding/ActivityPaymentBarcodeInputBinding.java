/*
 * Gives typed access to the views of the activity_payment_barcode_input layout, whose root must be
 * a ConstraintLayout. The inflate overloads load the layout detached, optionally add it to the
 * parent, and pass the root to bind. bind finds each required view by id in order, then either
 * builds the binding through the private constructor or throws a NullPointerException naming the
 * first missing id.
 */
package br.com.daldadex.iti.paymentbarcode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import br.com.daldadex.iti.paymentbarcode.R;
import br.com.daldadex.iti.sdk.customviews.edittext.EditTextBarcode;
import br.com.daldadex.iti.sdk.customviews.header.barcode.BarcodeHeader;
import br.com.daldadex.ui.tooltip.Tooltip;

import com.google.android.material.appbar.AppBarLayout;

public final class ActivityPaymentBarcodeInputBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final EditTextBarcode barcodeEditText;

  @NonNull
  public final BarcodeHeader barcodeHeader;

  @NonNull
  public final FrameLayout containerBarcode;

  @NonNull
  public final Button continueButton;

  /**
   * Same object as rootView; bind fills it by casting the root rather than by an id lookup.
   */
  @NonNull
  public final ConstraintLayout rootContainer;

  @NonNull
  public final Tooltip ttBarcodeError;

  /**
   * Stores the views as given; only bind calls it, after checking each looked-up view for null.
   */
  private ActivityPaymentBarcodeInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull EditTextBarcode barcodeEditText,
      @NonNull BarcodeHeader barcodeHeader, @NonNull FrameLayout containerBarcode,
      @NonNull Button continueButton, @NonNull ConstraintLayout rootContainer,
      @NonNull Tooltip ttBarcodeError) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.barcodeEditText = barcodeEditText;
    this.barcodeHeader = barcodeHeader;
    this.containerBarcode = containerBarcode;
    this.continueButton = continueButton;
    this.rootContainer = rootContainer;
    this.ttBarcodeError = ttBarcodeError;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaymentBarcodeInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaymentBarcodeInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; parent, when given, only supplies layout params, and the
    // addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_payment_barcode_input, parent, false);
    // attachToParent with a null parent throws a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires a ConstraintLayout root that holds every looked-up id somewhere in its tree; the
   * first absent id, in the order checked below, is the one reported.
   */
  @NonNull
  public static ActivityPaymentBarcodeInputBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.barcodeEditText;
      EditTextBarcode barcodeEditText = rootView.findViewById(id);
      if (barcodeEditText == null) {
        break missingId;
      }

      id = R.id.barcodeHeader;
      BarcodeHeader barcodeHeader = rootView.findViewById(id);
      if (barcodeHeader == null) {
        break missingId;
      }

      id = R.id.containerBarcode;
      FrameLayout containerBarcode = rootView.findViewById(id);
      if (containerBarcode == null) {
        break missingId;
      }

      id = R.id.continueButton;
      Button continueButton = rootView.findViewById(id);
      if (continueButton == null) {
        break missingId;
      }

      // Cast before ttBarcodeError is looked up, so a root of another type throws a
      // ClassCastException even if ttBarcodeError is also missing.
      ConstraintLayout rootContainer = (ConstraintLayout) rootView;

      id = R.id.ttBarcodeError;
      Tooltip ttBarcodeError = rootView.findViewById(id);
      if (ttBarcodeError == null) {
        break missingId;
      }

      return new ActivityPaymentBarcodeInputBinding((ConstraintLayout) rootView, appBar,
          barcodeEditText, barcodeHeader, containerBarcode, continueButton, rootContainer,
          ttBarcodeError);
    }
    // Example: if only continueButton is absent, id is R.id.continueButton here and the message
    // ends with its resource name, id/continueButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
