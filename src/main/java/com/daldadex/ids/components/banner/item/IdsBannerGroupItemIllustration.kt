/*
 * Models the four illustration banner variants a banner group can show. Each nested data class
 * takes the same display fields and click callback, then passes them up to the sealed base
 * together with a fixed style resource from R.style that fills the base's order property. Callers
 * pick the variant, and the variant fixes that value.
 */
package com.daldadex.ids.components.banner.item

import android.graphics.drawable.Drawable
import com.daldadex.ids.components.banner_group.R

/**
 * The private constructor means only the variants nested here can extend this class.
 */
sealed class IdsBannerGroupItemIllustration private constructor(
    override val id: String,
    override val title: String,
    override val description: String,
    override val banner: Drawable?,
    override val contentDescriptionActionArrow: String,
    override val order: Int,
    override val onClickBannerGroupItem: OnClickBannerGroupItem?
) : IdsBannerGroupItem {
    /**
     * The style resource passed as order is not a constructor parameter of this data class, so
     * equals, hashCode and copy leave it out. Two items with the same fields are equal regardless
     * of that value.
     */
    data class Primary(
        override val id: String,
        override val title: String,
        override val description: String,
        override val banner: Drawable?,
        override val contentDescriptionActionArrow: String,
        override val onClickBannerGroupItem: OnClickBannerGroupItem?
    ) : IdsBannerGroupItemIllustration(
        id, title, description, banner, contentDescriptionActionArrow,
        R.style.IdsBannerGroupItem_Icon_Primary, onClickBannerGroupItem
    )

    /**
     * Differs from Primary only in the style resource it passes as order.
     */
    data class Secondary(
        override val id: String,
        override val title: String,
        override val description: String,
        override val banner: Drawable?,
        override val contentDescriptionActionArrow: String,
        override val onClickBannerGroupItem: OnClickBannerGroupItem?
    ) : IdsBannerGroupItemIllustration(
        id, title, description, banner, contentDescriptionActionArrow,
        R.style.IdsBannerGroupItem_Icon_Secondary, onClickBannerGroupItem
    )

    /**
     * Passes the Alternative style resource as order.
     */
    data class Alternative(
        override val id: String,
        override val title: String,
        override val description: String,
        override val banner: Drawable?,
        override val contentDescriptionActionArrow: String,
        override val onClickBannerGroupItem: OnClickBannerGroupItem?
    ) : IdsBannerGroupItemIllustration(
        id, title, description, banner, contentDescriptionActionArrow,
        R.style.IdsBannerGroupItem_Icon_Alternative, onClickBannerGroupItem
    )


    /**
     * Passes the Default style resource as order.
     */
    data class Default(
        override val id: String,
        override val title: String,
        override val description: String,
        override val banner: Drawable?,
        override val contentDescriptionActionArrow: String,
        override val onClickBannerGroupItem: OnClickBannerGroupItem?
    ) : IdsBannerGroupItemIllustration(
        id, title, description, banner, contentDescriptionActionArrow,
        R.style.IdsBannerGroupItem_Icon_Default, onClickBannerGroupItem
    )
}
