/*
 * Implements ViewBinding by returning the plain View stored in rootView as the binding's root.
 */
package br.com.daldadex.iti.loanOrigination.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class LoanOriginationOpenFinanceBankComponentViewBinding implements ViewBinding {
  private View rootView;

  @Override
  public View getRoot() {
    return rootView;
  }

}
