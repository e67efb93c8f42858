package br.com.daldadex.iti.recallfaces.utils

import android.os.Bundle
import androidx.annotation.IdRes
import androidx.navigation.NavController

/** Navigates by an action or destination id, unless the current destination does not have it (a double tap). */
fun NavController.navigateTo(@IdRes id: Int, args: Bundle? = null) {
    val destination = currentDestination ?: return
    if (destination.getAction(id) != null || graph.findNode(id) != null) {
        navigate(id, args)
    }
}
