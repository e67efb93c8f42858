/*
 * Bundles a failed request's exception, request details, failure kind name and status code.
 */
package br.com.daldadex.iti.sdk.tetris2.charon

import br.com.daldadex.iti.sdk.tetris2.charon.model.CharonRequest

data class ReportInfo(
    val cause: Exception,
    val request: CharonRequest,
    val kind: String,
    val statusCode: Int?
)
