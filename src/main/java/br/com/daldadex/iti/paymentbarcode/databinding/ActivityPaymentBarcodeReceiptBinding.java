/*
 * Implements ViewBinding around one FrameLayout field, rootView, which getRoot returns as stored,
 * with no lookup or cast.
 */
package br.com.daldadex.iti.paymentbarcode.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivityPaymentBarcodeReceiptBinding implements ViewBinding {
  @NonNull
  private FrameLayout rootView;

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
