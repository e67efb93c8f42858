/*
 * Implements ViewBinding whose root is the PaymentBarcodeGenericErrorView held in errorView;
 * getRoot returns that field directly, so the custom view itself serves as the root.
 */
package br.com.daldadex.iti.paymentbarcode.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import br.com.daldadex.iti.paymentbarcode.presentation.customviews.genericerrorview.PaymentBarcodeGenericErrorView;

public final class ActivityPaymentBarcodeGenericErrorBinding implements ViewBinding {
  @NonNull
  private PaymentBarcodeGenericErrorView errorView;

  @Override
  @NonNull
  public PaymentBarcodeGenericErrorView getRoot() {
    return errorView;
  }
}
