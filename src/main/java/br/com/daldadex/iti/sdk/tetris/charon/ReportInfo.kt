/*
 * Value record pairing a failed CharonRequest with its exception, a kind string and a nullable
 * status code.
 */
package br.com.daldadex.iti.sdk.tetris.charon

import br.com.daldadex.iti.sdk.tetris.charon.model.CharonRequest

data class ReportInfo(val cause: Exception, val request: CharonRequest, val kind: String, val statusCode: Int?)
