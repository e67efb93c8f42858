/*
 * Builds the campaign screen's view data from the landing page answer, taking each part only when
 * the answer has it.
 */
package com.daldadex.iti.features.creditcard.presentation.model.dynamicviews.mapper

import com.daldadex.iti.features.creditcard.data.model.CampaignResponse
import com.daldadex.iti.features.creditcard.presentation.model.dynamicviews.ButtonViewData
import com.daldadex.iti.features.creditcard.presentation.model.dynamicviews.CampaignViewData
import javax.inject.Inject

/** The landing page's answer as the campaign screen shows it; the screen name of its buttons is the page's title. */
class CampaignMapper @Inject constructor() {

    fun map(response: CampaignResponse): CampaignViewData {
        // The title is read once because it also names the screen of every button; a missing
        // header leaves the title null and the buttons' screen name empty.
        val title = response.header?.title
        // Absent descriptions or buttons become empty lists, so the screen never receives null
        // lists.
        return CampaignViewData(
            title = title,
            imageLink = response.image?.link,
            imageDescription = response.image?.altImage,
            texts = response.descriptions.orEmpty().map { it.text },
            buttons = response.buttons.orEmpty().map { button ->
                ButtonViewData(
                    type = button.type,
                    text = button.text,
                    tag = button.tag,
                    action = button.action,
                    screenName = title.orEmpty(),
                    style = 0
                )
            }
        )
    }
}
