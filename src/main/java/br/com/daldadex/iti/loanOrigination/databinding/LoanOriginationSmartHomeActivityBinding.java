/*
 * Implements ViewBinding for the smart home activity, with getRoot returning its ConstraintLayout
 * root.
 */
package br.com.daldadex.iti.loanOrigination.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class LoanOriginationSmartHomeActivityBinding implements ViewBinding {
  private ConstraintLayout rootView;

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

}
