/*
 * Pairs one insight's detail with its actions; neither part may be null.
 */
package br.com.daldadex.iti.hubbillpayment.domain.model

data class InsightModel(
    val insight: InsightDetailModel,
    val actions: InsightActionsModel
)
