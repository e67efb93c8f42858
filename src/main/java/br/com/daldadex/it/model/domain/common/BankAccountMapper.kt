package br.com.daldadex.it.model.domain.common

import br.com.daldadex.iti.pix.core.data.dto.BankAccountVO as PixBankAccountVO
import br.com.daldadex.iti.pix.core.data.dto.PaymentEntryMode
import com.daldadex.iti.data.models.BankAccountDTO
import com.daldadex.iti.domain.models.data.BankAccountVO

/** Builds the account holders the backend requests take from the user's accounts. */
object BankAccountMapper {

    /** The holder a request is sent from: the destination holder's account, document and entity type. */
    fun toSourceHolder(destinationHolder: _DestinationHolderDTO) = _SourceHolderDTO(
        bankAccount = destinationHolder.externalRecipientVO,
        documentNumber = destinationHolder.keyType,
        entityType = destinationHolder.participantNumber
    )

    /** The holder a request is sent from: [account] alone. */
    fun toSourceHolder(account: PixBankAccountVO) = _SourceHolderDTO(bankAccount = toBankAccountDTO(account))

    /** The holder a request is sent from, with the document and entity type that identify it. */
    @Suppress("UNUSED_PARAMETER")
    fun toIdentifiedSourceHolder(account: PixBankAccountVO, document: String?, entityType: String?, phone: String?) =
        _SourceHolderDTO(bankAccount = toBankAccountDTO(account), documentNumber = document, entityType = entityType)

    /** The holder a payment goes to: [account], the key and document it is paid by, and what the payment carries. */
    fun toDestinationHolder(
        account: PixBankAccountVO,
        key: String? = null,
        accountType: String? = null,
        identificationNumber: String? = null,
        paymentReference: String? = null,
        iban: String? = null,
        type: PaymentEntryMode? = null,
        paymentAmount: Double? = null
    ) = _DestinationHolderDTO(
        externalRecipientVO = toBankAccountDTO(account),
        key = key,
        keyType = accountType,
        identificationNumber = identificationNumber,
        paymentReference = paymentReference,
        iban = iban,
        paymentEntryMode = type?.name,
        paymentAmount = paymentAmount
    )

    /** [account]'s bank, branch, number and digit. */
    fun toBankAccountDTO(account: PixBankAccountVO) = _BankAccountDTO(
        bankNumber = account.bankNumber.orEmpty(),
        agency = account.agency,
        accountNumber = account.accountNumber,
        accountDigit = account.accountDigit
    )
}

/** The session's account as the payment's view of an account (an empty one when there is none). */
fun toPixBankAccountVO(account: BankAccountDTO?) = PixBankAccountVO(
    bankName = account?.bankName,
    accountType = account?.accountType,
    bankNumber = account?.bankNumber.orEmpty(),
    agency = account?.agency.orEmpty(),
    accountNumber = account?.accountNumber.orEmpty(),
    accountDigit = account?.accountDigit.orEmpty()
)

/** A contact's account as the payment's view of an account. */
fun toPixBankAccountVO(account: BankAccountVO) = PixBankAccountVO(
    type = account.type,
    name = account.name,
    bankName = account.bankName,
    accountType = account.accountType,
    bankNumber = account.bankNumber,
    agency = account.agency,
    accountNumber = account.accountNumber,
    accountDigit = account.accountDigit,
    idBeneficiary = account.idBeneficiary
)

/** The holder of [account] (bank, branch, number and digit). */
fun toDestinationHolder(account: BankAccountDTO) = _DestinationHolderDTO(
    externalRecipientVO = _BankAccountDTO(
        bankNumber = account.bankNumber,
        agency = account.agency,
        accountNumber = account.accountNumber,
        accountDigit = account.accountDigit
    )
)
