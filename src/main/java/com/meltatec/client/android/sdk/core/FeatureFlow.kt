package com.meltatec.client.android.sdk.core

/**
 * A feature that runs between start and stop.
 */
interface FeatureFlow {
    fun start()
    fun stop()
}
