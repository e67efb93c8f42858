package br.com.daldadex.it.model.domain.contactsbeneficiaries

import br.com.daldadex.it.model.domain.beneficiary.SaveBeneficiaryRequest
import com.daldadex.iti.domain.models.data.BankAccountVO

/** Maps the contacts the search finds into the beneficiaries the payment flows take. */
object ContactsMapper {

    fun toContactsBeneficiaries(contact: SearchContactsResponse) = ContactsBeneficiariesResponse(
        name = contact.name,
        phoneAreaCode = contact.ddd,
        phoneNumber = contact.phone
    )

    /** The beneficiary a transfer paid: its account in its bank, and the key and document it was paid by. */
    fun toContact(request: SaveBeneficiaryRequest, transactionId: String) = ContactsBeneficiariesResponse(
        documentNumber = request.accountType,
        phoneNumber = request.itiKey,
        bankAccounts = mutableListOf(
            BankAccountVO(
                bankNumber = request.bankName,
                agency = request.agency,
                accountNumber = request.accountNumber,
                accountDigit = request.accountDigit,
                interoperability = request.participantNumber,
                idBeneficiary = transactionId
            )
        )
    )
}
