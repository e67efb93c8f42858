/*
 * Finds the HomeReloadActions handler behind a Beagle root view, which is the hosting fragment or
 * activity, or null when neither implements it.
 */
package br.com.daldadex.iti.home.presentation.home.component.temp.action

import br.com.daldadex.iti.home.presentation.home.HomeReloadActions
import br.com.zup.beagle.android.widget.ActivityRootView
import br.com.zup.beagle.android.widget.FragmentRootView
import br.com.zup.beagle.android.widget.RootView

fun RootView.getHomeReloadDelegate(): HomeReloadActions? =
    when (this) {
        is FragmentRootView -> fragment
        is ActivityRootView -> activity
        else -> null
    } as? HomeReloadActions
