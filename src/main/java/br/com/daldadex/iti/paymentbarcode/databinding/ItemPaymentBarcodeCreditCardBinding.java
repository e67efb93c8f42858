/*
 * Implements ViewBinding for a ConstraintLayout root, returning the private root field unchanged
 * from getRoot.
 */
package br.com.daldadex.iti.paymentbarcode.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemPaymentBarcodeCreditCardBinding implements ViewBinding {
  private ConstraintLayout root;

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }
}
