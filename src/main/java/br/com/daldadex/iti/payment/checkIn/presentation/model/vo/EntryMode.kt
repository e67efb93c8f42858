/*
 * Names four entry modes, two DIGI_PIX variants and two QRCODE_PIX variants.
 */
package br.com.daldadex.iti.payment.checkIn.presentation.model.vo

enum class EntryMode {
    DIGI_PIX_PARTICIPANT,
    DIGI_PIX_KEY,
    QRCODE_PIX_D,
    QRCODE_PIX_E
}
