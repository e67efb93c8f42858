/*
 * Contract for producing one banner group item on demand.
 */
package com.daldadex.iti.ds.serverdriven.contracts.widgets.banners.bannergroup

import com.daldadex.ids.components.banner.item.IdsBannerGroupItem

interface ICreateBannerByStyle {
    fun createBanner(): IdsBannerGroupItem
}
