/*
 * Implements ViewBinding with a single ConstraintLayout field, rootView, which getRoot returns
 * directly without any lookup, cast or check.
 */
package br.com.daldadex.iti.paymentbarcode.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ActivityPaymentBarcodePaymentMethodBinding implements ViewBinding {
  @NonNull
  private ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
