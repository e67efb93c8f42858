/*
 * Declares writing a captured Image as a bitmap file at a given path under SdkSettings, failing
 * with IOException.
 */
package br.com.daldadex.sdk.android.imagecapture.utils

import br.com.daldadex.sdk.android.imagecapture.SdkSettings

import com.cyvaren.kmc.ken.engines.data.Image

import java.io.IOException

interface BmpConverter {
    @Throws(IOException::class)
    fun saveBitmap(image: Image, pathFilename: String, settings: SdkSettings)
}
