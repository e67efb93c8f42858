/*
 * Converts a TemplateStimulusResponse into the TemplateStimulusViewData used by the presentation
 * layer, walking the response tree from the top down. The initialize branch and the success branch
 * are mapped separately, and each nested response type has its own private helper. Several
 * optional text fields fall back to emptyString(), so the view models receive non-null values
 * there. A missing initial screen or missing success screen content becomes a null view model
 * instead. The object holds no state, so every call is independent.
 */
package br.com.daldadex.iti.creditprofile.features.templatestimulus.presentation.mapper

import br.com.daldadex.iti.creditprofile.features.templatestimulus.presentation.model.ButtonListViewData
import br.com.daldadex.iti.creditprofile.features.templatestimulus.presentation.model.ButtonsViewData
import br.com.daldadex.iti.creditprofile.features.templatestimulus.presentation.model.CardInfoViewData
import br.com.daldadex.iti.creditprofile.features.templatestimulus.presentation.model.DescriptionViewData
import br.com.daldadex.iti.creditprofile.features.templatestimulus.presentation.model.ExitActionSheetViewData
import br.com.daldadex.iti.creditprofile.features.templatestimulus.presentation.model.InitialScreenViewData
import br.com.daldadex.iti.creditprofile.features.templatestimulus.presentation.model.InitializeViewData
import br.com.daldadex.iti.creditprofile.features.templatestimulus.presentation.model.ScreenContentViewData
import br.com.daldadex.iti.creditprofile.features.templatestimulus.presentation.model.SectionItemViewData
import br.com.daldadex.iti.creditprofile.features.templatestimulus.presentation.model.SectionsViewData
import br.com.daldadex.iti.creditprofile.features.templatestimulus.presentation.model.SuccessViewData
import br.com.daldadex.iti.creditprofile.features.templatestimulus.presentation.model.TemplateStimulusViewData
import br.com.daldadex.iti.creditprofile.features.templatestimulus.remote.model.ButtonListResponse
import br.com.daldadex.iti.creditprofile.features.templatestimulus.remote.model.ButtonResponse
import br.com.daldadex.iti.creditprofile.features.templatestimulus.remote.model.CardInfoResponse
import br.com.daldadex.iti.creditprofile.features.templatestimulus.remote.model.DescriptionResponse
import br.com.daldadex.iti.creditprofile.features.templatestimulus.remote.model.ExitActionSheetResponse
import br.com.daldadex.iti.creditprofile.features.templatestimulus.remote.model.InitialScreenResponse
import br.com.daldadex.iti.creditprofile.features.templatestimulus.remote.model.InitializeResponse
import br.com.daldadex.iti.creditprofile.features.templatestimulus.remote.model.ItemResponse
import br.com.daldadex.iti.creditprofile.features.templatestimulus.remote.model.ScreenContentResponse
import br.com.daldadex.iti.creditprofile.features.templatestimulus.remote.model.SuccessResponse
import br.com.daldadex.iti.creditprofile.features.templatestimulus.remote.model.TemplateSectionsResponse
import br.com.daldadex.iti.creditprofile.features.templatestimulus.remote.model.TemplateStimulusResponse
import br.com.daldadex.iti.sdk.itiktxcore.extensions.emptyString

object TemplateStimulusMapper {
    /**
     * This is the only public function; the result always has an InitializeViewData, while its
     * success part may be null.
     */
    fun mapToViewData(response: TemplateStimulusResponse): TemplateStimulusViewData =
        TemplateStimulusViewData(mapInitialize(response.initialize), mapSuccess(response.success))

    /**
     * Returns null when screenContent is absent, which drops link and actionType as well;
     * otherwise it builds SuccessViewData with actionType defaulting to emptyString(). Example: a
     * success block with a link but no screenContent maps to null.
     */
    private fun mapSuccess(response: SuccessResponse): SuccessViewData? =
        response.screenContent?.let { mapScreenContent(it) }?.let { screenContent ->
            SuccessViewData(
                link = response.link,
                actionType = response.actionType ?: emptyString(),
                screenContent = screenContent
            )
        }

