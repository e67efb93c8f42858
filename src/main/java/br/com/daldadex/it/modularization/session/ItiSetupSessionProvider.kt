package br.com.daldadex.it.modularization.session

import br.com.daldadex.iti.setup.domain.common.model.BankAccountInfoDTO
import br.com.daldadex.iti.setup.session.SetupSessionProvider
import com.daldadex.iti.data.session.SessionUtil

class ItiSetupSessionProvider : SetupSessionProvider {
    override fun bankAccountInfo() = BankAccountInfoDTO(
        bankNumber = SessionUtil.getSession().getBankAccount().bankNumber,
        bankName = SessionUtil.getSession().getBankAccount().bankName.orEmpty(),
        agency = SessionUtil.getSession().getBankAccount().agency,
        accountNumber = SessionUtil.getSession().getBankAccount().accountNumber,
        accountDigit = SessionUtil.getSession().getBankAccount().accountDigit
    )
}
