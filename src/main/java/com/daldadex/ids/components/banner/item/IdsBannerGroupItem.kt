package com.daldadex.ids.components.banner.item

import android.graphics.drawable.Drawable
import android.view.View

/** What a tap on a banner of the group runs. */
fun interface OnClickBannerGroupItem {
    operator fun invoke(view: View)
}

/**
 * One banner of the IDS banner group: its texts, its picture ([banner]) and the style it is drawn
 * with ([order], a style resource).
 */
interface IdsBannerGroupItem {
    val id: String
    val title: String
    val description: String
    val banner: Drawable?
    val contentDescriptionActionArrow: String
    val order: Int
    val onClickBannerGroupItem: OnClickBannerGroupItem?
}

/** Illustrations are drawn whole; images fill the banner's background. */
fun IdsBannerGroupItem.isIllustration(): Boolean = this is IdsBannerGroupItemIllustration
