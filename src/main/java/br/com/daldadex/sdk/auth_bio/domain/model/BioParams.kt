/*
 * Domain form of the capture parameters. Its fields match BioParamsResponse one for one, without
 * the JSON names.
 */
package br.com.daldadex.sdk.auth_bio.domain.model

import com.google.gson.JsonObject

data class BioParams(
    val qtdAttempsCapture: Int,
    val qtdSecondsCapture: Int,
    val jsonClient: String?,
    val xmlClient: String?,
    val dataTab: String?,
    val tokenCertisign: String?,
    val fornecedor: String?,
    val facetecParams: JsonObject?
)
