/*
 * Turns a remote success response into the flat view data for the stimulus finish screen. The
 * response's screen content and its card and button list are read once. Every nullable field
 * except link then falls back to a default string, false, the level 1 or an empty list. link
 * passes through unchanged.
 */
package br.com.daldadex.iti.creditprofile.features.templatestimulus.presentation.mapper

import br.com.daldadex.iti.creditprofile.features.stimulusfinish.domain.model.StimulusFinishViewData
import br.com.daldadex.iti.creditprofile.features.templatestimulus.remote.model.SuccessResponse
import br.com.daldadex.iti.sdk.itiktxcore.extensions.defaultString

object TemplateStimulusOnSuccessMapper {

    /**
     * This is a member extension of the object, so callers need the object in scope, for example
     * through with or by importing the function.
     */
    fun SuccessResponse.toStimulusFinishViewData(): StimulusFinishViewData {
        val content = this.screenContent
        val card = content?.cardInfo
        // The primary button is the first entry and the secondary is the last. With one button,
        // both map the same entry. With no content or an empty list, both are null and their
        // fields take defaults.
        val primary = content?.buttonsList?.firstOrNull()
        val secondary = content?.buttonsList?.lastOrNull()
        return StimulusFinishViewData(
            actionType = this.actionType ?: defaultString(),
            link = this.link,
            title = content?.title ?: defaultString(),
            subtitle = content?.description ?: defaultString(),
            screenTag = content?.screenTag ?: defaultString(),
            sectionTag = content?.sectionTag ?: defaultString(),
            containerType = content?.containerType ?: defaultString(),
            levelCard = card?.level ?: 1,
            titleCard = card?.title ?: defaultString(),
            pictureTypeCard = card?.pictureType ?: defaultString(),
            pictureCard = card?.picture ?: defaultString(),
            messageCard = card?.message ?: defaultString(),
            footerMessageCard = card?.footerMessage ?: defaultString(),
            textPrimaryButton = primary?.text ?: defaultString(),
            hasIconPrimaryButton = primary?.hasIcon ?: false,
            linkPrimaryButton = primary?.link ?: defaultString(),
            tagPrimaryButton = primary?.tag ?: defaultString(),
            textSecondaryButton = secondary?.text ?: defaultString(),
            hasIconSecondaryButton = secondary?.hasIcon ?: false,
            linkSecondaryButton = secondary?.link ?: defaultString(),
            tagSecondaryButton = secondary?.tag ?: defaultString(),
            buttons = content?.buttonsList ?: emptyList()
        )
    }
}