    /**
     * The link falls back to emptyString() while actionType is copied as it is; initialScreen may
     * still end up null.
     */
    private fun mapInitialize(response: InitializeResponse): InitializeViewData =
        InitializeViewData(
            actionType = response.actionType,
            link = response.link ?: emptyString(),
            initialScreen = mapInitialScreen(response.initialScreen)
        )

    /**
     * A missing initial screen yields null rather than a placeholder, and its description,
     * sections and buttons are mapped only when it exists.
     */
    private fun mapInitialScreen(response: InitialScreenResponse?): InitialScreenViewData? =
        response?.let {
            InitialScreenViewData(
                headerIcon = it.headerIcon,
                title = it.title,
                description = mapDescription(it.description),
                screenTag = it.screenTag,
                sections = mapSections(it.sections),
                buttons = mapButtons(it.buttons),
            )
        }

    /**
     * The texts and spaceBetween values are copied without change.
     */
    private fun mapDescription(response: DescriptionResponse): DescriptionViewData =
        DescriptionViewData(
            texts = response.texts,
            spaceBetween = response.spaceBetween
        )

    /**
     * Keeps the order and count of sections; only footerMessage gets a fallback, while title and
     * spaceBetween pass through.
     */
    private fun mapSections(response: List<TemplateSectionsResponse>): List<SectionsViewData> =
        response.map { section ->
            SectionsViewData(
                title = section.title,
                spaceBetween = section.spaceBetween,
                sectionsItems = mapSectionItems(section.items),
                footerMessage = section.footerMessage ?: emptyString()
            )
        }

    /**
     * Builds one SectionItemViewData per item, in the same order, copying icon and content.
     */
    private fun mapSectionItems(response: List<ItemResponse>): List<SectionItemViewData> =
        response.map { item ->
            SectionItemViewData(
                icon = item.icon,
                content = item.content
            )
        }

    /**
     * Always builds an ExitActionSheetViewData, even when the response has no exit sheet.
     */
    private fun mapButtons(response: ButtonResponse): ButtonsViewData =
        ButtonsViewData(
            action = response.action,
            hasIcon = response.hasIcon,
            text = response.text,
            link = response.link,
            exitActionSheet = mapExitActionSheet(response.exitActionSheet)
        )

    /**
     * A null sheet or null fields become emptyString(), so a button without a sheet still gets one
     * whose title and message both come from emptyString().
     */
    private fun mapExitActionSheet(response: ExitActionSheetResponse?): ExitActionSheetViewData =
        ExitActionSheetViewData(
            title = response?.title ?: emptyString(),
            message = response?.message ?: emptyString()
        )

    /**
     * Copies the plain fields and maps cardInfo and buttonsList through their helpers; cardInfo is
     * required here, unlike the optional screenContent one level up.
     */
    private fun mapScreenContent(response: ScreenContentResponse): ScreenContentViewData =
        ScreenContentViewData(
            title = response.title,
            containerType = response.containerType,
            screenTag = response.screenTag,
            description = response.description,
            sectionTag = response.sectionTag,
            cardInfo = mapCardInfo(response.cardInfo),
            buttonsList = mapButtonList(response.buttonsList)
        )

    /**
     * The message and footerMessage fields fall back to emptyString(); level, title, pictureType
     * and picture are copied unchanged.
     */
    private fun mapCardInfo(response: CardInfoResponse): CardInfoViewData =
        CardInfoViewData(
            level = response.level,
            title = response.title,
            pictureType = response.pictureType,
            message = response.message ?: emptyString(),
            footerMessage = response.footerMessage ?: emptyString(),
            picture = response.picture,
        )

    /**
     * Keeps the button order; only text gets a fallback, so a button with null text maps to one
     * whose text comes from emptyString().
     */
    private fun mapButtonList(response: List<ButtonListResponse>): List<ButtonListViewData> =
        response.map { button ->
            ButtonListViewData(
                tag = button.tag,
                hasIcon = button.hasIcon,
                link = button.link,
                action = button.action,
                text = button.text ?: emptyString()
            )
        }
}
