package br.com.daldadex.it.modularization.session

import br.com.daldadex.iti.payment.checkIn.domain.model.dto.AccountInfoBankAccountDTO
import br.com.daldadex.iti.payment.checkIn.domain.model.dto.AccountInfoExternalDTO
import br.com.daldadex.iti.payment.checkIn.init.session.PaymentCheckInSessionProvider
import com.daldadex.iti.data.session.SessionUtil

class ItiPaymentCheckInSessionProvider : PaymentCheckInSessionProvider {
    override fun getAccountInfo(): AccountInfoExternalDTO {
        return AccountInfoExternalDTO(
            sessionKey = SessionUtil.getSession().getSessionKey(),
            sessionName = SessionUtil.getSession().getSessionName(),
            userKey = SessionUtil.getSession().getUserKey(),
            bankAccountDTO = SessionUtil.getSession().getBankAccount().let {
                AccountInfoBankAccountDTO(
                    type = it.type,
                    name = it.name,
                    nickname = it.nickname,
                    bankName = it.bankName.orEmpty(),
                    accountType = it.accountType,
                    programId = it.programId,
                    status = it.status,
                    id = it.id,
                    bankNumber = it.bankNumber,
                    agency = it.agency,
                    accountNumber = it.accountNumber,
                    accountDigit = it.accountDigit,
                    interoperability = it.interoperability,
                    isActive = it.active,
                    currentBalance = it.currentBalance,
                    accountId = it.accountId,
                    phoneCountryCode = it.phoneCountryCode,
                    phoneAreaCode = it.phoneAreaCode,
                    phoneNumber = it.phoneNumber,
                    creationDate = it.creationDate,
                    lastUpdate = it.lastUpdate,
                    idBeneficiary = it.idBeneficiary
                )
            },
            fastAccessId = SessionUtil.getSession().getFastAccessId(),
            clearSky = SessionUtil.getSession().getClearSky(),
            sessionId = SessionUtil.getSession().getSessionId(),
            phoneDSC = SessionUtil.getSession().getPhoneDSC(),
            accessId = SessionUtil.getSession().getAccessId(),
            deviceSecurityToken = SessionUtil.getSession().getDeviceSecurityToken()
        )
    }
}
