/*
 * Carries an insight's title and an optional message that may be null.
 */
package br.com.daldadex.iti.hubbillpayment.domain.model

data class InsightDetailModel(
    val title: String,
    val message: String?
)
