/*
 * Implements ViewBinding for this card notice, whose root is a CardView returned by getRoot.
 */
package br.com.daldadex.iti.loanOrigination.databinding;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class LoanOriginationViewIticardnoticeBinding implements ViewBinding {
  private CardView rootView;

  @Override
  public CardView getRoot() {
    return rootView;
  }

}
