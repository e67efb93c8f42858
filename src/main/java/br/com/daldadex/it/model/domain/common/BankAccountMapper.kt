package br.com.daldadex.it.model.domain.common

import com.daldadex.iti.data.models.BankAccountDTO

/** Builds the account holders the backend requests take from the user's accounts. */
object BankAccountMapper {

    /** The holder a request is sent from: the destination holder's account, document and entity type. */
    fun toSourceHolder(destinationHolder: _DestinationHolderDTO) = _SourceHolderDTO(
        bankAccount = destinationHolder.externalRecipientVO,
        documentNumber = destinationHolder.keyType,
        entityType = destinationHolder.participantNumber
    )
}

/** The holder of [account] (bank, branch, number and digit). */
fun toDestinationHolder(account: BankAccountDTO) = _DestinationHolderDTO(
    externalRecipientVO = _BankAccountDTO(
        bankNumber = account.bankNumber,
        agency = account.agency,
        accountNumber = account.accountNumber,
        accountDigit = account.accountDigit
    )
)
