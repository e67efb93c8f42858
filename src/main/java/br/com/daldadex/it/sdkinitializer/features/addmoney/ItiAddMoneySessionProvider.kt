/*
 * Builds the add-money feature's bank account record from the current session's bank account plus
 * the current user's document.
 */
package br.com.daldadex.it.sdkinitializer.features.addmoney

import br.com.daldadex.iti.addmoney.common.AddMoneySessionProvider
import br.com.daldadex.iti.addmoney.data.model.BankAccountDTO
import com.daldadex.iti.core.extensions.emptyString
import com.daldadex.iti.data.session.SessionUtil

class ItiAddMoneySessionProvider : AddMoneySessionProvider {
    /**
     * currentSession() is called again for each field instead of being read once; a null bankName
     * falls back to emptyString(), and a null document becomes empty text.
     */
    override fun getBankAccount(): BankAccountDTO = BankAccountDTO(
        SessionUtil.currentSession().bankAccount.agency,
        SessionUtil.currentSession().bankAccount.bankName ?: emptyString(),
        SessionUtil.currentSession().bankAccount.accountType,
        SessionUtil.currentSession().bankAccount.accountNumber,
        SessionUtil.currentSession().bankAccount.accountDigit,
        SessionUtil.currentUser().document.orEmpty()
    )
}
