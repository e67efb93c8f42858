/*
 * Internal suspending wrapper that passes a logger request of steps on to RequestData.sendTracker.
 */
package br.com.daldadex.sdk.auth_bio.ui

import br.com.daldadex.sdk.auth_bio.builder.RequestData
import br.com.daldadex.sdk.auth_bio.data.remote.model.request.BioLoggerRequest

internal suspend fun sendTracker(steps: BioLoggerRequest) {
    RequestData.sendTracker(steps)
}
