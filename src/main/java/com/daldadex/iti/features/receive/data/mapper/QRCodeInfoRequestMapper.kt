/*
 * Wraps the given bank info, converted with toBankAccountData, as the only field of a QR code info
 * request.
 */
package com.daldadex.iti.features.receive.data.mapper

import com.daldadex.iti.features.receive.data.model.request.QRCodeInfoRequest
import com.daldadex.iti.features.receive.domain.model.BankInfoBO
import javax.inject.Inject

class QRCodeInfoRequestMapper @Inject constructor() {

    fun toInfoRequest(bankInfoBO: BankInfoBO): QRCodeInfoRequest {
        return QRCodeInfoRequest(
            bankAccount = bankInfoBO.toBankAccountData()
        )
    }
}
