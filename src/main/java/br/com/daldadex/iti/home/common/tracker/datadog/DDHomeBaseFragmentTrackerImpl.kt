/*
 * Reports fragment view start and stop to the Datadog global RUM monitor, naming each view after
 * the class name given at construction.
 */
package br.com.daldadex.iti.home.common.tracker.datadog

import com.datadog.android.rum.GlobalRum

open class DDHomeBaseFragmentTrackerImpl(
    private val className: String
) : DDHomeBaseFragmentTracker {

    override fun startView(key: String) {
        // runCatching discards any exception, so a RUM failure never reaches the caller.
        runCatching {
            GlobalRum.get().startView(key = key, name = className)
        }
    }

    override fun stopView(key: String) {
        runCatching {
            GlobalRum.get().stopView(key = key)
        }
    }
}
