/*
 * Callback interface that receives one observability data object per call.
 */
package br.com.daldadex.sdk.auth_bio.common.callbacks

import br.com.daldadex.sdk.auth_bio.observability.ObservabilityData

interface BiometricsLog {
    fun sendLogs(observabilityData: ObservabilityData)
}
