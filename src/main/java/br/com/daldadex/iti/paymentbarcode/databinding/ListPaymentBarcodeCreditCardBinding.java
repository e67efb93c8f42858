/*
 * Satisfies ViewBinding by returning its private ConstraintLayout field, root, from getRoot as the
 * layout root.
 */
package br.com.daldadex.iti.paymentbarcode.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ListPaymentBarcodeCreditCardBinding implements ViewBinding {
  private ConstraintLayout root;

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }
}
