/*
 * Turns a server-driven banner group's style and content into a design-system banner item. Builder
 * collects the required style and content plus an optional drawable and click handler. build()
 * constructs this class and immediately calls createBanner(), which picks one of five factories by
 * style; each factory copies the same content fields and wraps the click handler.
 */
package com.daldadex.iti.ds.serverdriven.contracts.widgets.banners.bannergroup

import android.graphics.drawable.Drawable

import com.daldadex.ids.components.banner.item.IdsBannerGroupItem
import com.daldadex.ids.components.banner.item.IdsBannerGroupItemIllustration
import com.daldadex.ids.components.banner.item.IdsBannerGroupItemImage
import com.daldadex.ids.components.banner.item.OnClickBannerGroupItem

/**
 * Instances can only be made by Builder, and they are used only for the single createBanner() call
 * in build().
 */
class CreateBannerByStyle private constructor(
    private val style: IDSBannerGroupWidget.Style,
    private val content: IDSBannerGroupWidget.Content,
    private val bannerValue: Drawable?,
    private val onClickBanner: OnClickBanner?
) : ICreateBannerByStyle {



    /**
     * Because this when is an expression, it must cover every Style constant, so adding a constant
     * fails compilation until a branch is added here.
     */
    override fun createBanner(): IdsBannerGroupItem = when (style) {
        IDSBannerGroupWidget.Style.DEFAULT -> createBannerGroupItemDefault()
        IDSBannerGroupWidget.Style.PRIMARY -> createBannerGroupItemPrimary()
        IDSBannerGroupWidget.Style.SECONDARY -> createBannerGroupItemSecondary()
        IDSBannerGroupWidget.Style.ALTERNATIVE -> createBannerGroupItemAlternative()
        IDSBannerGroupWidget.Style.IMAGE -> createBannerGroupItemImage()
    }


    private fun createBannerGroupItemDefault() =
        with(content) {
            // The four illustration factories differ only in the variant class they build; id,
            // title, description and contentDescriptionArrow are read from content through with().
            IdsBannerGroupItemIllustration.Default(
                id = id,
                title = title,
                description = description,
                banner = bannerValue,
                contentDescriptionActionArrow = contentDescriptionArrow,
                onClickBannerGroupItem = OnClickBannerGroupItem {
                    // The ?. call makes the click do nothing when no handler was set, yet every
                    // item still gets a listener.
                    onClickBanner?.invoke()
                },
            )
        }

    private fun createBannerGroupItemPrimary() =
        with(content) {
            IdsBannerGroupItemIllustration.Primary(
                id = id,
                title = title,
                description = description,
                banner = bannerValue,
                contentDescriptionActionArrow = contentDescriptionArrow,
                onClickBannerGroupItem = OnClickBannerGroupItem {
                    onClickBanner?.invoke()
                },
            )
        }

    private fun createBannerGroupItemSecondary() =
        with(content) {
            IdsBannerGroupItemIllustration.Secondary(
                id = id,
                title = title,
                description = description,
                banner = bannerValue,
                contentDescriptionActionArrow = contentDescriptionArrow,
                onClickBannerGroupItem = OnClickBannerGroupItem {
                    onClickBanner?.invoke()
                },
            )
        }

    private fun createBannerGroupItemAlternative() =
        with(content) {
            IdsBannerGroupItemIllustration.Alternative(
                id = id,
                title = title,
                description = description,
                banner = bannerValue,
                contentDescriptionActionArrow = contentDescriptionArrow,
                onClickBannerGroupItem = OnClickBannerGroupItem {
                    onClickBanner?.invoke()
                },
            )
        }


    private fun createBannerGroupItemImage() =
        with(content) {
            // It uses the same field mapping as the illustration factories, but builds the image
            // item type.
            IdsBannerGroupItemImage.Image(
                id = id,
                title = title,
                description = description,
                banner = bannerValue,
                contentDescriptionActionArrow = contentDescriptionArrow,
                onClickBannerGroupItem = OnClickBannerGroupItem {
                    onClickBanner?.invoke()
                },
            )
        }


    /**
     * Style and content are required; the drawable and click handler stay null unless set. build()
     * returns the IdsBannerGroupItem, not a CreateBannerByStyle.
     */
    class Builder(
         val style: IDSBannerGroupWidget.Style,
         val content: IDSBannerGroupWidget.Content
    ) {

        private var bannerValue: Drawable? = null
        private var onClickBanner: OnClickBanner? = null

        /**
         * Returns this builder for chaining; a repeated call overwrites the earlier value, and
         * null clears it.
         */
        fun withBanner(bannerValue: Drawable?) = apply {
            this.bannerValue = bannerValue
        }

        fun withClick(onClickBanner: OnClickBanner?) = apply {
            this.onClickBanner = onClickBanner
        }

        /**
         * Each call builds a fresh item from the current values, so later with* calls affect only
         * later builds.
         */
        fun build() = CreateBannerByStyle(
            style,
            content,
            bannerValue = bannerValue,
            onClickBanner = onClickBanner
        ).createBanner()

        override fun toString() =
            "Builder(style=$style, content=$content, bannerValue=$bannerValue, onClickBanner=$onClickBanner)"

    }

}
