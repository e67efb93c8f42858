/*
 * Holds one hub insight action: its title, icon name, link and optional analytics tag.
 */
package br.com.daldadex.iti.hubbillpayment.presentation.hub.insight

data class HubInsightActionItem(
    val actionTitle: String,
    val actionIcon: String,
    val actionLink: String,
    val actionAnalytics: String? = null
)
