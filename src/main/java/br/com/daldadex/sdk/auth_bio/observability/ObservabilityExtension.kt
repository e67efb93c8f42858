/*
 * Records a message or exception on the shared observability data, prints it, then forwards that
 * data to the log sender if one is set.
 */
package br.com.daldadex.sdk.auth_bio.observability

import br.com.daldadex.sdk.auth_bio.builder.BioFaceClient

fun String.sendLog() {
    Exception(this).sendLog()
}

fun Exception.sendLog() {
    ObservabilitySdk.observabilityData.exception = this
    print(ObservabilitySdk.observabilityData.exception)
    BioFaceClient.sdkLogs?.sendLogs(ObservabilitySdk.observabilityData)
}
