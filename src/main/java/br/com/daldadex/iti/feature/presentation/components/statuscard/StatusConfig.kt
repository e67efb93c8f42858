/*
 * Pairs a status card's title and StatusCard value with the IBrandLogo image fields, which start
 * as null and can be reassigned after construction.
 */
package br.com.daldadex.iti.feature.presentation.components.statuscard

import android.graphics.Bitmap
import br.com.daldadex.iti.feature.domain.model.IBrandLogo

data class StatusConfig(
    val title: String,
    val status: StatusCard,
    override var bitmapImage: Bitmap? = null,
    override var rawImageBase64: String? = null,
    override var drawableRes: Int? = null,
    override val brand: String = ""
) : IBrandLogo
