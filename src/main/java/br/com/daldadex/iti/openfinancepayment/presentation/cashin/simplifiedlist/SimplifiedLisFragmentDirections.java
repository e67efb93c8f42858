/*
 * Supplies the navigation action from this screen to the input value screen as a NavDirections
 * that carries only an action id and no arguments.
 */
package br.com.daldadex.iti.openfinancepayment.presentation.cashin.simplifiedlist;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import br.com.daldadex.iti.openfinancepayment.R;

public class SimplifiedLisFragmentDirections {
  private SimplifiedLisFragmentDirections() {
  }

  public static NavDirections actionToInputValueFragment() {
    return new ActionOnlyNavDirections(R.id.opfp_go_to_input_value_fragment);
  }
}
