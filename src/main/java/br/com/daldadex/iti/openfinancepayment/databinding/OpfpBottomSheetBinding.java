/*
 * Implements ViewBinding by returning its stored ConstraintLayout root from getRoot; it binds no
 * child views.
 */
package br.com.daldadex.iti.openfinancepayment.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class OpfpBottomSheetBinding implements ViewBinding {
  private ConstraintLayout rootView;

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
