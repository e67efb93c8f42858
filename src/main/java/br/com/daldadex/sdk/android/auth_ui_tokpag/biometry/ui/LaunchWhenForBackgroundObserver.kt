/*
 * Lifecycle observer that runs the supplied function on every ON_STOP event from its owner and
 * ignores all other lifecycle events.
 */
package br.com.daldadex.sdk.android.auth_ui_tokpag.biometry.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

private class LaunchWhenForBackgroundObserver(private val func: () -> Unit) :
    LifecycleEventObserver {

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (Lifecycle.Event.ON_STOP == event) {
            func.invoke()
        }
    }
}
