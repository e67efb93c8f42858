/*
 * Builds a QR code request from account info as a stateless singleton, unlike the injected
 * mappers. It copies bank number, agency, account number and digit into a bank account and places
 * it in the request's destination holder.
 */
package com.daldadex.iti.features.receive.data.mapper

import com.daldadex.iti.data.models.BankAccountDTO
import com.daldadex.iti.data.models.SourceHolderDTO
import com.daldadex.iti.domain.models.data.AccountInfoDTO
import com.daldadex.iti.features.receive.data.model.request.QrCodeItiRequest

object QrCodeMapper {
    /**
     * amount may be null and is passed unchanged as amount.
     */
    fun toItiRequest(accountInfo: AccountInfoDTO, amount: Double?): QrCodeItiRequest {
        val bankAccount = BankAccountDTO(
            bankNumber = accountInfo.bankAccount.bankNumber,
            agency = accountInfo.bankAccount.agency,
            accountNumber = accountInfo.bankAccount.accountNumber,
            accountDigit = accountInfo.bankAccount.accountDigit,
        )
        // The destination holder reuses the SourceHolderDTO type, and its second constructor
        // argument is passed by position as null.
        return QrCodeItiRequest(
            amount = amount,
            destinationHolder = SourceHolderDTO(
                bankAccountDTO = bankAccount,
                null
            )
        )
    }
}
