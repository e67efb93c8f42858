package br.com.daldadex.iti.reinsertionaftersales.extensions

import androidx.annotation.IdRes
import androidx.annotation.NavigationRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment

/**
 * Shows [fragment] in the container [containerId], tagged [tag].
 */
fun FragmentActivity.replaceFragment(@IdRes containerId: Int, fragment: Fragment, tag: String) {
    supportFragmentManager.beginTransaction()
        .replace(containerId, fragment, tag)
        .commitNow()
}

/**
 * Starts the navigation graph [graphId] in the NavHostFragment [navHostId] of this screen.
 */
fun FragmentActivity.setNavigationGraph(@IdRes navHostId: Int, @NavigationRes graphId: Int) {
    (supportFragmentManager.findFragmentById(navHostId) as NavHostFragment).navController.setGraph(graphId)
}
