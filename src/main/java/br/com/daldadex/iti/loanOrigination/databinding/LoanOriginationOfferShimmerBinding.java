/*
 * Implements ViewBinding for the offer shimmer layout, with getRoot returning the ConstraintLayout
 * held in rootView.
 */
package br.com.daldadex.iti.loanOrigination.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class LoanOriginationOfferShimmerBinding implements ViewBinding {
  private ConstraintLayout rootView;

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

}
