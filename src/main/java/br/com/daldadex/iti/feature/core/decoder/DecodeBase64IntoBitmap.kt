package br.com.daldadex.iti.feature.core.decoder

import android.graphics.Bitmap

/** Turns an institution logo stored as base64 into a bitmap; null when there is none or it is no image. */
interface DecodeBase64IntoBitmap {
    operator fun invoke(source: String?): Bitmap?
}
