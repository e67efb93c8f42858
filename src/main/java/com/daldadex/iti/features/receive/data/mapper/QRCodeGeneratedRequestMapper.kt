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
     * A null pixKey stays null in the request, while bankInfo is always sent. The type goes
     * through QRCodeType.toRequestValue.
     */
    fun toGeneratedRequest(qrCodeParams: QRCodeParams): QRCodeGeneratedRequest {
        return QRCodeGeneratedRequest(
            type = QRCodeType.toRequestValue(qrCodeParams.type),
            pixKey = qrCodeParams.pixKey?.toPixItemKeyData(),
            bankInfo = qrCodeParams.bankInfo.toBankAccountData(),
            amount = qrCodeParams.amount,
            beneficiaryMessage = qrCodeParams.message
        )
    }

    /**
     * Link requests carry no bank info. pixKey may be null, and enableOtherBanks is sent as
     * openToOtherBanks.
     */
    fun toLinkRequest(qrCodeLinkParams: QRCodeLinkParams): QRCodeLinkRequest {
        return QRCodeLinkRequest(
            type = QRCodeLinkType.toRequestValue(qrCodeLinkParams.linkType),
            pixKey = qrCodeLinkParams.pixKey?.toPixItemKeyData(),
            amount = qrCodeLinkParams.amount,
            beneficiaryMessage = qrCodeLinkParams.message,
            openToOtherBanks = qrCodeLinkParams.enableOtherBanks
        )
    }
}
