/*
 * Implements the contact charge repository over ReceiveApi. Each method builds the request from a
 * domain object, runs the call through TetrisInterceptor.intercept with readTimeout = false, and
 * maps the response back to domain types where a mapper exists.
 */
package com.daldadex.iti.features.receive.data.repository

import com.daldadex.iti.core.base.TetrisInterceptor
import com.daldadex.iti.domain.models.data.BankAccountVO
import com.daldadex.iti.features.receive.data.mapper.toChargePaymentRequest
import com.daldadex.iti.features.receive.data.model.request.contacts.ReceiveContactsRequest
import com.daldadex.iti.features.receive.domain.mapper.toChargeLimitBOList
import com.daldadex.iti.features.receive.domain.mapper.toChargeLimitRequest
import com.daldadex.iti.features.receive.domain.mapper.toContactsBO
import com.daldadex.iti.features.receive.domain.model.contacts.ChargeLimitBO
import com.daldadex.iti.features.receive.domain.model.contacts.ChargePaymentBO
import com.daldadex.iti.features.receive.domain.model.contacts.ContactsBO
import com.daldadex.iti.features.receive.domain.model.contacts.LocalContactBO
import com.daldadex.iti.features.receive.domain.repository.ReceiveContactRepository
import com.daldadex.iti.features.receive.domain.repository.ReceiveLocalRepository
import io.reactivex.Single
import javax.inject.Inject

/** The charge calls; the synced contact list is kept in the local repository for the next visit. */
class ReceiveContactRepositoryImpl @Inject constructor(
    private val api: ReceiveApi,
    private val localRepository: ReceiveLocalRepository
) : ReceiveContactRepository {

    /**
     * doOnSuccess sits after map, so saveContacts is reached only when both the call and the
     * conversion to ContactsBO succeed. A failed sync saves nothing.
     */
    override fun synchronizeContacts(localContacts: List<LocalContactBO>): Single<ContactsBO> =
        TetrisInterceptor.intercept(readTimeout = false) {
            api.synchronizeContacts(ReceiveContactsRequest.fromLocalContacts(localContacts))
        }.map { it.toContactsBO() }
            .doOnSuccess { localRepository.saveContacts(it) }

    /**
     * toChargeLimitRequest turns the account into the limits request, and the response list is
     * converted in one step.
     */
    override fun getChargeLimits(bankAccount: BankAccountVO): Single<List<ChargeLimitBO>> =
        TetrisInterceptor.intercept(readTimeout = false) {
            api.getChargeLimits(bankAccount.toChargeLimitRequest())
        }.map { it.toChargeLimitBOList() }

    /**
     * There is no mapping step, so the API's answer is emitted as it is, and callers can only tell
     * success from error.
     */
    override fun requestChargePayment(chargePayment: ChargePaymentBO): Single<Any> =
        TetrisInterceptor.intercept(readTimeout = false) {
            api.requestChargePayment(chargePayment.toChargePaymentRequest())
        }
}
