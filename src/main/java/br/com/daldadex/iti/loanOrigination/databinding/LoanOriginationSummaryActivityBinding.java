/*
 * Implements ViewBinding for the summary activity, returning its CoordinatorLayout root from
 * getRoot.
 */
package br.com.daldadex.iti.loanOrigination.databinding;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

public final class LoanOriginationSummaryActivityBinding implements ViewBinding {
  private CoordinatorLayout rootView;

  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

}
