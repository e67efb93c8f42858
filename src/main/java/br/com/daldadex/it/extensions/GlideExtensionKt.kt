/*
 * Adds a chainable Glide option that crops images to fill the view and rounds their corners.
 */
package br.com.daldadex.it.extensions

import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.BaseRequestOptions
import com.bumptech.glide.request.RequestOptions

/**
 * CenterCrop runs first, so the rounding applies to the cropped bitmap.
 */
fun <T : BaseRequestOptions<T>> BaseRequestOptions<T>.applyRoundedCenterCrop(
    cornerRadius: Int
): T = apply(
    RequestOptions()
        .transform(CenterCrop(), RoundedCorners(cornerRadius))
)
