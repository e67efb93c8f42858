/*
 * Classifies clipboard text as a Pix key, a QR code payload or unknown content: parse trims the
 * input, runs the QR check and then key-type detection, and passes a detected key through
 * normalizeValue before wrapping it in PixKey.
 */
package br.com.daldadex.iti.paymentclipboard.presentation.utils.clipboard

import br.com.daldadex.iti.paymentclipboard.presentation.utils.PixKeyType
import br.com.daldadex.iti.paymentclipboard.presentation.utils.extensions.cleanedValue
import br.com.daldadex.iti.paymentclipboard.presentation.utils.extensions.detectPixKeyType
import br.com.daldadex.iti.paymentclipboard.presentation.utils.extensions.isQrCodePayload

class ClipContentHandlerImpl : ClipContentHandler {
    override fun parse(content: String): ClipboardContent {
        // The fallback keeps the original, untrimmed text.
        var returnContent: ClipboardContent = UnknownContent(content)
        val rawContent = content.trim()
        if (rawContent.isQrCodePayload()) {
            returnContent = QRCodePix(rawContent)
        }
        // This runs after the QR test, so when both checks match, the PixKey result replaces the
        // QRCodePix one.
        rawContent.detectPixKeyType()?.run {
            returnContent = PixKey(
                type = this,
                value = normalizeValue(rawContent, this)
            )
        }
        return returnContent
    }

    /**
     * EMAIL, PHONE and EVP values go through cleanedValue and fall back to raw when it returns
     * null; CPF and CNPJ skip that step.
     */
    private fun normalizeValue(raw: String, type: PixKeyType): String {
        return when (type) {
            PixKeyType.EMAIL -> raw.cleanedValue()?.let { Regex("").replace(it, "") } ?: raw
            PixKeyType.PHONE -> raw.cleanedValue()?.let { Regex("").replace(it, "") } ?: raw
            PixKeyType.EVP -> raw.cleanedValue()?.let { Regex("").replace(it, "") } ?: raw
            PixKeyType.CPF -> raw.replace(Regex(""), "")
            PixKeyType.CNPJ -> raw.replace(Regex(""), "")
        }
    }

    companion object
}
