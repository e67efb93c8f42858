/*
 * Builds the two request bodies used to create QR codes: a generated request tied to a bank
 * account and a link request without one. Both encode their type through their own enum helper and
 * convert an optional pix key with the shared toPixItemKeyData extension, leaving it null when
 * absent.
 */
package com.daldadex.iti.features.receive.data.mapper

import com.daldadex.iti.features.receive.data.model.request.QRCodeGeneratedRequest
import com.daldadex.iti.features.receive.data.model.request.QRCodeLinkRequest
import com.daldadex.iti.features.receive.domain.model.QRCodeLinkParams
import com.daldadex.iti.features.receive.domain.model.QRCodeParams
import com.daldadex.iti.features.receive.domain.types.QRCodeLinkType
import com.daldadex.iti.features.receive.domain.types.QRCodeType
import javax.inject.Inject

class QRCodeGeneratedRequestMapper @Inject constructor() {
    /**
     * The bank account always comes from bankInfoBO, while key may be null; amount and message are
     * passed through as given.
     */
    fun toGeneratedRequest(qrCodeParams: QRCodeParams): QRCodeGeneratedRequest {
        return QRCodeGeneratedRequest(
            type = QRCodeType.toRequestValue(qrCodeParams.type),
            key = qrCodeParams.key?.toPixItemKeyData(),
            bankAccount = qrCodeParams.bankInfoBO.toBankAccountData(),
            amount = qrCodeParams.amount,
            message = qrCodeParams.message
        )
    }

    /**
     * Link requests carry no bank info. pixKey may be null, and enableOtherBanks is sent as
     * enable_other_banks.
     */
    fun toLinkRequest(qrCodeLinkParams: QRCodeLinkParams): QRCodeLinkRequest {
        // The type is encoded with QRCodeLinkType rather than QRCodeType, so the two request kinds
        // use separate type encodings.
        return QRCodeLinkRequest(
            type = QRCodeLinkType.toRequestValue(qrCodeLinkParams.type),
            key = qrCodeLinkParams.key?.toPixItemKeyData(),
            amount = qrCodeLinkParams.amount,
            message = qrCodeLinkParams.message,
            enableOtherBanks = qrCodeLinkParams.enableOtherBanks
        )
    }
}
