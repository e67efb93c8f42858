/*
 * Paging key: start key and the previous page's last payment occurrence.
 */
package br.com.daldadex.iti.mybusinessmanage.data.statement.timeline

data class TimelineParams(
    val startKey: Long?,
    val lastPaymentOccurrence: String?
)
