/*
 * Builds a QR code request from stored account info, copying the bank number, agency, account
 * number and digit into the holder record used as the request's destination.
 */
package br.com.daldadex.it.model.domain.qrcode

import com.daldadex.iti.data.models.BankAccountDTO
import com.daldadex.iti.data.models.SourceHolderDTO
import com.daldadex.iti.domain.models.data.AccountInfoDTO
import com.daldadex.iti.domain.models.data.BankAccountVO

object QrCodeMapper {

    fun createQrCodeRequest(accountInfoDTO: AccountInfoDTO, amount: Double?): QrCodeRequest {
        val bankAccount: BankAccountVO = accountInfoDTO.bankAccount
        // The amount passes through as given and may be null, and the holder's second argument is
        // always null here.
        return QrCodeRequest(
            amount,
            SourceHolderDTO(
                BankAccountDTO(
                    bankNumber = bankAccount.bankNumber,
                    agency = bankAccount.agency,
                    accountNumber = bankAccount.accountNumber,
                    accountDigit = bankAccount.accountDigit
                ),
                null
            )
        )
    }
}
