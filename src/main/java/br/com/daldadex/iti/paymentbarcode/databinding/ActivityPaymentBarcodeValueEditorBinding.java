/*
 * Holds typed references to the value-editor activity layout's app bar, barcode header, continue
 * button and editor container, all under a LinearLayout root. Callers get an instance from
 * inflate, which inflates the layout resource and passes the result to bind, or they call bind on
 * a view that is already inflated. Only bind reaches the private constructor.
 */
package br.com.daldadex.iti.paymentbarcode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import br.com.daldadex.iti.paymentbarcode.R;
import br.com.daldadex.iti.sdk.customviews.header.barcode.BarcodeHeader;

import com.google.android.material.appbar.AppBarLayout;

public final class ActivityPaymentBarcodeValueEditorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final BarcodeHeader barcodeHeader;

  @NonNull
  public final Button continueButton;

  @NonNull
  public final FrameLayout editorContainer;

  private ActivityPaymentBarcodeValueEditorBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull BarcodeHeader barcodeHeader,
      @NonNull Button continueButton, @NonNull FrameLayout editorContainer) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.barcodeHeader = barcodeHeader;
    this.continueButton = continueButton;
    this.editorContainer = editorContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaymentBarcodeValueEditorBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaymentBarcodeValueEditorBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching
    // happens separately below, so a non-null parent is required whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_payment_barcode_value_editor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaymentBarcodeValueEditorBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before the lookup, so a break leaves id naming the first view
    // not found. Checks run in field order: if both appBar and continueButton are absent, the
    // error names appBar.
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = (AppBarLayout) rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.barcodeHeader;
      BarcodeHeader barcodeHeader = (BarcodeHeader) rootView.findViewById(id);
      if (barcodeHeader == null) {
        break missingId;
      }

      id = R.id.continueButton;
      Button continueButton = (Button) rootView.findViewById(id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.editorContainer;
      FrameLayout editorContainer = (FrameLayout) rootView.findViewById(id);
      if (editorContainer == null) {
        break missingId;
      }

      return new ActivityPaymentBarcodeValueEditorBinding((LinearLayout) rootView, appBar,
          barcodeHeader, continueButton, editorContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
