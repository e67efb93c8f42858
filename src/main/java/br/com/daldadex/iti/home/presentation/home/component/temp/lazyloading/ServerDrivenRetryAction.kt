/*
 * Beagle action that reruns a lazy load. The retry comes in through onReceiveRetryAction, and both
 * execute paths forward to its performRetry.
 */
package br.com.daldadex.iti.home.presentation.home.component.temp.lazyloading

import android.view.View
import br.com.daldadex.iti.home.presentation.home.component.temp.lazyloading.interfaces.LazyLoadingExecuteAction
import br.com.daldadex.iti.home.presentation.home.component.temp.lazyloading.interfaces.LazyLoadingListener
import br.com.daldadex.iti.home.presentation.home.component.temp.lazyloading.interfaces.LazyLoadingRetry
import br.com.zup.beagle.android.action.Action
import br.com.zup.beagle.android.widget.RootView

/**
 * Action that triggers the retry received through [onReceiveRetryAction].
 */
class ServerDrivenRetryAction : Action, LazyLoadingExecuteAction, LazyLoadingListener {

    /**
     * This must be set through onReceiveRetryAction before any execute call, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var actionRetry: LazyLoadingRetry
        private set

    override fun execute(rootView: RootView, origin: View) {
        execute()
    }

    override fun execute() {
        actionRetry.performRetry()
    }

    override fun onReceiveRetryAction(retry: LazyLoadingRetry) {
        // A later call replaces the earlier retry, so only the latest one runs.
        actionRetry = retry
    }
}
