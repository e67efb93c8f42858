/*
 * Implements ViewBinding for a ConstraintLayout root, handing back the private root field from
 * getRoot.
 */
package br.com.daldadex.iti.paymentbarcode.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class PaymentBarcodeClipboardBottomsheetBinding implements ViewBinding {
  private ConstraintLayout root;

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }
}
