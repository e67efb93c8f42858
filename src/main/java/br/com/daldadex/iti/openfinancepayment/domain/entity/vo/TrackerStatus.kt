/*
 * Holds one tracker step's text, flags for this step's and the next step's confirmation, and
 * whether it is first or last.
 */
package br.com.daldadex.iti.openfinancepayment.domain.entity.vo

data class TrackerStatus(val text: String,
                         val isConfirmed: Boolean = true,
                         val nextIsConfirmed: Boolean = false,
                         val isFirst: Boolean = false,
                         val isLast: Boolean = false)
