package br.com.daldadex.iti.safelist.extensions

import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController

fun Fragment.navigate(directions: NavDirections) {
    findNavController().navigate(directions)
}

fun Fragment.navigateTo(directions: NavDirections) = navigate(directions)

/** Navigates only when the current destination holds the action, so a repeated call can't throw. */
fun Fragment.navigateSafely(directions: NavDirections) {
    if (findNavController().currentDestination?.getAction(directions.actionId) != null) {
        navigate(directions)
    }
}

fun Fragment.popBackStack(): Boolean = findNavController().popBackStack()

/** Goes back one screen, or closes the activity at the first one. */
fun Fragment.navigateBack() {
    if (!popBackStack()) {
        activity?.finish()
    }
}
