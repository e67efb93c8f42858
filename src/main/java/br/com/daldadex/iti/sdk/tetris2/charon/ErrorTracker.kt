/*
 * Receives a ReportInfo for each reported failure of a cloud request.
 */
package br.com.daldadex.iti.sdk.tetris2.charon

interface ErrorTracker {
    fun report(info: ReportInfo)
}
