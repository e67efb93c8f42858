/*
 * Implements ViewBinding with LoanOriginationOpenFinanceBankComponent as the root type, so getRoot
 * gives callers that component without any cast.
 */
package br.com.daldadex.iti.loanOrigination.databinding;

import androidx.viewbinding.ViewBinding;

import br.com.daldadex.iti.feature.customviews.openfinance.LoanOriginationOpenFinanceBankComponent;

public final class LoanOriginationOpenFinanceBankViewLayoutBinding implements ViewBinding {
  private LoanOriginationOpenFinanceBankComponent rootView;

  @Override
  public LoanOriginationOpenFinanceBankComponent getRoot() {
    return rootView;
  }

}
