package com.daldadex.iti.features.payment.presentation.contactpayment

import android.content.Intent
import com.daldadex.iti.data.models.BankAccountDTO
import com.daldadex.iti.data.session.SessionUtil
import com.daldadex.iti.domain.models.data.AccountInfoDTO
import com.daldadex.iti.domain.models.data.BankAccountVO
import com.daldadex.iti.flows.contacts.model.ContactsBeneficiariesResponse

/** The extras under which a contacts screen hands the chosen contact back. */
const val EXTRA_CONTACT = "contact"
const val EXTRA_ACCOUNT_POSITION = "account_position"

/** The chosen contact [contact] and its account at [position], as a screen's result. */
internal fun contactResult(contact: ContactsBeneficiariesResponse, position: Int) =
    Intent().putExtra(EXTRA_CONTACT, contact).putExtra(EXTRA_ACCOUNT_POSITION, position)

/** The signed-in user's account, whose contacts the screens load. */
internal fun sessionAccountInfo(): AccountInfoDTO {
    val user = SessionUtil.currentUser()
    val account = user.bankAccount ?: BankAccountDTO()
    return AccountInfoDTO(
        name = user.name.orEmpty(),
        documentNumber = user.document.orEmpty(),
        bankAccount = BankAccountVO(
            bankName = account.bankName,
            bankNumber = account.bankNumber,
            agency = account.agency,
            accountNumber = account.accountNumber,
            accountDigit = account.accountDigit
        )
    )
}
