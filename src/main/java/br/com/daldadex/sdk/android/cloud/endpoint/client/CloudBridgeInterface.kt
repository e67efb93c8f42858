package br.com.daldadex.sdk.android.cloud.endpoint.client

import br.com.daldadex.sdk.android.cloud.internal.BridgeConfigBundle

/** The app's side of the bridge: told when the bridge starts, with the bridge's configuration. */
interface CloudBridgeInterface {
    fun onBridgeStarted(configBundle: BridgeConfigBundle)
}
