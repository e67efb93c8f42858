/*
 * Groups a titled list of action entries, each an InsightActionItemsModel.
 */
package br.com.daldadex.iti.hubbillpayment.domain.model

data class InsightActionsModel(
    val title: String,
    val actionItems: List<InsightActionItemsModel>
)
