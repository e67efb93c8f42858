/*
 * Defines the image kind of banner group item as a sealed class with a private constructor, so
 * Image, declared inside it, is its only subclass. Image takes every field except order and passes
 * a fixed style resource to the parent as order. isIllustration tests for the illustration type,
 * so it returns false for these items.
 */
package com.daldadex.ids.components.banner.item

import android.graphics.drawable.Drawable
import com.daldadex.ids.components.banner_group.R

/** A banner whose picture is an image filling its background. */
sealed class IdsBannerGroupItemImage private constructor(
    override val id: String,
    override val title: String,
    override val description: String,
    override val banner: Drawable?,
    override val contentDescriptionActionArrow: String,
    override val order: Int,
    override val onClickBannerGroupItem: OnClickBannerGroupItem?
) : IdsBannerGroupItem {

    /**
     * As a data class, equality also compares the banner drawable and click handler through their
     * own equals.
     */
    data class Image(
        override val id: String,
        override val title: String,
        override val description: String,
        override val banner: Drawable?,
        override val contentDescriptionActionArrow: String,
        override val onClickBannerGroupItem: OnClickBannerGroupItem?
    ) : IdsBannerGroupItemImage(
        id, title, description, banner, contentDescriptionActionArrow,
        R.style.IdsBannerGroupItem_Icon_Default, onClickBannerGroupItem
    )
}
