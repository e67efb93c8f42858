package br.com.daldadex.it.sdkinitializer.features.addmoney

import br.com.daldadex.iti.addmoney.common.AddMoneySessionProvider
import br.com.daldadex.iti.addmoney.data.model.BankAccountDTO
import com.daldadex.iti.core.extensions.StringExtensionsKt
import com.daldadex.iti.data.session.SessionUtil

class ItiAddMoneySessionProvider : AddMoneySessionProvider {
    override fun getBankAccount(): BankAccountDTO = BankAccountDTO(
        SessionUtil.instance.currentSession().account().bankCode(),
        SessionUtil.instance.currentSession().account().bankName() ?: StringExtensionsKt.emptyString(),
        SessionUtil.instance.currentSession().account().accountType(),
        SessionUtil.instance.currentSession().account().accountNumber(),
        SessionUtil.instance.currentSession().account().accountDigit(),
        SessionUtil.instance.currentSession().userName()
    )
}
