package br.com.daldadex.iti.pix.keys.observability

import timber.log.Timber

/** Records the feature's failures in the app's log. */
class MyKeysObservability {
    fun logError(throwable: Throwable) {
        Timber.e(throwable)
    }
}
