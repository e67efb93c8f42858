/*
 * Holds one action entry's icon, title and link, plus an optional analytics tag.
 */
package br.com.daldadex.iti.hubbillpayment.domain.model

data class InsightActionItemsModel(
    val icon: String,
    val title: String,
    val link: String,
    val tagAnalytics: String?
)
