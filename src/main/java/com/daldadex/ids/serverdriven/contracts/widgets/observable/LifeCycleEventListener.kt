/*
 * Receives show and hide callbacks, each with the root view and the view that raised it.
 */
package com.daldadex.ids.serverdriven.contracts.widgets.observable

import android.view.View
import br.com.zup.beagle.android.widget.RootView

interface LifeCycleEventListener {
    fun onViewShow(rootView: RootView, originView: View)
    fun onViewHide(rootView: RootView, originView: View)
}
