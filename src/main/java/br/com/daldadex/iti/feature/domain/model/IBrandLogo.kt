package br.com.daldadex.iti.feature.domain.model

import android.graphics.Bitmap

/** A brand's logo in the forms a logo view tries in turn: base64 text, bitmap, drawable resource. */
interface IBrandLogo {
    var bitmapImage: Bitmap?
    var rawImageBase64: String?
    var drawableRes: Int?
    val brand: String
}
