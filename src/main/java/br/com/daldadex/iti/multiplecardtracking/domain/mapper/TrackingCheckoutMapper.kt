/*
 * Builds the checkout timeline: a list of checkout DTOs becomes a one-element mutable list whose
 * single TrackingCheckoutItem holds one Icon row per DTO, in input order. Each row takes the DTO's
 * title, icon and description, and gets a divider unless it is the last row.
 */
package br.com.daldadex.iti.multiplecardtracking.domain.mapper

import br.com.daldadex.iti.multiplecard.data.dto.TrackingCheckoutItemDTO
import br.com.daldadex.iti.multiplecard.domain.entity.tracking.TrackingCheckoutItem
import com.daldadex.ids.components.model.Icon

internal fun List<TrackingCheckoutItemDTO>.toTrackingCheckoutItems() = mutableListOf(
    this.buildCheckoutItem()
)

private fun List<TrackingCheckoutItemDTO>.buildCheckoutItem() = TrackingCheckoutItem(
    idsSimpleListData = map { it.toIcon(it != this.last()) }
)

private fun TrackingCheckoutItemDTO.toIcon(isMidStep: Boolean) = Icon(
    label = title,
    icon = icon,
    subText = description,
    dividerVisible = isMidStep
)
