/*
 * Function object passing a nullable drawable, unchanged, to the medium banner's spot image.
 */
package com.daldadex.iti.ds.serverdriven.contracts.widgets.banners.mediumbanner

import android.graphics.drawable.Drawable

import com.daldadex.ids.components.IdsMediumBanner

internal class MediumBannerImageSetter(
    private val originView: IdsMediumBanner
) : (Drawable?) -> Unit {
    override fun invoke(drawable: Drawable?) {
        originView.setSpotImage(drawable)
    }
}
