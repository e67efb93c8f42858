/*
 * Looks up a view by id in the fragment's activity on each invocation, so it can serve as a () ->
 * View supplier.
 */
package com.daldadex.iti.features.openbankinguserconsent.extensions

import android.view.View
import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda

internal class LazyViewFinder(
    private val viewId: Int,
    private val fragment: Fragment
) : Lambda<View>(0), () -> View {
    override fun invoke(): View {
        return findView()
    }

    fun findView(): View {
        return fragment.requireActivity().findViewById(viewId)
    }
}
