/*
 * Supplies the confirmation screen's single navigation action, toward the terms-and-conditions
 * destination. It carries no arguments, so an ActionOnlyNavDirections wrapping the action id is
 * all that is needed.
 */
package br.com.daldadex.iti.openfinancepayment.presentation.cashin.confirmation;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import br.com.daldadex.iti.openfinancepayment.R;

public class ConfirmationFragmentDirections {
  private ConfirmationFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionToTermsConditionsFragment() {
    return new ActionOnlyNavDirections(R.id.opfp_action_go_to_opfp_termsconditionsfragment);
  }
}
