/*
 * Classifies a PaymentDTO or a raw type string into Pix kinds, and formats CPF or CNPJ document
 * keys. Each Pix check passes a string through QrCodeType.parse and compares the result with one
 * or two QrCodeType constants. The type checks read paymentDetails.qrCode.type, while the
 * withdrawal and change checks read qrCode.modalityType. A missing paymentDetails or qrCode passes
 * null to parse.
 */
package com.daldadex.iti.flows.paymentconfirmation.core

import br.com.daldadex.iti.pix.core.data.dto.DocumentKeyType
import br.com.daldadex.iti.pix.core.data.dto.PaymentDTO
import br.com.daldadex.iti.pix.core.data.dto.QrCodeType
import br.com.daldadex.iti.pix.core.domain.entity.PaymentTransactionType
import com.daldadex.iti.core.extensions.formatCnpj
import com.daldadex.iti.core.extensions.formatCpf
import com.daldadex.iti.core.extensions.isValidCpf

internal fun PaymentDTO.isPix(): Boolean = this.transactionType == PaymentTransactionType.PIX

/**
 * The receiver is returned unchanged unless type is CPF or CNPJ, the string is non-empty and its
 * length does not already match the formatted form. For example, an 11-character CPF is formatted
 * only if isValidCpf accepts it. CNPJ keys get no validity check, and a null type returns the
 * input as is.
 */
internal fun String.formatDocumentKey(type: DocumentKeyType?): String {
    var docKeyFormatted = this
    if (type == DocumentKeyType.CPF && isNotEmpty()) {
        if (!this.isCpf() && isValidCpf(this)) {
            docKeyFormatted = this.formatCpf()
        }
    } else if (type == DocumentKeyType.CNPJ && isNotEmpty()) {
        if (!this.isCnpj()) {
            docKeyFormatted = this.formatCnpj()
        }
    }
    return docKeyFormatted
}

/**
 * This checks length only: "000.000.000-00" has 14 characters, so any 14-character string counts
 * as already formatted.
 */
internal fun String.isCpf(): Boolean = this.length == 14

/**
 * This checks length only, matching the 18-character form "00.000.000/0000-00".
 */
internal fun String.isCnpj(): Boolean = this.length == 18

/**
 * The result is true for either the D or the E QR code type.
 */
internal fun PaymentDTO.hasPixQrCode(): Boolean = QrCodeType.parse(paymentDetails?.qrCode?.type).run {
    this == QrCodeType.QRCODE_PIX_D || this == QrCodeType.QRCODE_PIX_E
}

internal fun PaymentDTO.isPixEWithdrawal(): Boolean =
    QrCodeType.parse(paymentDetails?.qrCode?.modalityType) == QrCodeType.QRCODE_PIX_E_WITHDRAW

internal fun PaymentDTO.isPixDWithdrawal(): Boolean =
    QrCodeType.parse(paymentDetails?.qrCode?.modalityType) == QrCodeType.QRCODE_PIX_D_WITHDRAW

/**
 * The result is true when the modality parses to either withdrawal constant.
 */
internal fun PaymentDTO.isPixWithdrawal(): Boolean = this.isPixEWithdrawal() || this.isPixDWithdrawal()

internal fun PaymentDTO.isPixDChange(): Boolean =
    QrCodeType.parse(paymentDetails?.qrCode?.modalityType) == QrCodeType.QRCODE_PIX_D_CHANGE

internal fun PaymentDTO.isPixD(): Boolean =
    QrCodeType.parse(paymentDetails?.qrCode?.type) == QrCodeType.QRCODE_PIX_D

/** A Pix D with change (the payer takes change along with the purchase). */
internal fun PaymentDTO.isPixChange(): Boolean = isPixDChange()

internal fun PaymentDTO.isPixE(): Boolean =
    QrCodeType.parse(paymentDetails?.qrCode?.type) == QrCodeType.QRCODE_PIX_E
/**
 * These string versions parse the receiver itself, for callers that hold only the type string and
 * no PaymentDTO.
 */
internal fun String.isPixD(): Boolean = QrCodeType.parse(this) == QrCodeType.QRCODE_PIX_D
internal fun String.isPixE(): Boolean = QrCodeType.parse(this) == QrCodeType.QRCODE_PIX_E
/**
 * The receiver is parsed once for each comparison.
 */
internal fun String.isPixWithdrawal(): Boolean =
    QrCodeType.parse(this) == QrCodeType.QRCODE_PIX_D_WITHDRAW || QrCodeType.parse(this) == QrCodeType.QRCODE_PIX_E_WITHDRAW
