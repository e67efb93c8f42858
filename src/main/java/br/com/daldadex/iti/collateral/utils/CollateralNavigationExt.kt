/*
 * Navigates by action id only when the action resolves from the current destination or the graph,
 * and only when it does not target the screen already shown. Once the first call has landed on the
 * target, a repeated call is skipped.
 */
package br.com.daldadex.iti.collateral.utils

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.Navigator

fun NavController.safeNavigate(
  actionId: Int,
  bundle: Bundle? = null,
  options: NavOptions? = null,
  extras: Navigator.Extras? = null
) {
  val action = currentDestination?.getAction(actionId) ?: graph.getAction(actionId)
  if (action != null && (currentDestination == null || currentDestination!!.id != action.destinationId)
  ) {
    navigate(actionId, bundle, options, extras)
  }
}
