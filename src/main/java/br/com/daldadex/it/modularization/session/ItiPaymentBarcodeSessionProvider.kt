package br.com.daldadex.it.modularization.session

import br.com.daldadex.iti.paymentbarcode.init.PaymentBarcodeAccountInfoParams
import br.com.daldadex.iti.paymentbarcode.init.PaymentBarcodeBankAccountParams
import br.com.daldadex.iti.paymentbarcode.init.PaymentBarcodeSessionProvider
import com.daldadex.iti.data.session.SessionUtil

/**
 * The payer the bill payment sends: the signed-in user (the transaction request reads sessionId as the
 * account holder's name) and the session's account. No session holds the balance: left at its default.
 */
class ItiPaymentBarcodeSessionProvider : PaymentBarcodeSessionProvider {

    override val sessionId: String
        get() = SessionUtil.userName

    override fun getAccountInfoParams(): PaymentBarcodeAccountInfoParams =
        PaymentBarcodeAccountInfoParams(
            documentNumber = SessionUtil.user.document.orEmpty(),
            entityType = SessionUtil.entityType(),
            bankAccount = SessionUtil.currentSession().bankAccount.let {
                PaymentBarcodeBankAccountParams(
                    accountNumber = it.accountNumber,
                    bankNumber = it.bankNumber,
                    agency = it.agency,
                    accountDigit = it.accountDigit
                )
            }
        )
}
