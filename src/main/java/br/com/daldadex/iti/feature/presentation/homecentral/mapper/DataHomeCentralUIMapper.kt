/*
 * Converts the home-central domain DTO tree into presentation UI models, and error business
 * objects into ErrorUI. toUI starts at the root and hands off to mapHeader, mapBody and mapFooter.
 * mapBody sends both center and bottom through mapAlign, which maps its content list item by item
 * via mapContent. mapError likewise converts each optional button through mapButtonAction. Every
 * function only copies or renames fields, with no shared state and no required call order.
 */
package br.com.daldadex.iti.feature.presentation.homecentral.mapper

import br.com.daldadex.iti.feature.data.remote.model.error.OpenBankingHubButtonActionError
import br.com.daldadex.iti.feature.data.remote.model.error.OpenBankingHubCustomErrorBO
import br.com.daldadex.iti.feature.domain.dto.homecentral.AlignDTO
import br.com.daldadex.iti.feature.domain.dto.homecentral.BodyDTO
import br.com.daldadex.iti.feature.domain.dto.homecentral.ContentHomeCentralDTO
import br.com.daldadex.iti.feature.domain.dto.homecentral.DataHomeCentralDTO
import br.com.daldadex.iti.feature.domain.dto.homecentral.FooterDTO
import br.com.daldadex.iti.feature.domain.dto.homecentral.HeaderDTO
import br.com.daldadex.iti.feature.presentation.error.model.ButtonActionErrorUI
import br.com.daldadex.iti.feature.presentation.error.model.ErrorUI
import br.com.daldadex.iti.feature.presentation.homecentral.model.AlignUI
import br.com.daldadex.iti.feature.presentation.homecentral.model.BodyUI
import br.com.daldadex.iti.feature.presentation.homecentral.model.ContentHomeCentralUI
import br.com.daldadex.iti.feature.presentation.homecentral.model.DataHomeCentralUI
import br.com.daldadex.iti.feature.presentation.homecentral.model.FooterUI
import br.com.daldadex.iti.feature.presentation.homecentral.model.HeaderUI

internal fun DataHomeCentralDTO.toUI() = DataHomeCentralUI(
    header= this.header.mapHeader(),
    body = this.body.mapBody(),
    footer = this.footer.mapFooter()
)

/**
 * Flattens the nested helper object into top-level header fields, so the UI header holds its icon,
 * description, value and type directly.
 */
internal fun HeaderDTO.mapHeader() = HeaderUI(
    title = this.title,
    icon = this.helper.icon,
    iconActive = this.helper.iconActive,
    iconDescription = this.helper.iconDescription,
    value = this.helper.value,
    type = this.helper.type
)

/**
 * The footer keeps the helper's type and value.
 */
internal fun FooterDTO.mapFooter() = FooterUI(
    title = this.title,
    value = this.helper.value,
    type = this.helper.type
)

/**
 * Behavior is copied unchanged; only the contents list is converted.
 */
internal fun AlignDTO.mapAlign() = AlignUI(
    behavior = this.behavior,
    contents = this.contents.mapContentList()
)

internal fun BodyDTO.mapBody() = BodyUI(
    center = this.center.mapAlign(),
    bottom = this.bottom.mapAlign()
)

/**
 * Keeps order and size, so three DTOs yield three UI items and an empty list yields an empty one;
 * toMutableList returns a mutable copy.
 */
internal fun List<ContentHomeCentralDTO>.mapContentList() = this
        .map { it.mapContent() }
        .toMutableList()

internal fun ContentHomeCentralDTO.mapContent() = ContentHomeCentralUI(
    icon = this.icon,
    title = this.title,
    description = this.description,
    type = this.type,
    value = this.value,
    deeplink = this.deeplink
)

/**
 * A null button or close action stays null rather than getting
 * a default.
 */
internal fun OpenBankingHubCustomErrorBO.mapError() = ErrorUI(
    illustrationRes = this.image.resource,
    titleRes = this.titleRes,
    descriptionRes = this.descriptionRes,
    primaryAction = this.primaryButton?.mapButtonAction(),
    secondaryAction = this.secondaryButton?.mapButtonAction(),
    closeAction = this.closeAction?.mapButtonAction(),
    analyticsPageName = this.analyticsPageName
)

/**
 * Renames buttonTitleRes to labelRes and buttonAction to actionType; the other fields are copied
 * as is.
 */
internal fun OpenBankingHubButtonActionError.mapButtonAction() = ButtonActionErrorUI(
    buttonType = this.buttonType,
    labelRes = this.buttonTitleRes,
    actionType = this.buttonAction,
    buttonAnalytics = this.buttonAnalytics
)
