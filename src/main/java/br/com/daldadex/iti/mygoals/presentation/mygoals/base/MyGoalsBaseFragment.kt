package br.com.daldadex.iti.mygoals.presentation.mygoals.base

import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment

/**
 * Base of the goal fragments: shows the given layout.
 */
abstract class MyGoalsBaseFragment(@LayoutRes layout: Int) : Fragment(layout) {

    /**
     * Back handling of the fragment; returns whether it consumed the back press.
     */
    open fun onBackPressed(): Boolean = false
}
