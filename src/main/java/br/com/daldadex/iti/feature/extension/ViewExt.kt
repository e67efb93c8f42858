/*
 * Sets an image view's picture from a brand logo by trying sources in order: the bitmap
 * rawBase64ToBitmap returns for rawImageBase64, the logo's bitmapImage, its drawableRes, the
 * optional fallback base64 image, then a bundled placeholder. The first source that yields an
 * image wins, and the later ones are skipped.
 */
package br.com.daldadex.iti.feature.extension

import androidx.appcompat.widget.AppCompatImageView

import br.com.daldadex.iti.feature.domain.model.IBrandLogo
import br.com.daldadex.iti.openbankinguserconsent.R

internal fun AppCompatImageView.setBrandLogo(
    logo: IBrandLogo,
    fallbackImageBase64: String? = null,
) {
    val bitmapFromBase64 = rawBase64ToBitmap(logo.rawImageBase64)
    when {
        bitmapFromBase64 != null -> setImageBitmap(bitmapFromBase64)

        else -> {
            val bitmapImage = logo.bitmapImage
            if (bitmapImage != null) {
                setImageBitmap(bitmapImage)
            } else {
                // also applies the resource, and the null check records whether the logo had one.
                val appliedDrawable = logo.drawableRes?.also(::setImageResource) != null

                if (!appliedDrawable) {
                    val fallbackBitmap = fallbackImageBase64
                        ?.let(::rawBase64ToBitmap)
                        ?.also(::setImageBitmap)

                    if (fallbackBitmap == null) {
                        setImageResource(R.drawable.ic_institution_placeholder)
                    }
                }
            }
        }
    }
}
