package com.daldadex.iti.data.bankaccount

import com.daldadex.iti.data.models.BankAccountDTO
import com.daldadex.iti.data.models.DestinationHolderDTO
import com.daldadex.iti.data.session.SessionUser
import com.daldadex.iti.domain.models.data.BankAccountVO
import com.daldadex.iti.domain.models.data.SourceHolderDTO

/** Builds the holders a payment request names from the session's user and accounts. */
object BankAccountMapper {

    /** The user as the holder of [bankAccount] (an empty account when there is none). */
    fun toDestinationHolder(user: SessionUser, bankAccount: BankAccountDTO?): DestinationHolderDTO =
        DestinationHolderDTO(
            bankAccount = bankAccount ?: BankAccountDTO(),
            name = user.name,
            documentNumber = user.document
        )

    /** The account [bankAccount] of the holder of the document [documentNumber], as the source holder of a request. */
    fun mapToSourceHolder(bankAccount: BankAccountVO, documentNumber: String): SourceHolderDTO =
        SourceHolderDTO(
            bankAccountDTO = com.daldadex.iti.domain.models.data.BankAccountDTO(
                bankNumber = bankAccount.bankNumber,
                bankName = bankAccount.bankName,
                agency = bankAccount.agency,
                accountNumber = bankAccount.accountNumber,
                accountDigit = bankAccount.accountDigit
            ),
            documentNumber = documentNumber
        )
}
