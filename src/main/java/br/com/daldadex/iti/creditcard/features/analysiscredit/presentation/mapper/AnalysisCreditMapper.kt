/*
 * Turns the remote credit-analysis response into parcelable view data for the screen. The title
 * and description become the header texts. Each button response becomes one button view data with
 * the same five fields.
 */
package br.com.daldadex.iti.creditcard.features.analysiscredit.presentation.mapper

import br.com.daldadex.iti.creditcard.features.analysiscredit.presentation.model.AnalysisCreditButtonsViewData
import br.com.daldadex.iti.creditcard.features.analysiscredit.presentation.model.AnalysisCreditViewData
import br.com.daldadex.iti.creditcard.features.analysiscredit.remote.model.AnalysisCreditResponse
import br.com.daldadex.iti.creditcard.features.analysiscredit.remote.model.ButtonsActionResponse

object AnalysisCreditMapper {
    fun map(response: AnalysisCreditResponse): AnalysisCreditViewData {
        return AnalysisCreditViewData(
            headerTitle = response.title,
            headerSubTitle = response.description,
            buttons = mapButtons(response.buttons)
        )
    }

    /**
     * Keeps list order and size, so an empty button list gives an empty list. A null tracking or
     * icon passes through as null.
     */
    private fun mapButtons(buttons: List<ButtonsActionResponse>) = buttons.map {
        AnalysisCreditButtonsViewData(
            name = it.name,
            action = it.action,
            link = it.link,
            tracking = it.tracking,
            icon = it.icon
        )
    }
}
