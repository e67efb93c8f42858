/*
 * Converts the banners answer into view data: the list is ordered by priority before each banner
 * is mapped. Private extension functions turn each banner's image, texts, first button and
 * background colour into their view types. Only map is public, and it keeps the answer's status as
 * it is.
 */
package com.daldadex.iti.features.creditcard.presentation.model.dynamicviews.mapper

import android.graphics.Color
import com.daldadex.iti.features.creditcard.data.model.dynamicviews.BannerResponse
import com.daldadex.iti.features.creditcard.data.model.dynamicviews.BannersResponse
import com.daldadex.iti.features.creditcard.data.model.dynamicviews.TextDescriptionResponse
import com.daldadex.iti.features.creditcard.presentation.model.dynamicviews.BannerViewData
import com.daldadex.iti.features.creditcard.presentation.model.dynamicviews.BannersViewData
import com.daldadex.iti.features.creditcard.presentation.model.dynamicviews.ButtonViewData
import com.daldadex.iti.features.creditcard.presentation.model.dynamicviews.ImageViewData
import com.daldadex.iti.features.creditcard.presentation.model.dynamicviews.TextDescriptionViewData

/**
 * The home's banners as the screen shows them, by priority (lowest first). A banner shows its first
 * button only; a background colour that does not parse is white.
 */
object BannerMapper {

    /**
     * sortedBy is stable, so banners with equal priority keep the answer's order; an empty list
     * gives an empty list.
     */
    fun map(response: BannersResponse): BannersViewData = BannersViewData(
        status = response.status,
        banners = response.banners.sortedBy { it.priority }.map { it.toViewData() }
    )

    /**
     * parseColor throws for a null, empty or malformed string such as "blue-ish", and runCatching
     * turns any such failure into white, while "#FF0000" parses to red.
     */
    private fun BannerResponse.toViewData() = BannerViewData(
        id = id,
        statusEnabled = status,
        image = image?.let { ImageViewData(it.link, it.altImage) },
        contentTitle = contentTitle?.map { it.toViewData() },
        description = description.map { it.toViewData() },
        button = buttons.firstOrNull()?.let {
            // The button takes the banner's own screen name and style 0.
            ButtonViewData(type = it.type, text = it.text, tag = it.tag, action = it.action, screenName = screenName, style = 0)
        },
        screenName = screenName,
        backgroundColor = runCatching { Color.parseColor(backgroundColor) }.getOrDefault(Color.WHITE)
    )

    /**
     * Copies the text and its type as they are.
     */
    private fun TextDescriptionResponse.toViewData() = TextDescriptionViewData(text, type)
}
