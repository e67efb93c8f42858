/*
 * Builds the setup module's bank-account DTO from the current session's bank account, calling
 * currentSession() once per field. A missing bank name becomes an empty string through orEmpty,
 * while the other fields pass through unchanged.
 */
package br.com.daldadex.it.modularization.session

import br.com.daldadex.iti.setup.domain.common.model.BankAccountInfoDTO
import br.com.daldadex.iti.setup.session.SetupSessionProvider
import com.daldadex.iti.data.session.SessionUtil

class ItiSetupSessionProvider : SetupSessionProvider {
    /**
     * The expression body builds a new DTO on each call, so it reflects the session current at
     * that moment.
     */
    override fun bankAccountInfo() = BankAccountInfoDTO(
        bankNumber = SessionUtil.currentSession().bankAccount.bankNumber,
        bankName = SessionUtil.currentSession().bankAccount.bankName.orEmpty(),
        agency = SessionUtil.currentSession().bankAccount.agency,
        accountNumber = SessionUtil.currentSession().bankAccount.accountNumber,
        accountDigit = SessionUtil.currentSession().bankAccount.accountDigit
    )
}
