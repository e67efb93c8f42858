/*
 * Supplies the navigation controller and host activity that the retry error extension works from.
 */
package br.com.daldadex.iti.mygoals.presentation.mygoals.retry

import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController

interface ResultLauncherDelegate {
    val navController: NavController
    val hostActivity: FragmentActivity
}
