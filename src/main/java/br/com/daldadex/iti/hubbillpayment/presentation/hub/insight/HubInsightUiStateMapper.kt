package br.com.daldadex.iti.hubbillpayment.presentation.hub.insight

import br.com.daldadex.iti.hubbillpayment.domain.model.InsightModel

class HubInsightUiStateMapper {

    /** The insight's message, when it has one, is the card's title; its actions show when there are any. */
    fun map(model: InsightModel): HubInsightUiState {
        val actions = model.actions.actionItems.map {
            HubInsightActionItem(
                actionTitle = it.title,
                actionIcon = it.icon,
                actionLink = it.link,
                actionAnalytics = it.tagAnalytics
            )
        }
        return HubInsightUiState(
            title = model.insight.message ?: model.insight.title,
            showActions = actions.isNotEmpty(),
            actionsTitle = model.actions.title,
            actions = actions
        )
    }

    /** The card offering to pay the bar code on the clipboard; the actions stay as they were. */
    fun copiedBarcode(current: HubInsightUiState?, title: String, buttonText: String, link: String) =
        (current ?: HubInsightUiState(title)).copy(title = title, buttonText = buttonText, buttonLink = link)
}
