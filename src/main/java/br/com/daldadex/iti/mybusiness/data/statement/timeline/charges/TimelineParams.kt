/*
 * Pairs a nullable paging start key with a nullable last payment occurrence string as one value.
 */
package br.com.daldadex.iti.mybusiness.data.statement.timeline.charges

data class TimelineParams(
    val startKey: Long?,
    val lastPaymentOccurrence: String?
)
