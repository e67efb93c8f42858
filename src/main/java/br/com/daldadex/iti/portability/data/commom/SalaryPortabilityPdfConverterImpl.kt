package br.com.daldadex.iti.portability.data.commom

import android.util.Base64

/** Turns the base 64 text the service sends into the PDF's bytes; null when it is not base 64. */
class SalaryPortabilityPdfConverterImpl {
    fun toBytes(base64: String): ByteArray? =
        try {
            Base64.decode(base64, Base64.DEFAULT).takeIf { it.isNotEmpty() }
        } catch (_: IllegalArgumentException) {
            null
        }
}
