package com.daldadex.ids.serverdriven.contracts.widgets.observable

import android.view.View
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import br.com.zup.beagle.android.widget.RootView

/**
 * Follows the screen's lifecycle: the view counts as shown when the screen resumes (at once if it
 * already is), hidden when the screen pauses. [finishDelegate] stops following.
 */
class LifeCycleObservableDelegateImpl : LifeCycleObservableDelegate {
    private var lifecycle: Lifecycle? = null
    private var observer: DefaultLifecycleObserver? = null

    override fun initializeDelegate(rootView: RootView, originView: View, listener: LifeCycleEventListener) {
        finishDelegate()
        val owner: LifecycleOwner = rootView.getLifecycleOwner()
        val newObserver = object : DefaultLifecycleObserver {
            override fun onResume(owner: LifecycleOwner) {
                listener.onViewShow(rootView, originView)
            }

            override fun onPause(owner: LifecycleOwner) {
                listener.onViewHide(rootView, originView)
            }
        }
        observer = newObserver
        lifecycle = owner.lifecycle.also { it.addObserver(newObserver) }
    }

    override fun finishDelegate() {
        observer?.let { lifecycle?.removeObserver(it) }
        observer = null
        lifecycle = null
    }
}
