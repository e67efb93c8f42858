/*
 * Declares saving a captured Image to PDF under SdkSettings, returning a String, and a clear
 * operation.
 */
package br.com.daldadex.sdk.android.imagecapture.utils

import br.com.daldadex.sdk.android.imagecapture.SdkSettings

import com.cyvaren.kmc.ken.engines.data.Image

interface PdfConverter {
    fun saveCapturedToPDF(image: Image, settings: SdkSettings): String
    fun clear()
}
