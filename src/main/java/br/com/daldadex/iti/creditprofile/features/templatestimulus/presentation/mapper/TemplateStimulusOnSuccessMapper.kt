package br.com.daldadex.iti.creditprofile.features.templatestimulus.presentation.mapper

import br.com.daldadex.iti.creditprofile.features.stimulusfinish.domain.model.StimulusFinishViewData
import br.com.daldadex.iti.creditprofile.features.templatestimulus.remote.model.SuccessResponse
import br.com.daldadex.iti.sdk.itiktxcore.extensions.defaultString

object TemplateStimulusOnSuccessMapper {

    fun SuccessResponse.toStimulusFinishViewData(): StimulusFinishViewData {
        return StimulusFinishViewData(
            title = this.title,
            subtitle = this.subtitle,
            contentHeader = this.content?.header?: defaultString(),
            contentSubtitle = this.content?.subtitle?: defaultString(),
            contentLinkPrimary = this.content?.linkPrimary?: defaultString(),
            contentLinkSecondary = this.content?.linkSecondary?: defaultString(),
            contentFooterMessage = this.content?.footerMessage?: defaultString(),
            contentCardLevel = this.content?.card?.level?: 1,
            contentCardTitle = this.content?.card?.title?: defaultString(),
            contentCardPictureType = this.content?.card?.pictureType?: defaultString(),
            contentCardPicture = this.content?.card?.picture?: defaultString(),
            contentCardMessage = this.content?.card?.message?: defaultString(),
            contentCardFooterMessage = this.content?.card?.footerMessage?: defaultString(),
            contentButtonsTextEvery = this.content?.buttons?.last()?.text?: defaultString(),
            contentButtonsHasIconEvery = this.content?.buttons?.last()?.hasIcon?: false,
            contentButtonsActionEvery = this.content?.buttons?.last()?.action?: defaultString(),
            contentButtonsLinkEvery = this.content?.buttons?.last()?.link?: defaultString(),
            contentButtonsTagEvery = this.content?.buttons?.first()?.text?: defaultString(),
            contentContentButtonsHasIconEvery = this.content?.buttons?.first()?.hasIcon?: false,
            contentContentButtonsActionEvery = this.content?.buttons?.first()?.action?: defaultString(),
            contentContentButtonsLinkEvery = this.content?.buttons?.first()?.link?: defaultString(),
            contentButtons = this.content?.buttons?: emptyList()
        )
    }
}
