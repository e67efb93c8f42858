/*
 * Starts lifecycle tracking for a view and listener, and finishFinishes tracking through
 * finishDelegate.
 */
package com.daldadex.ids.serverdriven.contracts.widgets.observable

import android.view.View
import br.com.zup.beagle.android.widget.RootView

interface LifeCycleObservableDelegate {
    fun initializeDelegate(rootView: RootView, originView: View, listener: LifeCycleEventListener)
    fun finishDelegate()
}
