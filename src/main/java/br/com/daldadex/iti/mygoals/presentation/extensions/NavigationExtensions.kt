package br.com.daldadex.iti.mygoals.presentation.extensions

import android.os.Bundle
import androidx.annotation.IdRes
import androidx.navigation.NavController

/**
 * Navigates by an action or destination id only when the current destination can reach it, so a
 * second tap on a button that already left the screen does nothing.
 */
fun NavController.safeNavigate(@IdRes id: Int, args: Bundle? = null) {
    if (currentDestination?.getAction(id) != null || (currentDestination?.id != id && graph.findNode(id) != null)) navigate(id, args)
}

fun NavController.navigateTo(@IdRes id: Int, args: Bundle? = null) = safeNavigate(id, args)

fun NavController.navigateSafe(@IdRes id: Int, args: Bundle? = null) = safeNavigate(id, args)

