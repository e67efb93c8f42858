/*
 * Contract for receiving failure reports, each passed as one ReportInfo value.
 */
package br.com.daldadex.iti.sdk.tetris.charon

interface ErrorTracker {
    fun report(info: ReportInfo)
}
