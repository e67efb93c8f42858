/*
 * Maps the error codes a Pix QR code read can fail with to the camera screen state that shows each
 * one. fromCode finds the constant whose code equals a given string, and getCameraScreen turns
 * that constant into a CameraScreenState carrying the position of the read.
 */
package com.daldadex.iti.features.payment.infractruture.extensions.qrcode

import com.daldadex.iti.common.domain.qrcode.entity.CameraScreenState
import com.daldadex.iti.common.domain.qrcode.entity.CameraScreenState.InvalidQrCodeState
import com.daldadex.iti.common.domain.qrcode.entity.CameraScreenState.QrCodeNotFromPix
import com.daldadex.iti.common.domain.qrcode.entity.CameraScreenState.QrCodePixExpired
import com.daldadex.iti.common.domain.qrcode.entity.CameraScreenState.QrCodePixInvalid
import com.daldadex.iti.common.domain.qrcode.entity.CameraScreenState.QrCodePixItauDecodeFailed
import com.daldadex.iti.common.domain.qrcode.entity.CameraScreenState.QrCodePixKeyNotFound
import com.daldadex.iti.common.domain.qrcode.entity.CameraScreenState.QrCodePixOverdue
import com.daldadex.iti.common.domain.qrcode.entity.CameraScreenState.QrCodePixOwner

/** The backend error codes of a Pix QR code read, each with the camera screen it shows. */
enum class QrCodeErrorType(private val errorCode: String) {
    /**
     * WPOS001 is the one code that maps to the general InvalidQrCodeState; each of APIX2001 to
     * APIX2007 has its own Pix state.
     */
    WHITELIST_NEW_QRCODE_POS("WPOS001"),
    PIX_ITAU_DECODED_ERROR("APIX2001"),
    PIX_KEY_NOT_FOUND("APIX2002"),
    PIX_INVALID("APIX2003"),
    PIX_QRCODE_EXPIRED("APIX2004"),
    PIX_QRCODE_OWNER("APIX2005"),
    QRCODE_NOT_FROM_PIX("APIX2006"),
    QRCODE_PIX_OVERDUE("APIX2007");

    /**
     * Every branch passes qrCodeReadPosition through unchanged, e.g. PIX_INVALID with position 3
     * gives QrCodePixInvalid(3).
     */
    fun getCameraScreen(qrCodeReadPosition: Int): CameraScreenState = when (this) {
        WHITELIST_NEW_QRCODE_POS -> InvalidQrCodeState(qrCodeReadPosition)
        PIX_ITAU_DECODED_ERROR -> QrCodePixItauDecodeFailed(qrCodeReadPosition)
        PIX_KEY_NOT_FOUND -> QrCodePixKeyNotFound(qrCodeReadPosition)
        PIX_INVALID -> QrCodePixInvalid(qrCodeReadPosition)
        PIX_QRCODE_EXPIRED -> QrCodePixExpired(qrCodeReadPosition)
        PIX_QRCODE_OWNER -> QrCodePixOwner(qrCodeReadPosition)
        QRCODE_NOT_FROM_PIX -> QrCodeNotFromPix(qrCodeReadPosition)
        QRCODE_PIX_OVERDUE -> QrCodePixOverdue(qrCodeReadPosition)
    }

    /**
     * fromCode compares codes exactly and case-sensitively, so "apix2003" finds no constant and
     * returns null, as does a null code.
     */
    companion object {
        /** The type of [code]; null for a code that has no screen of its own. */
        fun fromCode(code: String?): QrCodeErrorType? = values().firstOrNull { it.errorCode == code }
    }
}
