/*
 * Holds one process-wide bridge implementation. initialize keeps only the first one given, yet
 * notifies the kept one with a fresh config bundle on every call.
 */
package br.com.daldadex.sdk.android.cloud.endpoint.client

import br.com.daldadex.sdk.android.cloud.internal.BridgeConfigBundle
import br.com.daldadex.sdk.android.cloud.internal.MissingDependencyException

object CloudBridge {

    private var cloudBridgeInterface: CloudBridgeInterface? = null

    /**
     * Throws MissingDependencyException until initialize has run.
     */
    internal fun instance(): CloudBridgeInterface =
        cloudBridgeInterface ?: throw MissingDependencyException()

    fun initialize(bridgeInterface: CloudBridgeInterface) {
        if (cloudBridgeInterface == null)
            cloudBridgeInterface = bridgeInterface

        instance().onBridgeStarted(BridgeConfigBundle())
    }
}
