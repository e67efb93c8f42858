/*
 * Gives typed access to the views of the activity_payment_barcode_receipt_detail layout, whose
 * root must be a ScrollView. inflate loads the layout detached, optionally adds it to the parent,
 * and calls bind. bind looks up four required views by id and throws a NullPointerException naming
 * the first one missing.
 */
package br.com.daldadex.iti.paymentbarcode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import br.com.daldadex.iti.paymentbarcode.R;
import br.com.daldadex.iti.sdk.customviews.header.simple.HeaderSimpleView;
import br.com.daldadex.iti.sdk.customviews.receipt.ui.ReceiptView;

public final class ActivityPaymentBarcodeReceiptDetailBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Not a constructor parameter: the constructor copies rootView into it, so both fields always
   * hold the same ScrollView.
   */
  @NonNull
  public final ScrollView scrollRoot;

  @NonNull
  public final Button btShare;

  @NonNull
  public final HeaderSimpleView receiptDetailHeader;

  @NonNull
  public final ReceiptView receiptView;

  @NonNull
  public final ConstraintLayout viewScreenshot;

  /**
   * Private; bind is its only caller and passes only views it has checked for null.
   */
  private ActivityPaymentBarcodeReceiptDetailBinding(@NonNull ScrollView rootView,
      @NonNull Button btShare, @NonNull HeaderSimpleView receiptDetailHeader,
      @NonNull ReceiptView receiptView, @NonNull ConstraintLayout viewScreenshot) {
    this.rootView = rootView;
    this.scrollRoot = rootView;
    this.btShare = btShare;
    this.receiptDetailHeader = receiptDetailHeader;
    this.receiptView = receiptView;
    this.viewScreenshot = viewScreenshot;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaymentBarcodeReceiptDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaymentBarcodeReceiptDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; parent only shapes the layout params.
    View root = inflater.inflate(R.layout.activity_payment_barcode_receipt_detail, parent, false);
    // Needs a non-null parent when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks btShare, receiptDetailHeader, receiptView and viewScreenshot in that order; scrollRoot
   * needs no lookup because it is the root itself.
   */
  @NonNull
  public static ActivityPaymentBarcodeReceiptDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btShare;
      Button btShare = rootView.findViewById(id);
      if (btShare == null) {
        break missingId;
      }

      id = R.id.receiptDetailHeader;
      HeaderSimpleView receiptDetailHeader = rootView.findViewById(id);
      if (receiptDetailHeader == null) {
        break missingId;
      }

      id = R.id.receiptView;
      ReceiptView receiptView = rootView.findViewById(id);
      if (receiptView == null) {
        break missingId;
      }

      id = R.id.viewScreenshot;
      ConstraintLayout viewScreenshot = rootView.findViewById(id);
      if (viewScreenshot == null) {
        break missingId;
      }

      // The root is cast only after all four lookups succeed, so a non-ScrollView root with every
      // id present throws a ClassCastException here rather than the missing-view error.
      return new ActivityPaymentBarcodeReceiptDetailBinding((ScrollView) rootView, btShare,
          receiptDetailHeader, receiptView, viewScreenshot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
