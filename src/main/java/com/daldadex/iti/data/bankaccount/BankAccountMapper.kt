package com.daldadex.iti.data.bankaccount

import com.daldadex.iti.data.models.BankAccountDTO
import com.daldadex.iti.data.models.DestinationHolderDTO
import com.daldadex.iti.data.session.SessionUser

/** Builds the holders a payment request names from the session's user and accounts. */
object BankAccountMapper {

    /** The user as the holder of [bankAccount] (an empty account when there is none). */
    fun toDestinationHolder(user: SessionUser, bankAccount: BankAccountDTO?): DestinationHolderDTO =
        DestinationHolderDTO(
            bankAccount = bankAccount ?: BankAccountDTO(),
            name = user.name,
            documentNumber = user.document
        )
}
