package com.daldadex.ids.serverdriven.extensions

import androidx.fragment.app.FragmentActivity

import br.com.zup.beagle.android.widget.ActivityRootView
import br.com.zup.beagle.android.widget.FragmentRootView
import br.com.zup.beagle.android.widget.RootView

/**
 * It tries to return the [RootView] as a [FragmentActivity].
 * @return [FragmentActivity] if exists.
 */
internal fun RootView.asActivity(): FragmentActivity? = when(this) {
    is FragmentRootView -> fragment.requireActivity()
    is ActivityRootView -> activity as FragmentActivity
    else -> null
}

/**
 * Uses the root view's context, so the token resolves against that context's theme.
 */
fun RootView.getColorFromToken(name: String): Int {
    return getContext().getColorFromToken(name)
}
