/*
 * Pairs an optional title with an optional description for a contestation alert.
 */
package br.com.daldadex.iti.mybusinesschargeback.data.model.contestation

data class AlertVO(
    val title: String? = null,
    val description: String? = null
)
