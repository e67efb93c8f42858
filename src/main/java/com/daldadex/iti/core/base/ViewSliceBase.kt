package com.daldadex.iti.core.base

import android.view.View
import androidx.lifecycle.LifecycleObserver

/**
 * A piece of a screen with its own behaviour: it works on [containerView] and follows the
 * lifecycle it is added to as an observer.
 */
abstract class ViewSliceBase : LifecycleObserver {
    abstract val containerView: View
}
