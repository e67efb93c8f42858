package com.daldadex.iti.features.payment.infractruture

import br.com.daldadex.iti.pix.core.data.dto.BankAccountVO
import com.daldadex.iti.flows.paymentconfirmation.domain.mapper.PaymentMapper as ConfirmationPaymentMapper
import com.daldadex.iti.domain.models.data.BankAccountVO as SessionBankAccountVO

/** Turns the session's account models into the pix core's. */
object PaymentMapper {

    /** The same account as the pix core's BankAccountVO (the payment confirmation's mapping). */
    @Suppress("DEPRECATION")
    fun toDomainVO(account: SessionBankAccountVO): BankAccountVO = ConfirmationPaymentMapper.mapToBankAccount(account)
}
