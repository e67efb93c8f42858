package com.daldadex.iti.features.receive.domain.repository

import com.daldadex.iti.domain.models.data.BankAccountVO
import com.daldadex.iti.features.receive.domain.model.contacts.ChargeLimitBO
import com.daldadex.iti.features.receive.domain.model.contacts.ChargePaymentBO
import com.daldadex.iti.features.receive.domain.model.contacts.ContactsBO
import com.daldadex.iti.features.receive.domain.model.contacts.LocalContactBO
import io.reactivex.Single

/** The charge backend: the phone's contacts matched to iti users, the charge limits and the charge itself. */
interface ReceiveContactRepository {
    fun synchronizeContacts(localContacts: List<LocalContactBO>): Single<ContactsBO>
    fun getChargeLimits(bankAccount: BankAccountVO): Single<List<ChargeLimitBO>>
    fun requestChargePayment(chargePayment: ChargePaymentBO): Single<Any>
}
