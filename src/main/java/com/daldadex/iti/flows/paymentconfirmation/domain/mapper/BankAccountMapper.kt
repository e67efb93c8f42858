/*
 * Converts a BankAccountVO into the BankAccountDTO shape and wraps it, with the owner's name and
 * document, into a SourceHolderDTO. toSourceHolder builds its account through toBankAccountDto, so
 * both produce the same account fields.
 */
package com.daldadex.iti.flows.paymentconfirmation.domain.mapper

import br.com.daldadex.iti.pix.core.data.dto.BankAccountDTO
import br.com.daldadex.iti.pix.core.data.dto.BankAccountVO
import br.com.daldadex.iti.pix.core.data.dto.SourceHolderDTO

/** Builds the accounts and the payer of a payment request. */
object BankAccountMapper {

    /**
     * accountId becomes a string (42 gives "42") and a null id stays null; bankNumber maps to bank
     * and accountDigit to digit, and the rest map by name.
     */
    fun toBankAccountDto(account: BankAccountVO): BankAccountDTO = BankAccountDTO(
        id = account.accountId?.toString(),
        bank = account.bankNumber,
        agency = account.agency,
        accountNumber = account.accountNumber,
        digit = account.accountDigit,
        accountType = account.accountType,
        bankName = account.bankName
    )

    /** The payer: the user's account, name, document and entity type. */
    fun toSourceHolder(
        account: BankAccountVO,
        ownerName: String?,
        ownerDocumentType: String?,
        ownerDocumentNumber: String?,
        supportedPaymentType: String?,
        gwCustomerId: String?
    ): SourceHolderDTO = SourceHolderDTO(
        bankAccountDTO = toBankAccountDto(account),
        documentNumber = ownerDocumentNumber,
        entityType = ownerDocumentType,
        name = ownerName
    )
}
