/*
 * Maps error codes to error kinds, and each kind to the camera screen state that displays it. A
 * caller resolves a code with findByErrorCode, then calls getCameraScreen on the result with the
 * position that the state should carry. Each state is built from that position alone, except
 * PaymentOnMachineDown, which also takes one of the buyer names declared in the companion.
 */
package br.com.daldadex.iti.pix.core.domain.entity

import br.com.daldadex.iti.pix.core.domain.entity.CameraScreenState.InvalidNewQrCodeState
import br.com.daldadex.iti.pix.core.domain.entity.CameraScreenState.InvalidQrCodeState
import br.com.daldadex.iti.pix.core.domain.entity.CameraScreenState.PaymentOnMachineDown
import br.com.daldadex.iti.pix.core.domain.entity.CameraScreenState.PosRedeNotRegistered
import br.com.daldadex.iti.pix.core.domain.entity.CameraScreenState.QrCodeNotFromPix
import br.com.daldadex.iti.pix.core.domain.entity.CameraScreenState.QrCodePixExpired
import br.com.daldadex.iti.pix.core.domain.entity.CameraScreenState.QrCodePixInvalid
import br.com.daldadex.iti.pix.core.domain.entity.CameraScreenState.QrCodePixItauDecodeFailed
import br.com.daldadex.iti.pix.core.domain.entity.CameraScreenState.QrCodePixKeyNotFound
import br.com.daldadex.iti.pix.core.domain.entity.CameraScreenState.QrCodePixOverdue
import br.com.daldadex.iti.pix.core.domain.entity.CameraScreenState.QrCodePixOwner
import br.com.daldadex.iti.pix.core.domain.entity.CameraScreenState.QrCodePosAsynchronous
import br.com.daldadex.iti.pix.core.domain.entity.CameraScreenState.TimeoutErrorState
import br.com.daldadex.iti.pix.core.domain.entity.CameraScreenState.TransactionDebitNotPossible

enum class QrCodeErrorType(private val errorCode: String) {
    FEATURE_TOGGLE_CIELO_DISABLE(""),
    FEATURE_TOGGLE_GETNET_DISABLE(""),
    FEATURE_TOGGLE_REDE_DISABLE(""),
    TRANSACTION_DEBIT_NOT_POSSIBLE(""),
    QRCODE_POS_NOT_REGISTERED(""),
    WHITELIST_NEW_QRCODE_POS("WPOS001"),
    QRCODE_POS_ASYNCHRONOUS(""),
    FEATURE_TOGGLE_POS_DISABLE(""),
    PIX_ITAU_DECODED_ERROR("APIX2001"),
    PIX_KEY_NOT_FOUND("APIX2002"),
    PIX_INVALID("APIX2003"),
    PIX_QRCODE_EXPIRED("APIX2004"),
    PIX_QRCODE_OWNER("APIX2005"),
    QRCODE_NOT_FROM_PIX("APIX2006"),
    QRCODE_PIX_OVERDUE("APIX2007"),
    QRCODE_AUTOMATION_TIMEOUT("");

    companion object {
        /**
         * Scans entries in declaration order and returns the first whose code equals the argument,
         * or null when none matches. A null argument never equals a String code, so it always
         * returns null. For example, "APIX2004" yields PIX_QRCODE_EXPIRED.
         */
        fun findByErrorCode(errorCode: String?): QrCodeErrorType? {
            return values().firstOrNull { it.errorCode == errorCode }
        }

        /**
         * Buyer names passed to PaymentOnMachineDown by the feature toggle branches below.
         */
        const val BUYER_CIELO = "Cielo"
        const val BUYER_GETNET = "Getnet"
        const val BUYER_REDE = "Rede"
    }

    /**
     * The when is an expression that covers every entry without an else branch, so adding an entry
     * without a matching branch stops compilation. For example,
     * PIX_QRCODE_EXPIRED.getCameraScreen(3) returns QrCodePixExpired(3), because every branch
     * passes qrcodePosition through unchanged.
     */
    fun getCameraScreen(qrcodePosition: Int): CameraScreenState {
        return when (this) {
            FEATURE_TOGGLE_POS_DISABLE -> InvalidNewQrCodeState(qrcodePosition)
            QRCODE_POS_NOT_REGISTERED -> PosRedeNotRegistered(qrcodePosition)
            WHITELIST_NEW_QRCODE_POS -> InvalidQrCodeState(qrcodePosition)
            TRANSACTION_DEBIT_NOT_POSSIBLE -> TransactionDebitNotPossible(qrcodePosition)
            // The Cielo, Getnet and Rede toggles share PaymentOnMachineDown and differ only in the
            // buyer name.
            FEATURE_TOGGLE_CIELO_DISABLE -> PaymentOnMachineDown(
                qrcodePosition,
                BUYER_CIELO
            )
            FEATURE_TOGGLE_GETNET_DISABLE -> PaymentOnMachineDown(
                qrcodePosition,
                BUYER_GETNET
            )
            FEATURE_TOGGLE_REDE_DISABLE -> PaymentOnMachineDown(
                qrcodePosition,
                BUYER_REDE
            )
            QRCODE_POS_ASYNCHRONOUS -> QrCodePosAsynchronous(qrcodePosition)
            PIX_ITAU_DECODED_ERROR -> QrCodePixItauDecodeFailed(qrcodePosition)
            PIX_KEY_NOT_FOUND -> QrCodePixKeyNotFound(qrcodePosition)
            PIX_INVALID -> QrCodePixInvalid(qrcodePosition)
            PIX_QRCODE_EXPIRED -> QrCodePixExpired(qrcodePosition)
            PIX_QRCODE_OWNER -> QrCodePixOwner(qrcodePosition)
            QRCODE_NOT_FROM_PIX -> QrCodeNotFromPix(qrcodePosition)
            QRCODE_AUTOMATION_TIMEOUT -> TimeoutErrorState(qrcodePosition)
            QRCODE_PIX_OVERDUE -> QrCodePixOverdue(qrcodePosition)
        }
    }
}
