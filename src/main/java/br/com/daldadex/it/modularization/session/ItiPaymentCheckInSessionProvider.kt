/*
 * Builds the payer record for the payment check-in module from what SessionUtil holds: the
 * signed-in user's details plus a nested bank-account DTO taken from the current session. The
 * provider keeps no state of its own. Every call builds new DTOs from SessionUtil, so the result
 * follows whatever session is current at that moment.
 */
package br.com.daldadex.it.modularization.session

import br.com.daldadex.iti.payment.checkIn.domain.model.dto.AccountInfoBankAccountDTO
import br.com.daldadex.iti.payment.checkIn.domain.model.dto.AccountInfoExternalDTO
import br.com.daldadex.iti.payment.checkIn.init.session.PaymentCheckInSessionProvider
import com.daldadex.iti.data.session.SessionUtil

/**
 * The payer the payment check-in sends: the signed-in user and the session's account. The DTO's qrCode and the
 * account's type/name/nickname/program/status/ids/balance/dates are held by no session: left at their defaults.
 */
class ItiPaymentCheckInSessionProvider : PaymentCheckInSessionProvider {
    /**
     * Nullable values (document, phone, client id, card limit, bank name) become empty strings
     * through orEmpty. The other bank fields pass through as the session holds them.
     */
    override fun getAccountInfo(): AccountInfoExternalDTO {
        return AccountInfoExternalDTO(
            name = SessionUtil.userName,
            documentNumber = SessionUtil.user.document.orEmpty(),
            entityType = SessionUtil.entityType(),
            accountInfoBankAccount = SessionUtil.currentSession().bankAccount.let {
                // accountId is taken from the signed-in user rather than from the session's bank
                // account, so this nested DTO mixes both sources.
                AccountInfoBankAccountDTO(
                    bankName = it.bankName.orEmpty(),
                    accountType = it.accountType,
                    bankNumber = it.bankNumber,
                    agency = it.agency,
                    accountNumber = it.accountNumber,
                    accountDigit = it.accountDigit,
                    accountId = SessionUtil.user.accountId
                )
            },
            phoneNumber = SessionUtil.user.phone.orEmpty(),
            clientId = SessionUtil.getClientId().orEmpty(),
            cardLimit = SessionUtil.getCardsLimit().orEmpty()
        )
    }
}
