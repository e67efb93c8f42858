/*
 * Gives the salary-portability module the user's profile name and an account DTO built from the
 * current session's bank account. The phone number is added afterwards with copy. It comes first
 * from the person's static data, falling back to the session user's phone.
 */
package br.com.daldadex.it.modularization.session

import br.com.daldadex.iti.portability.SalaryPortabilitySessionProvider
import br.com.daldadex.iti.portability.data.dto.response.account.SalaryPortabilityAccountInfoDTO
import br.com.daldadex.iti.portability.data.dto.response.account.SalaryPortabilityBankAccountDTO
import com.daldadex.iti.common.data.person.PersonStaticData
import com.daldadex.iti.core.extensions.emptyString
import com.daldadex.iti.data.session.SessionUtil

class ItiPortabilitySessionProvider : SalaryPortabilitySessionProvider {
    override fun getProfileName() = SessionUtil.userName

    override fun getAccountInfo(): SalaryPortabilityAccountInfoDTO {
        return SalaryPortabilityAccountInfoDTO(
            salaryPortabilityBankAccount = SalaryPortabilityBankAccountDTO(
                bankNumber = SessionUtil.currentSession().bankAccount.bankNumber,
                agency = SessionUtil.currentSession().bankAccount.agency,
                accountNumber = SessionUtil.currentSession().bankAccount.accountNumber,
                accountDigit = SessionUtil.currentSession().bankAccount.accountDigit
            )
        ).run {
            // Only an exception triggers the fallback. If getPersonData succeeds but has no
            // phones, or the first phone has no number, emptyString() is used rather than the
            // session user's phone.
            try {
                val phone = PersonStaticData.getPersonData().getPhones()?.firstOrNull()?.getNumber() ?: emptyString()
                copy(phoneNumber = phone)
            } catch (_: Exception) {
                copy(phoneNumber = SessionUtil.user.phone.orEmpty())
            }
        }
    }
}
