package br.com.daldadex.iti.mygoals.presentation.mygoals.base

import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import br.com.daldadex.iti.mygoals.presentation.mygoals.retry.ResultLauncherDelegate

/**
 * Base of the goal fragments: shows the given layout and hosts the retry error screens.
 */
abstract class MyGoalsBaseFragment(@LayoutRes layout: Int) : Fragment(layout), ResultLauncherDelegate {

    override val navController: NavController
        get() = findNavController()

    override val hostActivity: FragmentActivity
        get() = requireActivity()

    /**
     * Back handling of the fragment; returns whether it consumed the back press.
     */
    open fun onBackPressed(): Boolean = false
}
