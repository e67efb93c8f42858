package br.com.daldadex.iti.feature.domain.model

import android.graphics.Bitmap
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** A brand's logo as a screen hands it on. */
@Parcelize
data class LogoData(
    override var drawableRes: Int? = null,
    override var bitmapImage: Bitmap? = null,
    override var rawImageBase64: String? = null,
    override val brand: String = ""
) : IBrandLogo, Parcelable
