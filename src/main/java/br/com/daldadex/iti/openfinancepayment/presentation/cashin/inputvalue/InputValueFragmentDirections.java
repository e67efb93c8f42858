/*
 * Offers the input-value screen's single navigation action, toward the confirmation destination.
 * It passes no arguments, so an ActionOnlyNavDirections around the action id is enough.
 */
package br.com.daldadex.iti.openfinancepayment.presentation.cashin.inputvalue;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import br.com.daldadex.iti.openfinancepayment.R;

public class InputValueFragmentDirections {
  private InputValueFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionToConfirmationFragment() {
    return new ActionOnlyNavDirections(R.id.opfp_go_to_confirmationfragment);
  }
}
