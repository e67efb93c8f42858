/*
 * Pagination key pairing a server start key with the last payment occurrence.
 */
package br.com.daldadex.iti.mybusiness.data.statement.timeline

data class TimelineParams(val startKey: Long?, val lastPaymentOccurrence: String?)
