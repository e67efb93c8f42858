/*
 * Fragment extensions over the fragment's NavController. navigateSafe navigates only when the
 * current destination knows the action, and the other two pass straight through, returning whether
 * navigation happened.
 */
package br.com.daldadex.iti.limits.extensions

import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController

fun Fragment.navigateSafe(directions: NavDirections) {
    val navGraph = findNavController().currentDestination
    // A null current destination or an unknown action id makes this false, so the call is skipped
    // instead of throwing.
    val isValidDestination = navGraph?.getAction(directions.actionId) != null
    if (isValidDestination) {
        findNavController().navigate(directions)
    }
}

fun Fragment.popBackStackTo(viewId: Int, boolean: Boolean): Boolean {
    return this.findNavController().popBackStack(viewId, boolean)
}

fun Fragment.navigateUp(): Boolean {
     return this.findNavController().navigateUp()
}
