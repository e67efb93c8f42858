/*
 * Paging key: the start key to fetch, plus the previous page's last payment occurrence.
 */
package br.com.daldadex.iti.mybusinessmanage.data.statement.timeline.charges

data class TimelineParams(
    val startKey: Long?,
    val lastPaymentOccurrence: String?
)
